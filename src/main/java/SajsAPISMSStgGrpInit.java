/**
 * Lists volume labels with their storage class and status. CAPICall fetches the label list, drops
 * blank names, queries each remaining volume and fills three parallel arrays. SendResults writes
 * the error code and, on success, the type, the count and three lines per volume.
 */
public class SajsAPISMSStgGrpInit  extends SajsAPIBase {

	static final String copyright =
	"IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
	+ "(c ) Copyright IBM Corp. 1994, 1999.\n"
	+ "Licensed Materials - Property of IBM\n"
	+ "All Rights Reserved.\n"
	+ "US Government Users Restricted Rights -\n"
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
	+ "Contract with IBM Corporation\n";

	public int smsHandle;
	public int type;


	public int noVolumes;
	public String volumeList[], storageList[], statusList[];
	public boolean CAPICall() {
		errorType = SAERR_SMS_TYPE;
		// The type is fixed to 2 rather than read from input.
		type = 2;

		SajsSMSAPILabelList smsAPILabelList = new SajsSMSAPILabelList(); 
		smsAPILabelList.hLBOS = smsHandle;
		smsAPILabelList.SMSLabelList();
		errorCode =  smsAPILabelList.errorCode;
		if ( errorCode != 0 ) {
			return false;
		}

		noVolumes = smsAPILabelList.LabelList.size();
		volumeList = new String[noVolumes];
		storageList = new String[noVolumes];
		statusList = new String[noVolumes];

		// When a blank name is removed, the vector shifts down and i steps back, so the next name
		// lands in the same slot. For example, ["A"," ","B"] keeps "A" at 0, removes the blank,
		// reduces noVolumes to 2 and stores "B" at 1. The arrays keep their original length, but
		// only the first noVolumes slots are filled and sent.
		for ( int i = 0; i < noVolumes; i++ ) {

			SajsSMSAPIEntityVolume nameEnt = new SajsSMSAPIEntityVolume(); 

			volumeList[i] = (String) smsAPILabelList.LabelList.elementAt(i);

			// Blank volume names are dropped from the count.
			if( volumeList[i] == null || volumeList[i].trim().equals("") ) {
				noVolumes = noVolumes - 1;
				smsAPILabelList.LabelList.removeElementAt(i);
				i = i - 1;
			}
			else {


				nameEnt.hLBOS = smsHandle;
				nameEnt.EntityName = volumeList[i];
				nameEnt.SMSQueryVolume();
				errorCode = nameEnt.errorCode;

				if ( errorCode != 0 ) {
					return false;
				}

				// A missing or empty status is sent as "X", so the client always gets a non-empty
				// status line.
				if ( nameEnt.ucStatus == null || nameEnt.ucStatus.length() == 0 ){
					statusList[i] = "X";
				}
				else {
					statusList[i] = nameEnt.ucStatus;
				}

				storageList[i] = nameEnt.StorageClassName;
			}

		}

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
			out.println(type);
			out.println(noVolumes);
			for ( int i = 0; i < noVolumes; i++ ) {
				out.println(volumeList[i]);
				out.println(storageList[i]);
				out.println(statusList[i]);
			}
		}
	}
}
