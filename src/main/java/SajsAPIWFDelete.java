/**
 * Deletes a workflow through the native APIDeleteWorkflow. ReceiveParameters reads a session
 * number line and then a name line, CAPICall passes both to the native method, and SendResults
 * writes only errorCode.
 */
public class SajsAPIWFDelete extends SajsAPIBase{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

  public int session;
  public String name;

    public native void APIDeleteWorkflow(int session, String name);

    public boolean CAPICall(){
      APIDeleteWorkflow(session, name);
      return true;
    }

    public boolean ReceiveParameters(){
      try{
        session=Integer.parseInt(in.readLine());
        name=in.readLine();
      }catch(Exception e){
        // Any read or parse failure, such as a non-numeric session line, rejects the request here.
        return false;
      }
      return true;
    }

    public void SendResults(){
      out.println(errorCode);
    }
}
