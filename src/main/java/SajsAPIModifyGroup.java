/**
 * Renames a group. ReceiveParameters reads three lines (session, current name, new name), CAPICall
 * passes the session to native APIModifyGroup, and SendResults writes the one-line error code.
 */
public class SajsAPIModifyGroup extends SajsAPIBase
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
	public String new_group_name;
	
	// Constructor
	
	public SajsAPIModifyGroup()
	{
		// Both names are non-null until ReceiveParameters assigns them.
		group_name="";
		new_group_name="";
	}

	// native method
    public native void APIModifyGroup(int session);

    
    public boolean CAPICall()
    {
        APIModifyGroup(session);
        return true;
    }
    
	// Methods that must be implemented by subclasses

    public boolean ReceiveParameters()
    {
		try
		{
			// A non-numeric first line makes the method return false before either name is read.
			session=Integer.parseInt(in.readLine());
			group_name=in.readLine();
			new_group_name=in.readLine();
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
	{
		out.println(errorCode);
    }
}
