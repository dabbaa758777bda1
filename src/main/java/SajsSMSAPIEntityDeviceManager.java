/**
 * Carries device manager settings for native query, create, update and delete calls that take no
 * arguments, so inputs and results pass through these fields.
 */
public class SajsSMSAPIEntityDeviceManager {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityDeviceManager() {
	}

	public native void SMSQueryDeviceManager();

	public native void SMSCreateDeviceManager();

	public native void SMSUpdateDeviceManager();

	public native void SMSDeleteDeviceManager();

	int hLBOS;

	String EntityName = "";

	/**
	 * Has no initializer, unlike the other String fields here, so it is null on a new object.
	 */
	String DevMgName;

	String DevMgDescription = "";

	String DevParameters = "";

	int lDevDriveList;

	int bDevEnable;

	int usDevMgrType;

	String Attribute = "";
	int errorCode = 0;

}
