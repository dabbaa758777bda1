/**
 * Reads a new attribute's definition from the stream: name, language code, three on/off options,
 * limits, type and layout values. It makes the native create call and replies with the error code
 * and attribute_id.
 */
public class SajsAPICreateAttr extends SajsAPIBase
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
   public int temp;
   public String attribute_name;
   public String attribute_language_code;
   public boolean use_bidirectional;
   public boolean symmetric_swapping;
   public boolean shaping;
   public int min;
   public int max;
   public int type_flag;
   public short attribute_type;
   public short horizontal_orient;
   public short attribute_id;
   public short vertical_orient;
   public short mode;
   public short numeric_selection_default;

   public native void APICreateAttr(int session);

   public boolean CAPICall()
   {
      APICreateAttr(session);
      return true;
   }

   public boolean ReceiveParameters()
   {
      try {
         session = Integer.parseInt(in.readLine());
         attribute_name = in.readLine();
         attribute_language_code = in.readLine();
         // temp only relays each parsed number to one of the three flags below.
         temp = Integer.parseInt(in.readLine());
         // Only 1 and 0 set the flag. Any other number leaves it as it was, which is false on a
         // new object.
         if (temp == 1)
            use_bidirectional = true;
         else if (temp == 0)
            use_bidirectional = false;
         temp = Integer.parseInt(in.readLine());
         if (temp == 1)
            symmetric_swapping = true;
         else if (temp == 0)
            symmetric_swapping = false;
         temp = Integer.parseInt(in.readLine());
         if (temp == 1)
            shaping = true;
         else if (temp == 0)
            shaping = false;
         min = Integer.parseInt(in.readLine());
         max = Integer.parseInt(in.readLine());
         type_flag = Integer.parseInt(in.readLine());
         // The cast keeps the low 16 bits, so 70000 arrives as 4464. The same holds for the short
         // fields after it.
         attribute_type = (short) Integer.parseInt(in.readLine());
         horizontal_orient = (short) Integer.parseInt(in.readLine());
         vertical_orient = (short) Integer.parseInt(in.readLine());
         mode = (short) Integer.parseInt(in.readLine());
         numeric_selection_default = (short) Integer.parseInt(in.readLine());
         return true;
      }
      catch (Exception e) {
         return false;
      }
   }

   public void SendResults()
   {
      out.println(errorCode);
      // attribute_id is never read from the stream, so it is sent as it stands after CAPICall, 0
      // on a new object unless something sets it.
      out.println(attribute_id);
   }
}
