package org.callelix.gui;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * The server as the GUI sees it, bound in an RMI registry under the name "GuiServer".
 */
public interface GuiServer extends Remote {

   /**
    * The server's handlers, as GuiHandlers.
    */
   public Vector getHandlers() throws RemoteException;

   /**
    * The server's regular expression filters, as GuiRegExpFilters.
    */
   public Vector getFilters() throws RemoteException;

   /**
    * The server's log so far.
    */
   public String getLog() throws RemoteException;
}
