/*
 * Lists the users in a group over a line-based protocol. ReceiveParameters reads a session number
 * and a group name, CAPICall hands the session to native APIGetUserInGroup, and SendResults writes
 * the error code and then the collected names. Names accumulate in userlist through addUserList,
 * which appends whatever Buffer holds at that moment.
 */
import java.util.Vector;

public class SajsAPIListUsersInGroup extends SajsAPIBase
{
	 static final String copyright =
	"Sample Vendor Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
	"(c ) Copyright Sample Vendor 1994, 1999.\n"+
	"Licensed Materials - Property of Sample Vendor\n"+
	"All Rights Reserved.\n"+
	"US Government Users Restricted Rights -\n"+
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
	"Contract with Sample Vendor\n";
	
	// Input-output variables
	
	public int session;
	public String group_name;
	public Vector userlist;
	
	// Helper variables

	public String Buffer;

	// Constructor

	public SajsAPIListUsersInGroup()
	{
		Buffer="";
		group_name="";
		userlist=new Vector();
	}
	
	// native method
    public native void APIGetUserInGroup(int session);

	// Additional methods to sub-classes
  
	public void addUserList(){userlist.addElement(new String(Buffer));}

	// Methods that must be implemented by subclasses

    public boolean CAPICall()
    {
        // Only session is passed as an argument, so group_name is not handed to the native call
        // directly.
        APIGetUserInGroup(session);
        return true;
    }

    public boolean ReceiveParameters()
    {
		try
		{
			session=Integer.parseInt(in.readLine());
			group_name=in.readLine();
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
    {
		int i,size;
		size=userlist.size();
		out.println(errorCode);
		// With errorCode 0 and users A and B the reply is 0, 2, A, B on separate lines; a non-zero
		// code sends only that one line.
		if(errorCode==0)
		{
			out.println(size);
			for(i=0;i<size;i++)
				out.println(userlist.elementAt(i));
		}
    }
}
