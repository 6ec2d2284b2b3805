package org.callelix.gui;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The GUI's copy of a handler that the server reports: its name, its description and the files it
 * uses.
 */
public class GuiHandler implements Serializable {

   private String name;
   private String description;

   /**
    * Keys are the names of the files that the handler uses.
    */
   Hashtable files;

   public GuiHandler(String pName, String pDescription, Hashtable pFiles){
      this.name = pName;
      this.description = pDescription;
      this.files = pFiles;
   }

   public String getName(){
      return name;
   }

   public String getDescription(){
      return description;
   }

   /**
    * The name, so that the tree shows it.
    */
   public String toString(){
      return name;
   }
}
