/**
 * Reads a request to create a UT server, passes it to the native APICreateUTServer and answers
 * with the error code. Before the call, CAPICall stores the lengths of the two transaction IDs,
 * using 0 when an ID is null, as it is when readLine hit end of input. These lengths and the IDs
 * stay in public fields and are not arguments of the native call.
 */
public class SajsAPIUTServer extends SajsAPIBase {
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public String HostName = "";  
	public String Platform ="";
	public int	  UTPortNumber; 
	public int	  Protocol;
	public String UTName ="";
	public String   		  UTtransactionID ="";     
	public String   		  UTCICStransactionID ="";	 
	public int			  UTtransID_len;				
	public int    	          UTCICStransID_len;	
  
	public native void APICreateUTServer(int session,String utName, String hostName, int utPortNumber, String platform, int protocol);

	public boolean CAPICall() {
		if( UTCICStransactionID == null ) {
			UTCICStransID_len = 0;
		} else {
			UTCICStransID_len = UTCICStransactionID.length();
		}

		if( UTtransactionID == null ) {
			UTtransID_len = 0;
		} else {
			UTtransID_len = UTtransactionID.length();
		}

		try {
			APICreateUTServer(session, UTName , HostName, UTPortNumber, Platform, Protocol);
		} catch(Exception e) {
			System.out.println("APICreateUTServer: " + e);
			errorCode = serverCOMMUNICATIONERROR;
		}
		return true;
	}

	public boolean ReceiveParameters() {
		try {
			session = Integer.parseInt(in.readLine());
			UTName	= in.readLine();
			HostName  = in.readLine();
			UTPortNumber  = Integer.parseInt(in.readLine());  
			Protocol = Integer.parseInt(in.readLine());
			Platform  = in.readLine();
			UTtransactionID  = in.readLine();   
			UTCICStransactionID = in.readLine();

		} catch(Exception e) { 
			return false; 
		}

		return true;
	}													

	public void SendResults() {
		out.println(errorCode); }
}
