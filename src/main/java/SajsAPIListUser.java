/**
 * Lists users into a fixed-size array: ReceiveParameters reads a session and a user name, CAPICall
 * resets nIndex and passes the session to the native APIGetUserList, and SendResults writes
 * errorCode, nSize and then nSize entries. allocArray must run with nSize already set before
 * either addUserList, which fills slots one by one from Buffer, or parseUserList, which splits
 * BigBuffer on '?'.
 */
public class SajsAPIListUser extends SajsAPIBase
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
	public String BigBuffer = "";
	public String user_name = "";
	public String[] userlist;
	public int nSize;
	public int nIndex;
	

	public native void APIGetUserList(int sessionId);
	
	public SajsAPIListUser()
	{
	}

//------------------------------------------------------------------------------

	public void addUserList()
	{
    //put Buffer into string array userlist
	userlist[nIndex] = Buffer;
	// Only CAPICall resets nIndex, so more than nSize adds throw ArrayIndexOutOfBoundsException.
	nIndex++;
	}

	public void parseUserList()
	{
	int nCount = 0;
	int nOldPos = 0;
	int nNewPos = 0;
	// entries in BigBuffer are separated by '?'
	nNewPos = BigBuffer.indexOf('?', nOldPos);
	while (nNewPos != -1)
		{
		// Only text ended by '?' is kept: ann?bob? yields ann and bob, while ann?bob yields ann
		// alone.
		userlist[nCount] = BigBuffer.substring(nOldPos, nNewPos);
		nOldPos = nNewPos+1;
		nNewPos = BigBuffer.indexOf('?', nOldPos);
		nCount++;
		}	
	}

	public void allocArray()
	{
	userlist = new String[nSize];
	}
	
	public boolean CAPICall()
	{
	nIndex = 0;
	APIGetUserList(session);
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	user_name = in.readLine();
	// readLine gives null at end of input, so an empty name is stored instead.
	if (user_name == null)
		{
		user_name = "";
		}
	
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}

	public void SendResults()
	{
	int i;
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(nSize);
	for (i = 0; i < nSize; i ++)
	{
	out.println(userlist[i]);
	}
	}
   }
}
