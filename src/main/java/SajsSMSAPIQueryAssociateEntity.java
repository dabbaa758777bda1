/*
 * Collects entity names associated with one entity, identified by EntityName and the two type
 * fields, via a native query. Each name is placed in Buffer and appended with addAssociateEntity.
 */
import java.util.Vector;

public class SajsSMSAPIQueryAssociateEntity {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";

	public SajsSMSAPIQueryAssociateEntity() {
	}

	public native void SMSQueryAssociateEntity();

	Vector AssociateEntityList = new Vector(5, 10);

	int hLBOS;

	int smsEntityType;

	public String Buffer = "";

	/**
	 * Appends Buffer's current reference; Buffer keeps its value until it is reassigned, so
	 * repeated calls add duplicates.
	 */
	public void addAssociateEntity() {
		this.AssociateEntityList.addElement(Buffer);

	}

	int smsAssociatedEntityType;

	String EntityName = "";

	int errorCode = 0;
}
