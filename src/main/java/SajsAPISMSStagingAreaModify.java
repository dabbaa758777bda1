/**
 * Updates an SMS staging area. ReceiveParameters reads the handle, the names, the sizes and the
 * percent thresholds. CAPICall copies them onto a SajsSMSAPIEntityStagingArea and calls
 * SMSUpdateStagingArea, and SendResults returns only the resulting error code.
 */
public class SajsAPISMSStagingAreaModify extends SajsAPIBase {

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
	public String StagingName = "";
	public int usID;
	public double dSize;
	public double dSpaceUsed;
	public int usPercentStart;
	public int usPercentStop;

	public boolean CAPICall() {
		SajsSMSAPIEntityStagingArea smsAPIEntityStagingArea = new SajsSMSAPIEntityStagingArea(); 
		smsAPIEntityStagingArea.hLBOS = smsHandle;
		smsAPIEntityStagingArea.EntityName = EntityName;
		smsAPIEntityStagingArea.StagingName = StagingName;
		smsAPIEntityStagingArea.dSize= dSize;
		smsAPIEntityStagingArea.dSpaceUsed = dSpaceUsed;
		smsAPIEntityStagingArea.usPercentStart = usPercentStart;
		smsAPIEntityStagingArea.usPercentStop = usPercentStop;
		smsAPIEntityStagingArea.usID = usID;
		// The entity's errorCode is copied back, and errorType is set to the SMS type whether or
		// not the update failed, so a zero code reports success.
		smsAPIEntityStagingArea.SMSUpdateStagingArea();
		errorCode = smsAPIEntityStagingArea.errorCode;
		errorType = SAERR_SMS_TYPE;
		return true;
	}


	public boolean ReceiveParameters() {
		try {
			smsHandle = Integer.parseInt(in.readLine());
			EntityName = in.readLine();
			StagingName = in.readLine();
			// Sizes are parsed as doubles, so an input such as "1024.5" is accepted, while the
			// percent values must be whole integers.
			dSize = Double.parseDouble(in.readLine());
			dSpaceUsed = Double.parseDouble(in.readLine());
			usPercentStart = Integer.parseInt(in.readLine());
			usPercentStop = Integer.parseInt(in.readLine());
			// The ID is not read from input, so every update uses 1.
			usID = 1;
		}
		catch (Exception e)
		{ return false; }
		return true;
	}

	public void SendResults() {
		out.println(errorCode);
	}
}
