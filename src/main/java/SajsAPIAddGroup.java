/**
 * Reads a session number and a group name, one per line, then makes the native add-group call with
 * the session. Any exception from that call is printed and swallowed, so CAPICall returns true
 * whatever happens.
 */
public class SajsAPIAddGroup extends SajsAPIBase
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
   public String group_name;
   public int group_name_len;

   public native void APIAddGroupList(int session);

   public boolean CAPICall()
   {
      // A null name, which readLine returns at end of stream, counts as length 0 instead of
      // throwing on length().
      if (group_name == null)
         group_name_len = 0;
      else
         group_name_len = group_name.length();
      try {
         APIAddGroupList(session);
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         group_name = in.readLine();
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
