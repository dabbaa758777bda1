/**
 * Carries a volume record of names, serial, size, free space and flags for native query, create,
 * update and delete calls. The calls take no arguments, so the Java side passes data only through
 * these fields.
 */
public class SajsSMSAPIEntityVolume {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityVolume() {
	}

	public native void SMSQueryVolume();

	public native void SMSCreateVolume();

	public native void SMSUpdateVolume();

	public native void SMSDeleteVolume();

	int hLBOS;

	String EntityName = "";

	String LogicalVolumeName = "";

	String MountPoint = "";

	String Path = "";

	int sDevMgrID;

	String DevMgrName = "";

	String Label = "";

	int ulSerial;

	double dSize;

	double dFreeSpace;

	/**
	 * Attributes and ulAttributes are separate fields; setting one leaves the other unchanged.
	 */
	int Attributes;
	int usNumSubDirs;

	String ucStatus = "";

	String OfflineLocation = "";

	String VolLastReferencedDate = "";

	String StorageClassName = "";

	int ulAttributes;

	int usMediaType;
	int errorCode = 0;

}
