/**
 * Reads a create-class request: a row count, then a required flag, access value and attribute ID
 * per row, kept in three parallel arrays, then counts, IDs and six text fields. GetAttrData hands
 * the rows out one at a time through cursor j. The reply carries the error code and
 * usIndexClassID.
 */
public class SajsAPICreateClass extends SajsAPIBase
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
   public int j;
   /**
    * The text fields start as empty strings, not null, so they hold "" until ReceiveParameters
    * runs.
    */
   public String szACLName="";
   public String achLanguageCode="";
   public String szClassName="";
   public String szDescription="";
   public String szCollectionName="";
   public String szStoreSite="";
   public short row_size;
   public short usNbrAttrIds;
   public short usMaxVersions;
   public short usIndexClass;
   public short usViewID;
   public short usIndexClassID;

   public boolean AttrRequiredField;
   public boolean[] fAttrRequiredField;
   public int AttrAccess;
   public int[] fAttrAccess;
   public short AttrId;
   public short[] usAttrId;

   public native void APICreateClass(int session);

   public boolean CAPICall()
   {
      APICreateClass(session);
      return true;
   }

   /**
    * Copies row j of the three arrays into the single-value fields and advances j. j must be below
    * row_size, and the arrays exist only when row_size is above 0.
    */
   public void GetAttrData()
   {
      AttrRequiredField = fAttrRequiredField[j];
      AttrAccess = fAttrAccess[j];
      AttrId = usAttrId[j];
      j++;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         row_size = (short)Integer.parseInt(in.readLine());

         if (row_size > 0)
         {
            fAttrRequiredField=new boolean[row_size];
            fAttrAccess=new int[row_size];
            usAttrId=new short[row_size];
         }
               
         for (int i = 0; i < row_size; i++)
         {
            // Only exactly 1 means required; 0, 2 or any other number gives false.
            if (Integer.parseInt(in.readLine()) == 1)
               fAttrRequiredField[i]=true;
            else
               fAttrRequiredField[i]=false;
            fAttrAccess[i]=Integer.parseInt(in.readLine());
            usAttrId[i]=(short)Integer.parseInt(in.readLine());
         }

         usNbrAttrIds = (short)Integer.parseInt(in.readLine());
         usMaxVersions = (short)Integer.parseInt(in.readLine());
         usIndexClass = (short)Integer.parseInt(in.readLine());
         usViewID = (short) Integer.parseInt(in.readLine());
         szACLName = in.readLine();
         achLanguageCode = in.readLine();
         szClassName = in.readLine();
         szDescription = in.readLine();
         szCollectionName = in.readLine();
         szStoreSite = in.readLine();
         return true;
      }
      catch (Exception e) {
         return false;
      }
   }

   public void SendResults()
   {
      out.println(errorCode);
      // usIndexClassID is not read from the stream. It is sent as it stands after CAPICall.
      out.println(usIndexClassID);
   }
}
