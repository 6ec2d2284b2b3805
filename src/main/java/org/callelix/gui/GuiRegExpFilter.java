package org.callelix.gui;

import java.io.Serializable;

/**
 * The GUI's copy of a regular expression filter that the server reports. A filter of type "size"
 * uses a file.
 */
public class GuiRegExpFilter implements Serializable {

   private String name;
   private String description;
   private String type;
   private String file;

   public GuiRegExpFilter(String pName, String pDescription, String pType, String pFile){
      this.name = pName;
      this.description = pDescription;
      this.type = pType;
      this.file = pFile;
   }

   public String getName(){
      return name;
   }

   public String getDescription(){
      return description;
   }

   public String getType(){
      return type;
   }

   public String getFile(){
      return file;
   }

   /**
    * The name, so that the tree shows it.
    */
   public String toString(){
      return name;
   }
}
