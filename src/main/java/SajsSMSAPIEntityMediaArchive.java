/**
 * Carries a record of names, serial, size, free space and flags for native query, create, update
 * and delete calls. The calls take no arguments and return nothing, so values reach them and come
 * back only through these fields.
 */
public class SajsSMSAPIEntityMediaArchive {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityMediaArchive() {
	}

	public native void SMSQueryMediaArchive();

	public native void SMSCreateMediaArchive();

	public native void SMSUpdateMediaArchive();

	public native void SMSDeleteMediaArchive();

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

	int usNumSubDirs;

	String ucStatus = "";

	String OfflineLocation = "";

	String VolLastReferencedDate = "";

	String StorageClassName = "";

	int ulAttributes;

	/**
	 * Starts at 0 here, while the ADSM record initializes the same-named field to 99.
	 */
	int usMediaType;
	int errorCode = 0;

}
