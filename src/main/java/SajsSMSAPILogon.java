/**
 * Holds logon credentials and flags for a native logon call that takes no arguments. UserID,
 * Password and ServName start empty, and the int fields start at 0.
 */
public class SajsSMSAPILogon {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPILogon() {
	}

	public native void SMSLogon();

	int hLBOS;

	String UserID = "";

	String Password = "";

	String ServName = "";

	int Attributes;

	int bMedia;

	int bAdsm;

	int bVolume;

	int bFileSystem;
	int errorCode = 0;

}
