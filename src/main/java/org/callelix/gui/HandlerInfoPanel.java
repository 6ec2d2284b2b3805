/*
 * Shows one tree node's handler as a gray toolbar with its name above a scrollable panel painted
 * with a background image. The constructor loads that image and waits for it before setupPanel
 * builds the toolbar and the panel. addHandlerInfo then fills the panel one row at a time: the
 * description, as plain text or as a loaded HTML page, followed by one label per file key. The
 * image and its size are static fields, so each new panel reassigns them for every instance.
 */
package org.callelix.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;

public class HandlerInfoPanel 
     extends 
        JPanel  
     implements 
        HyperlinkListener {
  
  
  private GuiHandler handler;
  private JPanel panel;

  
  /**
   * One constraints object serves every add. addComponent resets fill, gridwidth, insets and
   * anchor each time and changes no other field.
   */
  private GridBagLayout gbl;
  private GridBagConstraints gbc;
  
  static java.awt.Image bgImage;
  static int backgroundImageWidth;
  static int backgroundImageHeight;
  private String bgImageName = "backgrounds/infoBackground.jpg";
  private Color background = Color.white;
  
  public HandlerInfoPanel(DefaultMutableTreeNode node) {
    this.handler = (GuiHandler)node.getUserObject();
    
    setLayout(new BorderLayout());

    bgImage = Toolkit.getDefaultToolkit().getImage(bgImageName);
    MediaTracker mt = new MediaTracker(this);
    mt.addImage(bgImage,0);
    // waitForAll blocks until the image has loaded or failed. An interrupt is ignored, and
    // getWidth and getHeight return -1 while the size is still unknown.
    try {
      mt.waitForAll();
    } catch(InterruptedException ie){}
    backgroundImageWidth = bgImage.getWidth(null);
    backgroundImageHeight = bgImage.getHeight(null);
    setupPanel();
  }

  
  private void setupPanel() {
    JToolBar tb = new JToolBar();
    tb.setFloatable(false);
    tb.setBackground(Color.gray);
    
    JLabel tbLab = new JLabel("  " + handler.getName() );
    tbLab.setForeground(Color.white);
    tbLab.setFont(new Font("SansSerif", Font.BOLD, 20));
    tb.add(tbLab);

    add(tb, BorderLayout.NORTH);
    

    // super.paintComponent fills the white background first, then the shared image is drawn at the
    // top-left corner at its own size.
    panel = new JPanel(){
         public void paintComponent(java.awt.Graphics g){
            super.paintComponent(g);
            g.drawImage(bgImage, 0,0,backgroundImageWidth,backgroundImageHeight,null);
         }
      };

    panel.setBackground(background);
    
    JScrollPane scrollPane = new JScrollPane(panel);
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
    
    // gbl and gbc must exist before addHandlerInfo runs, because addComponent fills this panel
    // through them.
    panel.setLayout(gbl);

    add(scrollPane, BorderLayout.CENTER);
    addHandlerInfo();
  }
  
  
  private void addHandlerInfo() {
   // a description containing @URL "..." is shown as the referenced page
   if(handler.getDescription().indexOf("@URL") == -1){
      JTextArea ta = new JTextArea(handler.getDescription());
      ta.setBorder(null);
      ta.setEditable(false);
      ta.setBackground(Color.white);
      ta.setForeground(UIManager.getColor("Label.foreground"));
      ta.setFont(UIManager.getFont("Label.font"));
      addComponent(ta,GridBagConstraints.REMAINDER);
    }else{
      // The URL is the text between the first two quotes after @URL. For @URL "a.html", idx is 0,
      // quoteIdx is 5, the closing quote is at 12, and strURL is "a.html".
      int idx = handler.getDescription().indexOf("@URL");
      int quoteIdx = handler.getDescription().indexOf("\"",idx);
      String strURL = handler.getDescription().substring(quoteIdx+1,handler.getDescription().indexOf("\"",quoteIdx+1));
      JEditorPane htmlPane = new JEditorPane();
      htmlPane.addHyperlinkListener(this);
      if(!strURL.startsWith("http://") && !strURL.startsWith("https://")){
         strURL = "file:///"+System.getProperty("user.dir")+"/"+strURL;
      }
      try{
         // A page that fails to load only prints a stack trace, and the empty pane is still added.
         htmlPane.setPage(strURL);
      }catch(Exception ex){
         ex.printStackTrace();
      }
      htmlPane.setEditable(false);

      addComponent(htmlPane,GridBagConstraints.REMAINDER);
   }
   // The 20-pixel top inset and 5-pixel bottom inset separate this heading from the description.
   addComponent(new JLabel("Files used:"),
      GridBagConstraints.REMAINDER,20,1,5,1);

   // One row per key of the handler's files table, in enumeration order. The table's values are
   // not shown.
   java.util.Enumeration e = handler.files.keys();
   while(e.hasMoreElements()){
      String file = (String)e.nextElement();
      // A name starting with "conf/" loses that folder, so "conf/a.txt" becomes "a.txt".
      if(file.startsWith("conf/"))file = file.substring(5);
      addComponent(new JLabel(file,new ImageIcon("gui_images/document.gif"),SwingConstants.LEFT), 
         GridBagConstraints.REMAINDER);
   }

  }

    /**
     * Puts the component at the top-left of its cell, unstretched, with 1-pixel insets. A
     * gridwidth of REMAINDER ends the row, so each component gets its own row.
     */
    private void addComponent(Component component, int gridwidth) {

    gbc.fill = GridBagConstraints.NONE;
    gbc.gridwidth = gridwidth;
    gbc.insets = new Insets(1,1,1,1);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(component, gbc);
    panel.add(component);
  }
  
  private void addComponent(Component component, int gridwidth, int t, int l, int b, int r) {
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridwidth = gridwidth;
    gbc.insets = new Insets(t,l,b,r);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(component, gbc);
    panel.add(component);
  }


   /**
    * Reacts only to ACTIVATED events, not to hover. A frame-targeted link goes to the
    * HTMLDocument, which loads it in that frame. Any other link replaces the page in the pane that
    * fired the event, and a load error is only printed.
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
