/**
 * Carries media server settings for native query and update calls; there are no create or delete
 * calls. Both calls take no arguments, so data passes through these fields, with Strings starting
 * empty and numbers at 0.
 */
public class SajsSMSAPIEntityMediaServer {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityMediaServer() {
	}

	public native void SMSQueryMediaServer();

	public native void SMSUpdateMediaServer();

	int hLBOS;

	String EntityName = "";

	String StaServerName = "";

	String StaServerType = "";

	String StaMediaGroup = "";

	int usID;

	double dSize;

	double dSpaceUsed;

	int usPercentStart;

	int usPercentStop;

	int cbStruct;

	int lPortNumber;
	int errorCode = 0;

}
