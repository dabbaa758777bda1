/**
 * Fetches one privilege set: ReceiveParameters reads a session and a privilege-set name, CAPICall
 * passes the session to the native APIGetPrivSetList, and SendResults writes errorCode and, when
 * it is 0, the id, description, check-box string and privilege string. The class never assigns
 * usPrivID, szPrivDesc, szCheckBoxString or szPrivilege itself; the strings start empty and the id
 * starts at 0 until they are set from outside.
 */
public class SajsAPIListPrivSet1 extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  	
	public int session;
	public String szPrivName = "";
	public String szPrivDesc = "";
	public String szPrivilege ="";
	public String szCheckBoxString = "";
	public short usPrivID;

	public native void APIGetPrivSetList(int sessionId);

	public SajsAPIListPrivSet1()
	{
	}

//------------------------------------------------------------------------------

	public boolean CAPICall()
	{
	APIGetPrivSetList(session);
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	// At end of input, szPrivName becomes null without the method failing.
	szPrivName = in.readLine();
	
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}

	public void SendResults()
	{
			out.println(errorCode);
			if (errorCode==0){
			out.println(usPrivID);
			out.println(szPrivDesc);
			out.println(szCheckBoxString);
			out.println(szPrivilege);
			}
   }
}
