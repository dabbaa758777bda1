/**
 * Holds the int fields used by a native drive-information call; SMSDriveInfo takes no arguments
 * and returns nothing, so the Java side passes data to it only through these fields, and errorCode
 * starts at 0.
 */
public class SajsSMSAPIDriveInfo {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";

	public SajsSMSAPIDriveInfo() {
	}
	public native void SMSDriveInfo();
	int hLBOS;
	int driveInfo;
	int errorCode = 0;
}
