/*
 * Accepts file names ending in .gif or .jpg, ignoring case, so a directory listing returns only
 * those images. The directory argument is not consulted.
 */
package org.callelix.gui;

import java.io.File;
import java.io.FilenameFilter;

class ImageFileFilter 
	implements 
		FilenameFilter {
   
   ImageFileFilter(){
   }
   
   public boolean accept(File pwd,String imageName){
   	if(imageName.toLowerCase().endsWith(".gif") || imageName.toLowerCase().endsWith(".jpg")){
   		return true;
   	}
   	return false;
   }

}
