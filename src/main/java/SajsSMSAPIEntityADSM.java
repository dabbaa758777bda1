/**
 * Carries one record of names, serial, size, free space and flags for four native calls: query,
 * create, update and delete. None of these calls takes an argument or returns a value, so the Java
 * side passes data to them only through this object's fields.
 */
public class SajsSMSAPIEntityADSM {
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+ "(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";

	/**
	 * Sets each of the ten String fields to an empty string instead of leaving it null, and resets
	 * errorCode; the int and double fields keep their defaults.
	 */
	public SajsSMSAPIEntityADSM() {
		EntityName = "";
		LogicalVolumeName = "";
		MountPoint = "";
		Path = "";
		DevMgrName = "";
		Label = "";
		ucStatus = "";
		OfflineLocation = "";
		VolLastReferencedDate = "";
		StorageClassName = "";
		errorCode = 0;
	}

	public native void SMSQueryADSM();

	public native void SMSCreateADSM();

	public native void SMSUpdateADSM();

	public native void SMSDeleteADSM();

	int hLBOS;

	String EntityName;

	String LogicalVolumeName;

	String MountPoint;

	String Path;

	int sDevMgrID;

	String DevMgrName;

	String Label;

	int ulSerial;

	double dSize;

	double dFreeSpace;

	int usNumSubDirs;

	String ucStatus;

	String OfflineLocation;

	String VolLastReferencedDate;

	String StorageClassName;

	int ulAttributes;

	/**
	 * Starts at 99 because field initializers run before the constructor body, and the constructor
	 * does not touch this field; the other number fields start at 0.
	 */
	int usMediaType = 99;
	int errorCode = 0;
}
