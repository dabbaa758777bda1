/**
 * Reads a workflow-creation request as lines of text, passes the parsed values to the native
 * APICreateWorkflow, and writes back only the error code. ReceiveParameters reads session, WFName,
 * cmdHistory, AccessListName, NumberOfWb and then that many work basket names, in that fixed line
 * order. CAPICall forwards those same fields unchanged, so ReceiveParameters has to succeed before
 * CAPICall runs, and SendResults then prints errorCode.
 */
public class SajsAPIWFCreate extends SajsAPIBase{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";


  public       int      session;
  public       String   WFName;
  public       String[] WorkBasket;
  public       String   AccessListName;
  public       int      cmdHistory;
  public       int      NumberOfWb;
  public       String   Buffer;
  public       int      index;

    public native void APICreateWorkflow(int session, String wfName, int cmdHistory, String[] workBasket, int numberOfWb, String accessListName);

    // Copies the work basket name at position index into Buffer
    public void getString(){
      Buffer=WorkBasket[index];
    }

    public boolean CAPICall(){
      APICreateWorkflow(session, WFName, cmdHistory, WorkBasket, NumberOfWb, AccessListName);
      return true;
    }

    public boolean ReceiveParameters(){
      int i;
      try{
        // A missing numeric line reaches parseInt as null and throws NumberFormatException, which
        // is caught below; a missing text line is stored as null instead.
        session=Integer.parseInt(in.readLine());
        WFName=in.readLine();
        cmdHistory=Integer.parseInt(in.readLine());
        AccessListName=in.readLine();
        NumberOfWb=Integer.parseInt(in.readLine());
        // A negative count throws NegativeArraySizeException and makes the call return false; a
        // count of 0 gives an empty array and reads no further lines.
        WorkBasket=new String[NumberOfWb];
        for(i=0; i < NumberOfWb; i++)
          WorkBasket[i]=in.readLine();
      }catch(Exception e){
        return false;
      }
      return true;
    }

    public void SendResults(){
      out.println(errorCode);
    }

}
