/**
 * Reads a session and four text lines that name and describe a privilege set. It calls the native
 * create method with the session and replies with the error code.
 */
public class SajsAPICreatePrivSet extends SajsAPIBase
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
   public String szPrivName="";
   public String szPrivDesc="";
   public String szPrivilege="";
   public String szCheckBoxString="";

   public native void APICreatePrivSet(int session);

   public boolean CAPICall()
   {
      APICreatePrivSet(session);
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         szPrivName= in.readLine();
         szPrivDesc = in.readLine();
         // The check-box string is read before the privilege string, the reverse of the field
         // order above, so the sender must write them in this order.
         szCheckBoxString = in.readLine();
         szPrivilege = in.readLine();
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
