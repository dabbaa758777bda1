/**
 * Reads a workbasket definition as eight lines, passes it to the native APICreateWorkbasket and
 * replies with errorCode alone. CAPICall does not set errorCode itself, so the reply holds
 * whatever the native call left there.
 */
public class SajsAPIWBCreate extends SajsAPIBase 
{
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public String WBName;
	public String AccessListName;
	public int RemoveAfterIndex;
	public int SystemControl;
	public int SetOverLoad;
	public String UserExitFunction;
	public String DynamicLinkLibrary;

	public String Buffer;
	public int index; 


	public native void APICreateWorkbasket(int session, String wbName, int iFlags, int controlFlag, int overLoad, String groupName, String userExitFunction,  String DynamicLinkLibrary);

	public boolean CAPICall() {
		// Arguments follow the native signature, not the read order: RemoveAfterIndex goes in as
		// iFlags, SystemControl as controlFlag and SetOverLoad as overLoad, while AccessListName,
		// read third, is passed sixth as groupName.
		APICreateWorkbasket(session, WBName, RemoveAfterIndex, SystemControl, SetOverLoad, AccessListName, UserExitFunction, DynamicLinkLibrary);
		return true;
	}

	public boolean ReceiveParameters() {
        try
        {
            session 	 = Integer.parseInt(in.readLine());
            WBName 		 = in.readLine();
            AccessListName	 = in.readLine();
            // A non-numeric or missing line for any of the three numbers makes ReceiveParameters
            // return false.
            RemoveAfterIndex = Integer.parseInt(in.readLine());
            SystemControl 	 = Integer.parseInt(in.readLine());
            SetOverLoad 	 = Integer.parseInt(in.readLine());
            UserExitFunction = in.readLine();
            DynamicLinkLibrary = in.readLine();

        }
        catch(Exception e) 
		{ 
            return false; 
        }
        return true;
    }

	public void SendResults() {
		out.println(errorCode); 
	}
}
