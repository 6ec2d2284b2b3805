package org.callelix.gui;

import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class ProgressDialog extends JDialog{

   JLabel label;
   JProgressBar pBar;
   
   /**
    * The bar runs from pMin to pMax. setProgressMessage sets the text drawn on the bar, and
    * setMessage sets the label beside it.
    */
   public ProgressDialog(Frame pParent, String pTitle, boolean pModal, boolean pResizeable, int pMin, int pMax){
      super(pParent,pModal);
      this.setTitle(pTitle);
      this.setResizable(pResizeable);
      this.label = new JLabel();
      this.pBar = new JProgressBar(pMin,pMax);
      this.pBar.setStringPainted(true);
      this.getContentPane().setLayout(new FlowLayout());
      this.getContentPane().add(label);
      this.getContentPane().add(pBar);
      // The window's close button has no effect. The code that opened the dialog must hide or
      // dispose it.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
   }
   
   public void setProgressMessage(String pMsg){
      this.pBar.setString(pMsg);
   }
   
   public void setMessage(String pMsg){
      this.label.setText(pMsg);
   }
   
   public void setProgressValue(int i){
      this.pBar.setValue(i);
   }


}
