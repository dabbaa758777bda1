/**
 * Adds a list of users to one group. The names follow a count, and CAPICall makes one native call
 * per name, placing each in user_name_temp just before its call.
 */
public class SajsAPIAddUserToGroup extends SajsAPIBase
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
   public int size;
   public int i;
   public String group_name;
   public String user_name_temp;
   public String[] user_name;

   public native void APIAddUserToGroup(int session);

   public boolean CAPICall()
   {
      // The field i doubles as the loop counter and ends equal to size. With size 0, no native
      // call is made.
      for (i=0; i<size; i++)
      {
         user_name_temp = user_name[i];
         APIAddUserToGroup(session);
      }
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         group_name = in.readLine();
         size = Integer.parseInt(in.readLine());
         // A negative count makes this allocation throw, which the catch turns into false.
         user_name = new String[size];
         for (i=0; i<size; i++)
            user_name[i] = in.readLine();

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
