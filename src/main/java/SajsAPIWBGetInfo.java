/*
 * Asks the native APIGetWorkBasketInfo about the workbasket named in the request and writes the
 * result fields back as lines. None of those fields is assigned by this class's Java code, so
 * SendResults prints whatever they hold after CAPICall. AccessList grows only through
 * addAccessList.
 */
import java.util.Vector;

public class SajsAPIWBGetInfo extends SajsAPIBase {
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public String Name;
	public String Buffer;
	public String ACListName;
	public String UserFunc;
	public String DynamicLib;
	public String UserExitFunction;
	public String DynamicLinkLibrary;
	public int NumberOfItems;
	public int Overload;
	public int RemoveAfterIndex;
	public int SystemControl;
	public Vector AccessList;


	public SajsAPIWBGetInfo() {
		AccessList = new Vector();
	}

	public native void APIGetWorkBasketInfo(int session, String name);

	/**
	 * Each call appends Buffer as it stands at that moment, so Buffer must be set before each
	 * call; the vector is never cleared.
	 */
	public void addAccessList() {
		AccessList.addElement (Buffer);
	}
                            

	public boolean CAPICall() {
		APIGetWorkBasketInfo(session, Name);
		return true;
	}
										    
	public boolean ReceiveParameters() {
		try {
			session  	= Integer.parseInt(in.readLine());
			Name		= in.readLine(); 
		} catch(Exception e) { 
			return false; 
		}
		return true;
	}	  

	public void SendResults() {  
		// On success the order is ACListName, UserFunc, DynamicLib, the four counters, the
		// access-list count and names, then UserExitFunction and DynamicLinkLibrary; on error only
		// the code is sent.
		out.println(errorCode);
		if (errorCode == 0 ) {
			int size, i;
			out.println(ACListName);
			out.println(UserFunc);
			out.println(DynamicLib);
			out.println(NumberOfItems);
			out.println(RemoveAfterIndex);
			out.println(SystemControl);
			out.println(Overload);
			size = AccessList.size();
			out.println(size);
			for (i = 0; i < size; i++) {  
				out.println(AccessList.elementAt(i));
			}  
			out.println(UserExitFunction);
			out.println(DynamicLinkLibrary);
		} else {
			return;
		}
	}
}
