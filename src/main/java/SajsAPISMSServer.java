/**
 * Forwards a request to create an SMS server to a native method. ReceiveParameters reads the
 * session handle and the server settings from input lines. CAPICall passes them to the native
 * APICreateSMSServer, and SendResults writes back the resulting error code. ReceiveParameters has
 * to run first, because CAPICall reads only the fields it fills.
 */
public class SajsAPISMSServer extends SajsAPIBase {

	static final String copyright =
	"IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
	+ "(c ) Copyright IBM Corp. 1994, 1999.\n"
	+ "Licensed Materials - Property of IBM\n"
	+ "All Rights Reserved.\n"
	+ "US Government Users Restricted Rights -\n"
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
	+ "Contract with IBM Corporation\n";

	public int session;
	public String HostName = "";
	public String Platform = "";
	public int PortNumber;
	public int Protocol;
	public String SMSName = "";
	public String SMStransactionID = "";
	public String LogicalUnitName = "";
	public String SMSCICStransactionID = "";
	public int SMStransID_len, SMSCICStransID_len;

	/**
	 * Declared native, so its body is not Java; CAPICall catches any exception it raises.
	 */
	public native void APICreateSMSServer ( int session_handle,
	String smsName,
	String hostName,
	int portNumber,
	String platform,
	int protocol);

	public boolean CAPICall() {
		// A null transaction ID counts as length 0 instead of throwing on length().
		if (SMSCICStransactionID == null) SMSCICStransID_len = 0;
		else SMSCICStransID_len = SMSCICStransactionID.length();
		if (SMStransactionID == null) SMStransID_len = 0;
		else SMStransID_len = SMStransactionID.length();

		// An exception from the native call becomes serverCOMMUNICATIONERROR, so the method still
		// returns true and the error reaches the client through SendResults.
		try {
			APICreateSMSServer(session, SMSName, HostName, PortNumber, Platform,
			Protocol);
		}

		catch(Exception s){
			System.out.println("APICreateSMSServer: " + s);
			errorCode = serverCOMMUNICATIONERROR;
		}
		return true;
	}

	public boolean ReceiveParameters() {
		try{
			// Eight lines are read in this fixed order; a missing or non-numeric line in a numeric
			// position makes parseInt throw, and the method returns false.
			session = Integer.parseInt(in.readLine());
			HostName = in.readLine();
			SMSName = in.readLine();
			PortNumber = Integer.parseInt(in.readLine());
			Protocol = Integer.parseInt(in.readLine());
			Platform = in.readLine();
			SMStransactionID = in.readLine();
			SMSCICStransactionID = in.readLine();
		}
		catch (Exception e)
		{ return false; }
		return true;
	}

	public void SendResults() {
		out.println(errorCode);
		if (errorCode != 0)
		System.out.println("error Msg = " + errorMsg);
	}
}
