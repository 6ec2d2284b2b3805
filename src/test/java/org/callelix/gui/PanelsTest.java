/*
 * Builds the info panels, the help frame, the image file filter and the leaf editor on their own
 * and checks what they show or accept. The helpers search a panel's component tree for components
 * of one class, and wait for the pages a JEditorPane loads in the background before reading their
 * text.
 */
package org.callelix.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class PanelsTest {

   /**
    * Depth first, it adds each match and then still searches inside it, since every Swing
    * component is a Container; found is filled in place and returned.
    */
   static Vector find(Container c, Class type, Vector found){
      Component[] cs = c.getComponents();
      for(int i = 0; i < cs.length; i++){
         if(type.isInstance(cs[i])) found.addElement(cs[i]);
         if(cs[i] instanceof Container) find((Container)cs[i],type,found);
      }
      return found;
   }

   static Vector labelTexts(Container c){
      Vector labels = find(c,JLabel.class,new Vector());
      Vector texts = new Vector();
      for(int i = 0; i < labels.size(); i++) texts.addElement(((JLabel)labels.elementAt(i)).getText());
      return texts;
   }

   /** The text is read under the document's read lock, as the page loads in the background. */
   static String text(final JEditorPane pane){
      final String[] text = new String[1];
      ((AbstractDocument)pane.getDocument()).render(new Runnable(){
            public void run(){ text[0] = pane.getText(); }
         });
      return text[0];
   }

   /** The pane loads its page in the background, so its text is awaited. */
   static void awaitText(JEditorPane pane, String text) throws Exception {
      // Polls up to 100 times at 50 ms, about five seconds, before the final assertion fails.
      for(int i = 0; i < 100 && text(pane).indexOf(text) == -1; i++) Thread.sleep(50);
      assertTrue(text(pane).indexOf(text) != -1);
   }

   @Test
   public void handlerPanelShowsDescriptionOrLinkedPageAndFilesWithoutConf() throws Exception {
      Hashtable files = new Hashtable();
      // The expected labels show a file under conf/ listed by its bare name, while other paths
      // such as logs/access.log keep their full path.
      files.put("conf/web.conf","");
      files.put("logs/access.log","");
      HandlerInfoPanel plain = new HandlerInfoPanel(new DefaultMutableTreeNode(new GuiHandler("web","Serves pages",files)));
      assertEquals("Serves pages",((JTextArea)find(plain,JTextArea.class,new Vector()).elementAt(0)).getText());
      Vector labels = labelTexts(plain);
      assertTrue(labels.contains("web.conf"));
      assertTrue(labels.contains("logs/access.log"));

      // A description holding @URL and a quoted path is expected to become an editor pane that
      // loads that page.
      GuiHandler mail = new GuiHandler("mail","See @URL \"html/handlers.html\" for more",new Hashtable());
      HandlerInfoPanel linked = new HandlerInfoPanel(new DefaultMutableTreeNode(mail));
      awaitText((JEditorPane)find(linked,JEditorPane.class,new Vector()).elementAt(0),"Handlers and filters");
   }

   @Test
   public void filterPanelListsFileOfSizeFilterOnly() {
      // Only the filter of type size shows its file; for type regexp neither the "File used:"
      // label nor the file name appears.
      GuiRegExpFilter size = new GuiRegExpFilter("upload","Limits uploads","size","conf/size.conf");
      Vector labels = labelTexts(new RegExpFilterInfoPanel(new DefaultMutableTreeNode(size)));
      assertTrue(labels.contains("size.conf"));
      GuiRegExpFilter regexp = new GuiRegExpFilter("tags","Drops tags","regexp","conf/tags.conf");
      labels = labelTexts(new RegExpFilterInfoPanel(new DefaultMutableTreeNode(regexp)));
      assertFalse(labels.contains("File used:"));
      assertFalse(labels.contains("tags.conf"));
   }

   @Test
   public void helpShowsIndexAndFollowsItsLink() throws Exception {
      HelpFrame help = new HelpFrame("Help");
      JEditorPane pane = (JEditorPane)find(help.getContentPane(),JEditorPane.class,new Vector()).elementAt(0);
      awaitText(pane,"handlers.html");
      // The first A tag's href is resolved against the page shown, and an ACTIVATED event is fired
      // as a click on the link would, after which the pane should show the linked page.
      HTMLDocument.Iterator links = ((HTMLDocument)pane.getDocument()).getIterator(HTML.Tag.A);
      String href = (String)links.getAttributes().getAttribute(HTML.Attribute.HREF);
      pane.fireHyperlinkUpdate(new HyperlinkEvent(pane,HyperlinkEvent.EventType.ACTIVATED,new URL(pane.getPage(),href)));
      awaitText(pane,"Handlers and filters");
      help.dispose();
   }

   @Test
   public void imageFileFilterAcceptsGifAndJpgInAnyCase() {
      ImageFileFilter filter = new ImageFileFilter();
      // The directory argument is null here; names ending in .gif or .jpg pass in any letter case,
      // while .png and a bare gif with no dot fail.
      assertTrue(filter.accept(null,"splash.GIF"));
      assertTrue(filter.accept(null,"splash.Jpg"));
      assertFalse(filter.accept(null,"splash.png"));
      assertFalse(filter.accept(null,"gif"));
   }

   @Test
   public void leafEditorRefusesTripleClickOnNode() {
      JTree tree = new JTree(new DefaultMutableTreeNode("localhost"));
      LeafEditor editor = new LeafEditor(tree,new JTextField());
      Rectangle row = tree.getRowBounds(0);
      // A press with a click count of 3 inside the root row; the non-null path check shows the
      // click lands on a node, so the false result comes from the editor itself.
      MouseEvent click = new MouseEvent(tree,MouseEvent.MOUSE_PRESSED,0,0,row.x+1,row.y+1,3,false);
      assertNotNull(tree.getPathForLocation(click.getX(),click.getY()));
      assertFalse(editor.isCellEditable(click));
   }
}
