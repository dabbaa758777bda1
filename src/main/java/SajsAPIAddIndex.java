/**
 * Reads an index definition from the stream: session, index class, a row count, then an attribute
 * ID and sort order per row, then flags, an attribute count and the name. It passes the session to
 * the native add-index call. GetIndexData walks the two parallel arrays with the shared cursor i.
 */
public class SajsAPIAddIndex extends SajsAPIBase 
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
   public int i;
   public String szIndexName;
   public short row_size;
   public short usNbrAttrIds;
   public int fIndexFlags;
   public short usIndexClass;
   public short AttrId;
   public short[] usAttrId;
   public short IndexSortOrder;
   public short[] usIndexSortOrder;

   public native void APIAddIndex(
      int session);

   public boolean CAPICall()
   {
      APIAddIndex(session);
      return true;
   }

   /**
    * Copies row i of both arrays into AttrId and IndexSortOrder and advances i. The arrays exist
    * only when row_size was above 0, and i must stay below row_size.
    */
   public void GetIndexData()
   {
      AttrId = usAttrId[i];
      IndexSortOrder = usIndexSortOrder[i];
      i++;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         usIndexClass = (short)Integer.parseInt(in.readLine());

         // The cast keeps the low 16 bits, so 40000 becomes -25536, and the arrays are then
         // skipped.
         row_size= (short)Integer.parseInt(in.readLine());
         if (row_size > 0)
         {
            usAttrId = new short[row_size];
            usIndexSortOrder = new short[row_size];
            // The loop's local i shadows the field, so reading leaves GetIndexData's cursor where
            // it was.
            for (int i=0; i < row_size; i++)
            {
               usAttrId[i] = (short) Integer.parseInt(in.readLine());
               usIndexSortOrder[i] = (short)Integer.parseInt(in.readLine());
            }
         }

         fIndexFlags = Integer.parseInt(in.readLine());
         usNbrAttrIds = (short)Integer.parseInt(in.readLine());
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
