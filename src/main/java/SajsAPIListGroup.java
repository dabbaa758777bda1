/*
 * Lists groups: ReceiveParameters reads a session number and a group name, CAPICall passes the
 * session to the native APIGetGroupList, and SendResults writes errorCode, the count and one group
 * per line. addGroupList appends the current buffer string to grouplist.
 */
import java.util.Vector;

public class SajsAPIListGroup extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  	


	public int session;
	public String group_name = "";
	public String buffer = "";
	public Vector grouplist = new Vector();

	public native void APIGetGroupList(int sessionId);

	public SajsAPIListGroup()
		{
		}

//------------------------------------------------------------------------------

	public void addGroupList()
	{
		grouplist.addElement(buffer);
	}

	public boolean CAPICall()
	{
		APIGetGroupList(session);
		return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
		//read parameters
		session = Integer.parseInt(in.readLine());
		// readLine returns null at end of input, so group_name can become null here without this
		// method failing.
		group_name = in.readLine();
	}
	catch(Exception e)
	{
		return false;
	}
	return true;
	}

	public void SendResults()
	{
		int i;
		// The count is fixed before writing, so it equals the number of group lines that follow.
		int size = grouplist.size();
	
		out.println(errorCode);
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
