// Stand-in for the server that the GUI administers, which is not part of this project. It serves
// the handlers and filters of a properties file over RMI and keeps a log of its own.
// Run it from the project root after the build:
//   java -cp target/classes stubs/LocalServer.java stubs/server.properties

import java.io.FileInputStream;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.callelix.gui.GuiHandler;
import org.callelix.gui.GuiRegExpFilter;
import org.callelix.gui.GuiServer;

public class LocalServer implements GuiServer {

   static Registry registry;
   private Vector handlers = new Vector();
   private Vector filters = new Vector();
   private StringBuffer log = new StringBuffer();

   /**
    * Reads handler.N.name, .description and .files (comma separated), and filter.N.name, .type,
    * .description and .file, for N = 1, 2, ... until a name is missing.
    */
   LocalServer(Properties p){
      for(int i = 1; p.getProperty("handler."+i+".name") != null; i++){
         String key = "handler."+i+".";
         Hashtable files = new Hashtable();
         StringTokenizer st = new StringTokenizer(p.getProperty(key+"files",""),",");
         while(st.hasMoreTokens()){
            String file = st.nextToken().trim();
            files.put(file,file);
         }
         handlers.addElement(new GuiHandler(p.getProperty(key+"name"),p.getProperty(key+"description",""),files));
      }
      for(int i = 1; p.getProperty("filter."+i+".name") != null; i++){
         String key = "filter."+i+".";
         filters.addElement(new GuiRegExpFilter(p.getProperty(key+"name"),p.getProperty(key+"description",""),
            p.getProperty(key+"type",""),p.getProperty(key+"file","")));
      }
   }

   synchronized void log(String line){
      String entry = new Date()+" "+line+"\n";
      log.append(entry);
      System.out.print(entry);
   }

   public Vector getHandlers(){
      log("getHandlers: "+handlers.size()+" handlers");
      return handlers;
   }

   public Vector getFilters(){
      log("getFilters: "+filters.size()+" filters");
      return filters;
   }

   public synchronized String getLog(){
      log("getLog");
      return log.toString();
   }

   /**
    * Binds the server as "GuiServer" in a registry that it creates on gui.port (default 1099).
    */
   public static void main(String[] args) throws Exception {
      System.setProperty("java.rmi.server.hostname","localhost");
      Properties p = new Properties();
      FileInputStream in = new FileInputStream(args[0]);
      p.load(in);
      in.close();
      int port = Integer.getInteger("gui.port",Registry.REGISTRY_PORT).intValue();
      LocalServer server = new LocalServer(p);
      registry = LocateRegistry.createRegistry(port);
      registry.rebind("GuiServer",UnicastRemoteObject.exportObject(server,0));
      server.log("LocalServer started on port "+port+" with "+args[0]);
   }
}
