/**
 * Reads a session and a content class ID, one per line, and calls the native delete method with
 * the session. The reply is the error code.
 */
public class SajsAPIDeleteContentClass extends SajsAPIBase
{
   static final String copyright = 
   "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
   "(c ) Copyright Northwind Systems 1994, 1999.\n" +
   "Licensed Materials - Property of Northwind Systems\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights -\n" +
   "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
   "Contract with Northwind Systems\n";

   public int nSession;
   public int nContentClsID;

   public native int APIDeleteContentClass( int nSession);

   public boolean CAPICall()
   {
     APIDeleteContentClass(nSession);
     return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         nSession = Integer.parseInt(in.readLine());
         // The ID stays an int, unlike the short IDs in other handlers, so any int value passes
         // through unchanged.
         nContentClsID = Integer.parseInt(in.readLine());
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
