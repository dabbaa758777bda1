/**
 * Carries a record of names, serial, size, free space and flags for native query, create, update
 * and delete calls. The calls have no arguments or return values, so these fields are the Java
 * side's only channel for their data.
 */
public class SajsSMSAPIEntityFileSystem {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityFileSystem() {
	}

	public native void SMSQueryFileSystem();

	public native void SMSCreateFileSystem();

	public native void SMSUpdateFileSystem();

	public native void SMSDeleteFileSystem();

	int hLBOS;

	/**
	 * Has no initializer, so it is null on a new object while the other String fields start empty.
	 */
	String EntityName;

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

	int usMediaType;
	int errorCode = 0;

}
