/**
 * Reads a session, an action number and a language name and code, one per line. It passes the
 * session to the native define call and replies with the error code.
 */
public class SajsAPIDefineNatLanguage extends SajsAPIBase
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
   public String langName;
   public String codeName;

   public native void APIDefineNatLanguage(int session);

   public boolean CAPICall()
   {
      APIDefineNatLanguage(session);
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         // Any integer is stored as sent. A non-numeric line makes ReceiveParameters return false,
         // and the later lines stay unread.
         new_delete_modify = Integer.parseInt(in.readLine());
         langName = in.readLine();
         codeName = in.readLine();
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
