/**
 * Reads a session, an action number and two names kept in obsName and collName, one per line. It
 * passes the session to the native define call and writes back the error code.
 */
public class SajsAPIDefineOBSCollection extends SajsAPIBase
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
   public int new_delete_modify;
   public String obsName;
   public String collName;

   public native void APIDefineOBSCollection(int session);

   public boolean CAPICall()
   {
      APIDefineOBSCollection(session);
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         // Any integer is kept as sent. A non-numeric line stops parsing with false before the two
         // names are read.
         new_delete_modify = Integer.parseInt(in.readLine());
         obsName = in.readLine();
         collName = in.readLine();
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
