/**
 * Renames a user from seven input lines: session, current ID, new ID, password, privilege name,
 * default object server and default collection. Only the session goes to native APIModifyUserName,
 * and the reply is the error code line. The layout is the six-line user input with the new ID
 * inserted third.
 */
public class SajsAPIModifyUserName extends SajsAPIBase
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
	public String user_id;
	public String user_new_id;
	public String user_password;
	public String user_privilege_name;
	public String user_default_object_server;
	public String user_default_collection;
	
	// Constructor
	
	public SajsAPIModifyUserName()
	{
		// Every string field, including the new ID, starts empty rather than null.
		user_id="";
		user_new_id="";
		user_password="";
		user_privilege_name="";
		user_default_object_server="";
		user_default_collection="";
	}

	// native method
    public native void APIModifyUserName(int session);

    
    public boolean CAPICall()
    {
        APIModifyUserName(session);
        return true;
    }
    
	// Methods that must be implemented by subclasses

    public boolean ReceiveParameters()
    {
		try
		{
			session=Integer.parseInt(in.readLine());
			user_id=in.readLine();
			// The new ID follows the old one directly; a sender using the six-line layout would
			// shift each later field by one line.
			user_new_id=in.readLine();
			user_password=in.readLine();
			user_privilege_name=in.readLine();
			user_default_object_server=in.readLine();
			user_default_collection=in.readLine();
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
	{
		out.println(errorCode);
    }
}
