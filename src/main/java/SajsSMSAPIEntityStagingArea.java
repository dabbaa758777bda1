/**
 * Carries staging area settings for native query and update calls that take no arguments, so data
 * passes only through these fields; there are no create or delete calls.
 */
public class SajsSMSAPIEntityStagingArea {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityStagingArea() {
	}

	public native void SMSQueryStagingArea();

	public native void SMSUpdateStagingArea();

	int hLBOS;

	String EntityName = "";

	int usID;

	String StagingName = "";

	double dSize;

	double dSpaceUsed;

	int usPercentStart;

	int usPercentStop;
	int errorCode = 0;

}
