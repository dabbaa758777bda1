/**
 * Passes a workflow name, a new name and a command-history value to the native APIModifyWorkflow
 * and reports only the error code. ReceiveParameters reads four lines in order: session, workflow
 * name, new name, cmdHistory. CAPICall then forwards them, and SendResults prints errorCode.
 */
public class SajsAPIWFModify extends SajsAPIBase{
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
  public       String   NewName;
  public       int      cmdHistory;
  public       String   Buffer;
  public       int      index;

    public native void APIModifyWorkflow(int session, String wfName,String newName, int cmdHistory);

    public boolean CAPICall(){
      APIModifyWorkflow(session, WFName, NewName, cmdHistory);
      return true;
    }

    public boolean ReceiveParameters(){
      try{
        session=Integer.parseInt(in.readLine());
        WFName=in.readLine();
        NewName=in.readLine();
        // A non-numeric last line throws and makes the method return false, although both names
        // have already been stored in the fields by then.
        cmdHistory=Integer.parseInt(in.readLine());
      }catch(Exception e){
        return false;
      }
      return true;
    }

    public void SendResults(){
      out.println(errorCode);
    }

}
