/*
 * Passes the session to the native APIGetAccessList and collects entries in accessList only
 * through addAccessList, which appends the current Buffer. SendResults writes errorCode and, on
 * success, the entry count followed by one entry per line.
 */
import java.util.Vector;

public class SajsAPIWBNewInit extends SajsAPIBase {
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public String Buffer;

	public Vector accessList;

	/**
	 * Starts empty, so a success with no addAccessList calls replies with a count of 0.
	 */
	public SajsAPIWBNewInit() {
		accessList = new Vector(5,10);
	}
 
	public native void APIGetAccessList(int session);

	public void addAccessList() {
		accessList.addElement (Buffer);
	}

	public boolean CAPICall() {
		APIGetAccessList(session);
		return true;
	}

	public boolean ReceiveParameters() {
		try { 
			session        		= Integer.parseInt(in.readLine());
		} catch(Exception e) { 
			return false; 
		}
		return true;
	}

	public void SendResults() {
		int size, i;
		out.println(errorCode);
		if (errorCode == 0 ) {
			size = accessList.size();
			out.println(size);
			for (i = 0; i < size; i++) {
				out.println(accessList.elementAt(i));
			}
		} else {
			return;
		}
	}
}
