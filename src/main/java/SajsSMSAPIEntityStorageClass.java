/**
 * Carries a storage class definition for native query, create, update and delete calls. The calls
 * take no arguments, so inputs and results pass through these fields, with each String starting
 * empty and each number at 0.
 */
public class SajsSMSAPIEntityStorageClass {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityStorageClass() {
	}

	public native void SMSQueryStorageClass();

	public native void SMSCreateStorageClass();

	public native void SMSUpdateStorageClass();

	public native void SMSDeleteStorageClass();

	int hLBOS;

	String EntityName = "";

	int ulAttributes;

	int lRemoteRetention;

	String StorageClassName = "";

	String ObjServerName = "";

	String RemoteCollectionName = "";

	String RemoteMgtClassName = "";

	String RemoteStgClassName = "";

	int usStgClsType;
	int errorCode = 0;

}
