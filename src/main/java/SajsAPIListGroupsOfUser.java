/*
 * Lists the groups a user belongs to: ReceiveParameters reads a session and a user name, CAPICall
 * passes the session to the native APIGetGroupsOfUser, and SendResults writes errorCode, the count
 * and each group name. addGroupList stores a separate String copy of Buffer on each call.
 */
import java.util.Vector;

public class SajsAPIListGroupsOfUser extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  
	public int session;
	public String Buffer = "";
	public String user_name = "";
	public Vector grouplist = new Vector();
  

	public native void APIGetGroupsOfUser(int sessionId);

	public SajsAPIListGroupsOfUser()
		{
		}

//------------------------------------------------------------------------------

	public void addGroupList()
	{
	// new String gives a distinct String object holding Buffer's characters; a null Buffer throws
	// NullPointerException here.
	grouplist.addElement(new String(Buffer));
	}

	public boolean CAPICall()
	{
	APIGetGroupsOfUser(session);
        return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	user_name = in.readLine();
	
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}

	public void SendResults()
	{
	int i;
	int size = grouplist.size();
	out.println(errorCode);
	// A nonzero errorCode ends the reply after that single line, so the reader sees no count.
	if(errorCode==0)
	{
	out.println(size);
	for (i = 0; i < size; i ++)
	{
	out.println(grouplist.elementAt(i));
	}
	}
   }
}
