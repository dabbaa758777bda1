/**
 * Holds the int fields used by a native logoff call that takes no arguments and returns nothing;
 * errorCode starts at 0.
 */
public class SajsSMSAPILogoff {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPILogoff() {
	}

	public native void SMSLogoff();

	int hLBOS;
	int errorCode = 0;

}
