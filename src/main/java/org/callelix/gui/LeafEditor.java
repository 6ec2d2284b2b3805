/*
 * A tree cell editor backed by a text field whose isCellEditable answers false for every event, so
 * it never starts an edit.
 */
package org.callelix.gui;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class LeafEditor extends DefaultCellEditor{
   /**
    * Used to map the coordinates of a mouse click to a tree path.
    */
   private JTree tree;
   public  LeafEditor(JTree pTree,JTextField tf){
      super(tf);
      this.tree = pTree;
   }
   
   public  boolean isCellEditable(EventObject o){
      boolean canEdit = false;
      if(o instanceof MouseEvent){
         MouseEvent m = (MouseEvent) o;
         // Only a triple click is looked up as a tree row. getPathForLocation gives null for a
         // point outside any row.
         if(m.getClickCount() == 3){
            TreePath tp = tree.getPathForLocation(m.getX(),m.getY());
            if(tp != null){
               DefaultMutableTreeNode node = (DefaultMutableTreeNode)tp.getLastPathComponent();
            }
         }
      }
      return canEdit;
   }

}
