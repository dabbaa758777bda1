/**
 * Passes the session and name from the request to the native APIDeleteWorkbasket, then replies
 * with the single errorCode line. ReceiveParameters returns false when the session line is missing
 * or not a number; a missing name line leaves name null.
 */
public class SajsAPIWBDelete extends SajsAPIBase {
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public String name;

	public native void APIDeleteWorkbasket(int session, String name);
							   
	public boolean CAPICall() {
		APIDeleteWorkbasket(session, name);
		return true;
	}
	 
	public boolean ReceiveParameters() {
		try {
			session  = Integer.parseInt(in.readLine());
			name = in.readLine();     
		} catch(Exception e) { 
			return false; 
		}
		return true;
	}									

	public void SendResults() {
		out.println(errorCode); 
	}
}
