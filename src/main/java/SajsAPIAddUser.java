/**
 * Reads a session number, then five text lines in fixed order: user ID, password, privilege name,
 * default object server and default collection. It calls the native add-user method with the
 * session, and SendResults writes the error code.
 */
public class SajsAPIAddUser extends SajsAPIBase
{
   static final String copyright = 
   "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
   "(c ) Copyright Northwind Systems 1994, 1999.\n" +
   "Licensed Materials - Property of Northwind Systems\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights -\n" +
   "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
   "Contract with Northwind Systems\n";

   public int session;
   public String user_id;
   public String user_password;
   public String user_privilege_name;
   public String user_default_object_server;
   public String user_default_collection;

   public native void APIAddUser(int session);

   public boolean CAPICall()
   {
      APIAddUser(session);
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         // Only the session is parsed as a number. The text lines are kept as read, and one
         // missing at end of stream is stored as null without failing.
         session = Integer.parseInt(in.readLine());
         user_id = in.readLine();
         user_password = in.readLine();
         user_privilege_name = in.readLine();
         user_default_object_server = in.readLine();
         user_default_collection = in.readLine();
         return true;
      }
      catch (Exception e) {
         return false;
      }
   }

   public void SendResults()
   {
      out.println(errorCode);
   }
}
