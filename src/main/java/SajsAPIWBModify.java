/**
 * Reads a workbasket change as nine lines, passes it to the native APIModifyWorkbasket and replies
 * with errorCode alone, which CAPICall leaves as the native call set it.
 */
public class SajsAPIWBModify extends SajsAPIBase {
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public String WBName;
	public String AccessListName;

	public String NewName;
	public int RAIndex;
	public int SControl;
	public int SOLoad;
	public String UserExitFunction;
	public String DynamicLinkLibrary;
	public String Buffer;
	public int index;  

	public native void APIModifyWorkbasket(int session, String wbName, String newName, int raIndex, int sControl, int soLoad, String accessListName, String userExitFunction, String dynamicLinkLibrary);

	public boolean CAPICall() {
		// AccessListName is read third but passed seventh, and NewName is read fourth but passed
		// third.
		APIModifyWorkbasket(session, WBName, NewName, RAIndex, SControl, SOLoad, AccessListName, UserExitFunction, DynamicLinkLibrary);
		return true;
	}

	public boolean ReceiveParameters() {
        try
        {
            // The read order is session, current name, access list, new name, remove-after index,
            // system control, overload, user exit function and library. A non-numeric or missing
            // numeric line returns false, while a missing text line gives null.
            session 	 = Integer.parseInt(in.readLine());
            WBName 		 = in.readLine();
            AccessListName	 = in.readLine();
		    NewName    		= in.readLine();
			RAIndex 		= Integer.parseInt(in.readLine());
			SControl 		= Integer.parseInt(in.readLine());
			SOLoad 		= Integer.parseInt(in.readLine());
			UserExitFunction	= in.readLine();
			DynamicLinkLibrary 	= in.readLine();
		} catch(Exception e) { 
			return false; 
		}
		return true;
	}

	public void SendResults() {
		out.println(errorCode); 
	}
}
