/**
 * Queries the staging area for one SMS handle and reports its settings. CAPICall runs
 * SMSQueryStagingArea and, only on success, copies the staging name, ID, sizes and percent
 * thresholds into its fields. SendResults then writes the error code and, when it is 0, five
 * result lines.
 */
public class SajsAPISMSStagingAreaQuery extends SajsAPIBase {

	static final String copyright =
	"IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
	+ "(c ) Copyright IBM Corp. 1994, 1999.\n"
	+ "Licensed Materials - Property of IBM\n"
	+ "All Rights Reserved.\n"
	+ "US Government Users Restricted Rights -\n"
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
	+ "Contract with IBM Corporation\n";

	public int smsHandle;
	public String EntityName = "";
	public int usID;
	public double dSize;
	public double dSpaceUsed;
	public int usPercentStart;
	public int usPercentStop;

	public boolean CAPICall() {

		SajsSMSAPIEntityStagingArea smsAPIEntityStagingArea = new SajsSMSAPIEntityStagingArea(); 
		smsAPIEntityStagingArea.hLBOS = smsHandle;
		smsAPIEntityStagingArea.SMSQueryStagingArea();
		// On a failed query the earlier field values stay unchanged, and SendResults writes only
		// the code.
		if ( smsAPIEntityStagingArea.errorCode != 0 ) {
			errorCode = smsAPIEntityStagingArea.errorCode;
			errorType = SAERR_SMS_TYPE;
			return true;
		}
		// EntityName receives the staging name, which is the first value returned to the client.
		EntityName = smsAPIEntityStagingArea.StagingName;
		usID = smsAPIEntityStagingArea.usID;
		dSize= smsAPIEntityStagingArea.dSize;
		dSpaceUsed = smsAPIEntityStagingArea.dSpaceUsed;
		usPercentStart = smsAPIEntityStagingArea.usPercentStart;
		usPercentStop = smsAPIEntityStagingArea.usPercentStop;
		errorCode = 0;
		return true;
	}

	public boolean ReceiveParameters() {
		try {
			smsHandle = Integer.parseInt( in.readLine() );
		}
		catch (Exception e)
		{ return false; }
		return true;
	}

	public void SendResults() {
		out.println(errorCode);
		if (errorCode == 0) {
			out.println( EntityName );
			// Doubles print in Java's default form, so a whole size such as 100 is sent as 100.0.
			out.println( dSize );
			out.println( dSpaceUsed );
			out.println( usPercentStart );
			out.println( usPercentStop );
		}
	}
}
