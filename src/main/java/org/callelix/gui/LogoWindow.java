/*
 * A startup splash screen: an undecorated JWindow showing an image with a message strip beneath
 * it. The constructor builds, centers and shows the window. setMessage then updates the strip
 * while startup runs, and disposeWindow closes it. The enclosing JFrame is never shown.
 */
package org.callelix.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class LogoWindow extends JFrame{

	private JWindow window;
	private Toolkit toolkit;
	private JLabel label;
	private JLabel message;
	
	public LogoWindow(String pPathToFile){
      window = new JWindow();
      toolkit = Toolkit.getDefaultToolkit();
      window.getContentPane().setBackground(java.awt.Color.lightGray);
      label  = new JLabel(new ImageIcon(pPathToFile));
		  label.setBorder(BorderFactory.createRaisedBevelBorder());
		  window.getContentPane().add(label, BorderLayout.CENTER);
      message = new JLabel("PAW starting up...");
      message.setOpaque(true);
      message.setBackground(java.awt.Color.black);
      message.setForeground(java.awt.Color.white);
      window.getContentPane().add(message, BorderLayout.SOUTH);
      centerWindow();
		  window.show();
	}
   public void setMessage(String s){
      message.setText(s);
   }

	/**
	 * The position comes from the image label's preferred size before pack, so the message strip's
	 * height is not counted. For example, on a 1920 by 1080 screen a 400 by 300 label gives the
	 * location (760, 390).
	 */
	private void centerWindow() {
		Dimension screen = toolkit.getScreenSize();
		Dimension labelSize = label.getPreferredSize();
		int x = labelSize.width;
		int y = labelSize.height;
		window.setLocation(screen.width/2 - x/2, screen.height/2 - y/2);
		window.pack();
	}

	/**
	 * The window is already visible after the constructor, so this call only shows it again.
	 */
	public void showWindow() {
		window.show();
	}

	public void disposeWindow() {
		window.dispose();
	}
}
