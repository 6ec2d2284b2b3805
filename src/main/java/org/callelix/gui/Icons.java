/*
 * Pixel sizes for big icons (20 by 20) and small icons (16 by 16).
 */
package org.callelix.gui;

public class Icons {

   public final static int BigIconWidth = 20;
   public final static int BigIconHeight = 20;
   public final static int SmallIconWidth = 16;
   public final static int SmallIconHeight = 16;

}
