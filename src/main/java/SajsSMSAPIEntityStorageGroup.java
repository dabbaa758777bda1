/**
 * Carries a storage group's name and type for native query, create, update and delete calls. The
 * calls take no arguments and return nothing, so data passes through these fields.
 */
public class SajsSMSAPIEntityStorageGroup {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityStorageGroup() {
	}

	public native void SMSQueryStorageGroup();

	public native void SMSCreateStorageGroup();

	public native void SMSUpdateStorageGroup();

	public native void SMSDeleteStorageGroup();

	int hLBOS;

	String EntityName = "";

	String StorageGrpName = "";

	int usStgGrpType;
	int errorCode = 0;

}
