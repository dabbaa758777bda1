/*
 * Fetches one workflow's details through the native APIGetWorkFlowInfo and streams them back as
 * lines. ReceiveParameters reads the session and the workflow name, and CAPICall passes both on.
 * Each add method appends the current Buffer to its own vector, so Buffer has to hold the next
 * value before every call. SendResults writes errorCode and cmdHistory, then, only when errorCode
 * is 0, three count-prefixed lists, with ACListName between the access list and the assigned
 * baskets.
 */
import java.util.Vector;

public class SajsAPIWFGetInfo extends SajsAPIBase{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

  public int session;
  public String Name;
  public String Buffer;

  public String ACListName;
  public int cmdHistory;

  public int NumberOfWorkBasketList;
  public int NumberOfAccessList;
  public int NumberOfAssingedBaskets;
  public Vector AccessList=new Vector(5,10);
  public Vector WorkBasketList=new Vector(5,10);
  public Vector AssignedBaskets=new Vector(5,10);

    public native void APIGetWorkFlowInfo(int session, String name);

    public void addWorkbasketName(){
           WorkBasketList.addElement(Buffer);
    }

    public void addAccessList(){
           AccessList.addElement(Buffer);
    }

    public void addAssignedBaskets(){
           AssignedBaskets.addElement(Buffer);
    }

    public boolean CAPICall(){
      APIGetWorkFlowInfo(session, Name);
      return true;
    }

    public boolean ReceiveParameters(){
      try{
        session=Integer.parseInt(in.readLine());
        Name=in.readLine();
      }catch(Exception e){
        return false;
      }
      return true;
    }

    public void SendResults(){
      int i;
      int size=WorkBasketList.size();

      out.println(errorCode);
      // cmdHistory is written whatever the error code is, so the reader always receives these two
      // header lines.
      out.println(cmdHistory);
      if(errorCode==0){
          out.println(size);
          for(i=0; i<size; i++)
            out.println(WorkBasketList.elementAt(i));

          size=AccessList.size();
          out.println(size);
          for(i=0; i<size; i++)
            out.println(AccessList.elementAt(i));
          out.println(ACListName);

          // Assigned baskets are sent in reverse order
          size=AssignedBaskets.size();
          out.println(size);
          // With baskets added as A, B and C, i runs 2, 1, 0, so after the count 3 the lines are
          // C, B, A.
          for(i=(size-1); i>=0; i--)
            out.println(AssignedBaskets.elementAt(i));
      }
      return;
    }
}
