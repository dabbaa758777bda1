/**
 * Reads a session, an index class and an index name, in that order. It hands the session to the
 * native delete call and replies with the error code.
 */
public class SajsAPIDeleteIndex extends SajsAPIBase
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
   public short usIndexClass;
   public String szIndexName;


   public native void APIDeleteIndex(int session);

   public boolean CAPICall()
   {
      APIDeleteIndex(session);
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         // The index class is parsed as int and cast to short, so only its low 16 bits are kept.
         usIndexClass = (short) Integer.parseInt(in.readLine());
         szIndexName = in.readLine();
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
