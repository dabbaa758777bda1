/**
 * Carries the names used by native query, create, update and delete calls for a collection entry.
 * The calls take no arguments and return nothing, so inputs and results pass through these fields.
 * Each String starts empty and errorCode starts at 0.
 */
public class SajsSMSAPIEntityCollection {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";
	public SajsSMSAPIEntityCollection() {
	}

	public native void SMSQueryCollection();

	public native void SMSCreateCollection();

	public native void SMSUpdateCollection();

	public native void SMSDeleteCollection();

	int hLBOS;

	String EntityName = "";

	String CollectionName = "";

	String MgtClassName = "";

	String StgGroupName = "";
	int errorCode = 0;
}
