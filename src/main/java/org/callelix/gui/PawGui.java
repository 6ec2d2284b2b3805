/*
 * Program start. It shows a random splash image while the main window is built and a local logon
 * is tried, reports the logon result on the splash, then closes the splash and shows the main
 * window.
 */
package org.callelix.gui;

import java.io.File;
import java.util.Random;

public class PawGui {

   public static void main(String[] args) {


      // The directory must exist and hold at least one .gif or .jpg file. list returns null for a
      // missing directory, and nextInt(0) throws.
      String splashFiles[] = new File("gui_images/splashscreens").list(new ImageFileFilter());
      int index = new Random().nextInt(splashFiles.length);
      LogoWindow lw = new LogoWindow("gui_images/splashscreens/"+splashFiles[index]);
      lw.showWindow();

      MainWindow tm = new MainWindow("PAW Gui");
      tm.doUI();
      tm.setSize(600,400);

      lw.setMessage("Trying local connect..");
      if(tm.logonLocally()){
         lw.setMessage("Connected to localhost...");
      }else{
         lw.setMessage("Local connect failed...");
      }
      lw.disposeWindow();
  
      tm.setVisible(true);
   }
}
