/*
 * Checks the main window against RMI registries on free local ports: the whole program started
 * with nothing listening, a logon to an in-memory GuiServer followed by a walk through its tree
 * and panels, and a logon that fails. Each test sets gui.port before logging on, as logonLocally
 * reads that property each time it is called.
 */
package org.callelix.gui;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

public class MainWindowTest {

   /**
    * Port 0 lets the system pick an unused port, and the socket is closed before returning, so
    * nothing listens on the number until a test creates a registry there.
    */
   static int freePort() throws Exception {
      ServerSocket s = new ServerSocket(0);
      int port = s.getLocalPort();
      s.close();
      return port;
   }

   static DefaultMutableTreeNode child(DefaultMutableTreeNode node, int i){
      return (DefaultMutableTreeNode)node.getChildAt(i);
   }

   static void select(MainWindow mw, DefaultMutableTreeNode node){
      mw.tree.setSelectionPath(new TreePath(node.getPath()));
   }

   /**
    * Disposing every frame keeps windows opened by one test from showing when a later test scans
    * Frame.getFrames for a showing window.
    */
   @After
   public void closeFrames(){
      Frame[] frames = Frame.getFrames();
      for(int i = 0; i < frames.length; i++) frames[i].dispose();
   }

   @Test
   public void startShowsMainWindowWhoseHelpMenuOpensHelp() throws Exception {
      // Nothing listens on a fresh port, so the window is expected to come up with an empty tree;
      // the first item of the first menu is the one doUI names Help contents.
      System.setProperty("gui.port",""+freePort());
      PawGui.main(new String[0]);
      MainWindow mw = null;
      Frame[] frames = Frame.getFrames();
      for(int i = 0; i < frames.length; i++){
         if(frames[i] instanceof MainWindow && frames[i].isShowing()) mw = (MainWindow)frames[i];
      }
      assertEquals("PAW Gui",mw.getTitle());
      assertEquals(0,mw.root.getChildCount());
      mw.getJMenuBar().getMenu(0).getItem(0).doClick();
      boolean helpShown = false;
      frames = Frame.getFrames();
      for(int i = 0; i < frames.length; i++){
         helpShown |= frames[i] instanceof HelpFrame && frames[i].isShowing();
      }
      assertTrue(helpShown);
   }

   @Test
   public void logonListsServerInOrderAndShowsItsPanels() throws Exception {
      // The exported stub carries this host name, so the window's calls reach the server through
      // localhost.
      System.setProperty("java.rmi.server.hostname","localhost");
      final Vector handlers = new Vector();
      Hashtable files = new Hashtable();
      files.put("conf/web.conf","conf/web.conf");
      handlers.addElement(new GuiHandler("web","Serves pages",files));
      handlers.addElement(new GuiHandler("admin","Administers",new Hashtable()));
      final Vector filters = new Vector();
      filters.addElement(new GuiRegExpFilter("upload","Limits uploads","size","conf/size.conf"));
      GuiServer server = new GuiServer(){
            int logCalls = 0;
            public Vector getHandlers(){ return handlers; }
            public Vector getFilters(){ return filters; }
            // Counting calls makes each answer differ, which shows whether selecting the Log node
            // fetches the log again.
            public String getLog(){ return "log line "+(++logCalls); }
         };
      int port = freePort();
      // Port 0 exports the server object on any free port; only the registry needs the number
      // passed in gui.port.
      LocateRegistry.createRegistry(port).bind("GuiServer",UnicastRemoteObject.exportObject(server,0));
      System.setProperty("gui.port",""+port);

      MainWindow mw = new MainWindow("PAW Gui");
      mw.doUI();
      assertTrue(mw.logonLocally());
      // Handlers, Filters and Log hang under the root in the order logonLocally adds them, and the
      // handlers keep the order of the server's Vector.
      assertEquals(3,mw.root.getChildCount());
      DefaultMutableTreeNode handlersNode = child(mw.root,0);
      assertEquals("Handlers",handlersNode.toString());
      assertEquals("web",child(handlersNode,0).toString());
      assertEquals("admin",child(handlersNode,1).toString());
      assertEquals("upload",child(child(mw.root,1),0).toString());
      assertEquals("Log",child(mw.root,2).toString());

      select(mw,child(handlersNode,1));
      assertTrue(mw.splitPane.getRightComponent() instanceof HandlerInfoPanel);
      select(mw,child(child(mw.root,1),0));
      assertTrue(mw.splitPane.getRightComponent() instanceof RegExpFilterInfoPanel);
      select(mw,child(mw.root,2));
      assertEquals("log line 1",((LogViewer)mw.splitPane.getRightComponent()).getContent());
      // Selecting the already selected Log path fires no selection event, so the root is selected
      // in between to make valueChanged run and call getLog a second time.
      select(mw,mw.root);
      select(mw,child(mw.root,2));
      assertEquals("log line 2",((LogViewer)mw.splitPane.getRightComponent()).getContent());
      UnicastRemoteObject.unexportObject(server,true);
   }

   @Test
   public void logonWithNothingListeningFailsAndLeavesTree() throws Exception {
      System.setProperty("gui.port",""+freePort());
      MainWindow mw = new MainWindow("PAW Gui");
      mw.doUI();
      assertFalse(mw.logonLocally());
      assertEquals(0,mw.root.getChildCount());
   }
}
