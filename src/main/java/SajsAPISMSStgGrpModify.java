/**
 * Updates a storage group and changes which volumes it holds. CAPICall first updates the group's
 * name and type. For each volume to add, it associates the group with the volume's storage class
 * and then with the volume. For each volume to remove, it disassociates the volume and then its
 * storage class. All additions run before any removal, and the first failing step stops the rest
 * while earlier changes stay applied.
 */
public class SajsAPISMSStgGrpModify extends SajsAPIBase {

	static final String copyright =
	"IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
	+ "(c ) Copyright IBM Corp. 1994, 1999.\n"
	+ "Licensed Materials - Property of IBM\n"
	+ "All Rights Reserved.\n"
	+ "US Government Users Restricted Rights -\n"
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
	+ "Contract with IBM Corporation\n";

	public int smsHandle;
	public String name;
	public String entityName;
	public int type;
	public int noDisAssociates;
	public int noAssociates;
	public String associateList[], disAssociateList[];

	/**
	 * Cleared to 0 after the storage-class disassociation step, so this code alone does not end
	 * that loop.
	 */
	static final int ERRORSMS_ENTITY_ASSOCIATED = 9954;
	/**
	 * Cleared to 0 after the storage-class association step, so this code alone does not end that
	 * loop.
	 */
	static final int ERRORSMS_ALREADY_ASSOCIATED = 9958;

	public boolean CAPICall() {
		errorType = SAERR_SMS_TYPE;

		SajsSMSAPIEntityStorageGroup ent = new SajsSMSAPIEntityStorageGroup(); 
		ent.hLBOS = smsHandle;
		ent.EntityName = entityName;
		ent.StorageGrpName = name;
		ent.usStgGrpType = type;
		ent.SMSUpdateStorageGroup();
		errorCode = ent.errorCode;

		if ( errorCode != 0 ) {
			// If the update fails, no association or disassociation is attempted.
			return true;
		}

		for ( int i = 0;  i < noAssociates; i++ ) {

			SajsSMSAPIEntityVolume vent = new SajsSMSAPIEntityVolume(); 
			SajsSMSAPIAssociateEntity assoc = new SajsSMSAPIAssociateEntity();
			vent.hLBOS = smsHandle;
			vent.EntityName = associateList[i];
			// The query provides the storage class to link the group with.
			vent.SMSQueryVolume();
			errorCode = vent.errorCode;

			if ( errorCode != 0 ) {
				return true;
			}

			assoc.hLBOS = smsHandle;
			assoc.EntityName = entityName;
			assoc.smsEntityType = SMS_STGGRP;
			assoc.smsAssociateEntityType = SMS_STGCLASS;
			assoc.AssociateEntityName = vent.StorageClassName;
			assoc.SMSAssociateEntity();
			errorCode = assoc.errorCode;

			// Only the storage-class step forgives this code; the volume association that follows
			// treats every nonzero code as failure.
			if ( errorCode == ERRORSMS_ALREADY_ASSOCIATED )
			errorCode = 0;

			if ( errorCode != 0 ) {
				return false;
			}

			assoc.hLBOS = smsHandle;
			assoc.EntityName = entityName;
			assoc.smsEntityType = SMS_STGGRP;
			assoc.smsAssociateEntityType = SMS_VOLUME;
			assoc.AssociateEntityName = associateList[i];
			assoc.SMSAssociateEntity();
			errorCode = assoc.errorCode;

			if ( errorCode != 0 ) {
				return false;
			}
		}

		for ( int i = 0; i < noDisAssociates; i++ ) {

			SajsSMSAPIEntityVolume vent = new SajsSMSAPIEntityVolume(); 
			SajsSMSAPIDisassociateEntity assoc = new SajsSMSAPIDisassociateEntity();
			vent.hLBOS = smsHandle;
			vent.EntityName = disAssociateList[i];
			// The volume is queried before it is disassociated, so its storage class is known for
			// the second step.
			vent.SMSQueryVolume();
			errorCode = vent.errorCode;

			if ( errorCode != 0 ) {
				return true;
			}

			assoc.hLBOS = smsHandle;
			assoc.smsEntityType = SMS_STGGRP;
			assoc.EntityName = entityName;
			assoc.smsAssociateEntityType = SMS_VOLUME;
			assoc.AssociateEntityName = disAssociateList[i];
			assoc.SMSDisassociateEntity();
			errorCode = assoc.errorCode;

			// No error code is forgiven here, unlike in the storage-class step below.
			if ( errorCode != 0 ) {
				return false;
			}

			assoc.hLBOS = smsHandle;
			assoc.EntityName = entityName;
			assoc.smsEntityType = SMS_STGGRP;
			assoc.smsAssociateEntityType = SMS_STGCLASS;
			assoc.AssociateEntityName = vent.StorageClassName;
			assoc.SMSDisassociateEntity();
			errorCode = assoc.errorCode;

			if ( errorCode == ERRORSMS_ENTITY_ASSOCIATED )
			errorCode = 0;

			if ( errorCode != 0 ) {
				return false;
			}

		}
		return true;
	}

	public boolean ReceiveParameters() {
		try {
			smsHandle = Integer.parseInt( in.readLine() );
			entityName = in.readLine();
			name = in.readLine();
			type = Integer.parseInt( in.readLine() );
			// Each count line is followed by that many name lines, additions first; the input "1,
			// V1, 2, V2, V3" gives one addition and two removals. A negative count makes the array
			// allocation throw, and the method returns false.
			noAssociates = Integer.parseInt( in.readLine() );
			associateList = new String[noAssociates];
			for ( int i = 0; i < noAssociates; i++ )
			associateList[i] = in.readLine();
			noDisAssociates = Integer.parseInt( in.readLine() );
			disAssociateList = new String[noDisAssociates];
			for ( int i = 0; i < noDisAssociates; i++ )
			disAssociateList[i] = in.readLine();
		}
		catch (Exception e)
		{ return false; }
		return true;
	}
	public void SendResults() {
		out.println(errorCode);
	}
}
