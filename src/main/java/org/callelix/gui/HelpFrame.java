/*
 * Opens a window titled with the given name that shows html/index.html from the working directory
 * in a scrollable, uneditable HTML pane. Links clicked in the pane open in that same pane.
 */
package org.callelix.gui;

import java.awt.Color;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class HelpFrame 
	extends
		JFrame
	implements
		HyperlinkListener{
			
	public HelpFrame(String pName){
		this.setTitle(pName);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("gui_images/framelogo.gif"));
	      this.setBackground(Color.lightGray);
	      String fileURL = "file:///" + System.getProperty("user.dir");
	      String fileSeparator = File.separator;
	      String pageDir = fileURL + fileSeparator + "html";
	      String pageURL = pageDir + fileSeparator + "index.html";
	      JEditorPane htmlPane;
	      htmlPane = new JEditorPane();
	      htmlPane.setEditable(false); 
	      htmlPane.addHyperlinkListener(this);
	      // If the page cannot be loaded, only a message is printed and the frame is still built,
	      // with an empty pane.
	      try {
	          htmlPane.setPage(pageURL);
	      } catch (Exception e) {
	          System.out.println("Invalid destination string");
	      }
	      JScrollPane scroller = new JScrollPane(htmlPane);
	      this.getContentPane().add(scroller);
		// The frame is sized here but not shown. The caller has to make it visible.
		this.setSize(600,400);
	}



	/**
	 * Only ACTIVATED events are handled. Frame-targeted links go to the HTMLDocument, and all
	 * other links are loaded into the pane that fired the event.
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {

		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
	       JEditorPane pane = (JEditorPane) e.getSource();
	       if (e instanceof HTMLFrameHyperlinkEvent) {
				HTMLFrameHyperlinkEvent  evt = (HTMLFrameHyperlinkEvent)e;
				HTMLDocument doc = (HTMLDocument)pane.getDocument();
				doc.processHTMLFrameHyperlinkEvent(evt);
	       } else {
	         try {
				   pane.setPage(e.getURL());
	         } catch (Throwable t) {
				   t.printStackTrace();
			   	}
	      }
	   	}
 	 }
	   
}
