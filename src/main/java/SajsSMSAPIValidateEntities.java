/**
 * Carries two entity names with their types and a validation type for a native validation query.
 * The query takes no arguments, so its inputs and errorCode pass through these fields.
 */
public class SajsSMSAPIValidateEntities {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIValidateEntities() {
	}

	public native void SMSQueryValidateEntities();

	int hLBOS;

	int smsEntityType;

	String EntityName = "";

	int smsValidationEntityType;

	String ValidationEntityName = "";

	int usValidationType;
	int errorCode = 0;

}
