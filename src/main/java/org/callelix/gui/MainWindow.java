package org.callelix.gui;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Main window: a tree of the server's handlers, filters and log on the left, and the panel of the
 * selected node on the right.
 */
public class MainWindow 
	extends 
		JFrame 
	implements 
		TreeSelectionListener {

   DefaultMutableTreeNode root;
   DefaultMutableTreeNode logNode;
   DefaultTreeModel model;
   JTree tree;
   JSplitPane splitPane;
   private GuiServer server;

   public MainWindow(String pTitle){
      super(pTitle);
      this.setIconImage(Toolkit.getDefaultToolkit().getImage("gui_images/framelogo.gif"));
      this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   }

   /**
    * Builds the Help menu, the tree whose root stands for the server on localhost, and the split
    * pane beside it.
    */
   public void doUI(){
      JMenuBar menuBar = new JMenuBar();
      JMenu helpMenu = new JMenu("Help");
      JMenuItem helpItem = new JMenuItem("Help contents");
      helpItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               new HelpFrame("PAW Help").setVisible(true);
            }
         });
      helpMenu.add(helpItem);
      menuBar.add(helpMenu);
      setJMenuBar(menuBar);

      root = new DefaultMutableTreeNode("localhost");
      model = new DefaultTreeModel(root);
      tree = new JTree(model);
      tree.setEditable(true);
      tree.setCellEditor(new LeafEditor(tree,new JTextField()));
      tree.addTreeSelectionListener(this);
      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,new JScrollPane(tree),new JPanel());
      splitPane.setDividerLocation(180);
      getContentPane().add(splitPane);
   }

   /**
    * Looks up "GuiServer" in the registry on localhost, at the port gui.port (default 1099), and
    * adds its handlers, its filters and a Log node under the root. Returns false, with the tree
    * unchanged, when that fails.
    */
   public boolean logonLocally(){
      GuiServer found;
      Vector handlers, filters;
      try{
         int port = Integer.getInteger("gui.port",Registry.REGISTRY_PORT).intValue();
         Registry registry = LocateRegistry.getRegistry("localhost",port);
         found = (GuiServer)registry.lookup("GuiServer");
         handlers = found.getHandlers();
         filters = found.getFilters();
      }catch(Exception ex){
         return false;
      }
      server = found;
      ProgressDialog pd = new ProgressDialog(this,"Logon",false,false,0,handlers.size()+filters.size());
      pd.setSize(400,80);
      pd.setLocationRelativeTo(null);
      pd.setVisible(true);
      pd.setMessage("Loading handlers");
      DefaultMutableTreeNode handlersNode = new DefaultMutableTreeNode("Handlers");
      for(int i = 0; i < handlers.size(); i++){
         pd.setProgressMessage(handlers.elementAt(i).toString());
         pd.setProgressValue(i+1);
         handlersNode.add(new DefaultMutableTreeNode(handlers.elementAt(i)));
      }
      pd.setMessage("Loading filters");
      DefaultMutableTreeNode filtersNode = new DefaultMutableTreeNode("Filters");
      for(int i = 0; i < filters.size(); i++){
         pd.setProgressMessage(filters.elementAt(i).toString());
         pd.setProgressValue(handlers.size()+i+1);
         filtersNode.add(new DefaultMutableTreeNode(filters.elementAt(i)));
      }
      logNode = new DefaultMutableTreeNode("Log");
      root.add(handlersNode);
      root.add(filtersNode);
      root.add(logNode);
      model.reload();
      pd.dispose();
      return true;
   }

   /**
    * Shows the info panel of a selected handler or filter, the server's current log for the Log
    * node, and an empty panel for any other node.
    */
   public void valueChanged(TreeSelectionEvent e){
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
      Object item = (node == null) ? null : node.getUserObject();
      Component panel = new JPanel();
      if(item instanceof GuiHandler){
         panel = new HandlerInfoPanel(node);
      }else if(item instanceof GuiRegExpFilter){
         panel = new RegExpFilterInfoPanel(node);
      }else if(node != null && node == logNode){
         LogViewer logViewer = new LogViewer("Log");
         try{
            logViewer.setContent(server.getLog());
         }catch(Exception ex){
            ex.printStackTrace();
         }
         panel = logViewer;
      }
      int dividerLocation = splitPane.getDividerLocation();
      splitPane.setRightComponent(panel);
      splitPane.setDividerLocation(dividerLocation);
   }
}
