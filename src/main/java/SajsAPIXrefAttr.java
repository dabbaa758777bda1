/*
 * Looks up cross-reference data for a batch of key field IDs through the native APIXrefAttr,
 * making one call per ID. ReceiveParameters reads the session, a count and that many IDs, and
 * sizes both arrays to the count. CAPICall loads each ID into usKeyFieldID and, after each native
 * call, copies number into size at the same position. addXrefList appends usAssociateIndex as a
 * decimal string. SendResults writes errorCode, one size per ID, and then every collected index.
 */
import java.util.Vector;

public class SajsAPIXrefAttr extends SajsAPIBase{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";


  public int session;
  public int number;
  public int size[];
  public int counter;
  public int input;
  public short usArrayKeyFieldID[];
  public short usKeyFieldID;
  public short usAssociateIndex;
  public Vector usAssocIndex=new Vector();

    public native void APIXrefAttr(int session);

    // Calls the native lookup once per key field and stores the returned count
    public boolean CAPICall(){
      for(input=0; input<counter; input++) {
        usKeyFieldID = usArrayKeyFieldID[input];
        APIXrefAttr(session);
        size[input] = number;
      }
      return true;
    }

    public void addXrefList(){
           usAssocIndex.addElement(Integer.toString(usAssociateIndex));
    }

    public boolean ReceiveParameters(){
      int i;
      try{
        session=Integer.parseInt(in.readLine());
        counter=Integer.parseInt(in.readLine());
        size = new int[counter];
        usArrayKeyFieldID = new short[counter];
        for( i = 0; i < counter; i++)
            usArrayKeyFieldID[i] = (short)Integer.parseInt(in.readLine());
      }catch(Exception e){
        return false;
      }
      return true;
    }

    public void SendResults(){
      int i, j, assocCount=usAssocIndex.size();

      out.println(errorCode);
      for(i=0; i<counter; i++)
            out.println(size[i]);
      for(j=0; j<assocCount; j++)
            out.println(usAssocIndex.elementAt(j));
    }
}
