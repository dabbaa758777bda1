/**
 * Deletes a storage group after removing its links. CAPICall asks for the volumes associated with
 * the group. For each one, it disassociates the volume, queries the volume for its storage class
 * and disassociates that class from the group. Only after every volume is handled does it delete
 * the group. Any failing step returns false with that error code and leaves earlier
 * disassociations in effect, and SendResults writes the code.
 */
public class SajsAPISMSStgGrpDelete extends SajsAPIBase {

	static final String copyright =
	"IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
	+ "(c ) Copyright IBM Corp. 1994, 1999.\n"
	+ "Licensed Materials - Property of IBM\n"
	+ "All Rights Reserved.\n"
	+ "US Government Users Restricted Rights -\n"
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
	+ "Contract with IBM Corporation\n";

	public int smsHandle;
	public String entityName;

	/**
	 * Treated as success in both disassociation steps, so this code alone does not stop the
	 * deletion.
	 */
	private static final int ERRORSMS_ENTITY_ASSOCIATED = 9954 ;
	public boolean CAPICall() {

		// Every error code set below is reported with the SMS error type.
		errorType = SAERR_SMS_TYPE; 
		SajsSMSAPIQueryAssociateEntity smsAPIQueryAssociateEntity = new SajsSMSAPIQueryAssociateEntity(); 
		// One disassociation object serves both steps for each volume, and its fields are set
		// fresh before each call.
		SajsSMSAPIDisassociateEntity smsAPIDisassociateEntity = new SajsSMSAPIDisassociateEntity();

		// Disassociate the volume from the storage group and disassociate
		// the storage class from the storage group.

		smsAPIQueryAssociateEntity.hLBOS = smsHandle;
		smsAPIQueryAssociateEntity.EntityName = entityName;
		smsAPIQueryAssociateEntity.smsEntityType = SMS_STGGRP;
		smsAPIQueryAssociateEntity.smsAssociatedEntityType = SMS_VOLUME;
		smsAPIQueryAssociateEntity.SMSQueryAssociateEntity();
		errorCode = smsAPIQueryAssociateEntity.errorCode;
		if ( errorCode != 0 ) {
			return false;
		}

		// The size is taken once from the query result; the loop does not change the list.
		int size = smsAPIQueryAssociateEntity.AssociateEntityList.size();

		for (int i=0; i < size ; i++ )  {
			smsAPIDisassociateEntity.hLBOS = smsHandle;
			smsAPIDisassociateEntity.smsEntityType = SMS_STGGRP;
			smsAPIDisassociateEntity.EntityName = entityName;
			smsAPIDisassociateEntity.smsAssociateEntityType = SMS_VOLUME;
			smsAPIDisassociateEntity.AssociateEntityName =
			(String)smsAPIQueryAssociateEntity.AssociateEntityList.elementAt(i);

			smsAPIDisassociateEntity.SMSDisassociateEntity();
			errorCode = smsAPIDisassociateEntity.errorCode;
			// Any other nonzero code ends the method before the group is deleted.
			if ( errorCode == ERRORSMS_ENTITY_ASSOCIATED )
			errorCode = 0;
			if ( errorCode != 0 ) {
				return false;
			}
			// Look up the volume's storage class and disassociate it from the storage group.
			SajsSMSAPIEntityVolume smsAPIEntityVolume = new SajsSMSAPIEntityVolume();
			smsAPIEntityVolume.hLBOS = smsHandle;
			smsAPIEntityVolume.EntityName =
			(String)smsAPIQueryAssociateEntity.AssociateEntityList.elementAt(i);

			// The volume is queried after it has been disassociated from the group, to find which
			// storage class to remove.
			smsAPIEntityVolume.SMSQueryVolume();
			errorCode = smsAPIEntityVolume.errorCode;
			if ( errorCode != 0 ) {
				return false;
			}
			smsAPIDisassociateEntity.hLBOS = smsHandle;
			smsAPIDisassociateEntity.EntityName = entityName;
			smsAPIDisassociateEntity.smsEntityType = SMS_STGGRP;
			smsAPIDisassociateEntity.smsAssociateEntityType = SMS_STGCLASS;
			smsAPIDisassociateEntity.AssociateEntityName = smsAPIEntityVolume.StorageClassName;
		
			smsAPIDisassociateEntity.SMSDisassociateEntity();
			errorCode = smsAPIDisassociateEntity.errorCode;
			if ( errorCode == ERRORSMS_ENTITY_ASSOCIATED )
			errorCode = 0;
			if ( errorCode != 0 ) {
				return false;
			}
		}

		// Delete the storage group.

		SajsSMSAPIEntityStorageGroup smsAPIEntityStorageGroup = new SajsSMSAPIEntityStorageGroup(); 
		// Reached only when every volume and its class were disassociated, or when the group had
		// no volumes and the loop ran zero times.
		smsAPIEntityStorageGroup.hLBOS = smsHandle;
		smsAPIEntityStorageGroup.EntityName = entityName;
		smsAPIEntityStorageGroup.SMSDeleteStorageGroup();
		errorCode = smsAPIEntityStorageGroup.errorCode;
		if ( errorCode != 0 ) {
			return false;
		}
		return true;
	}


	public boolean ReceiveParameters() {
		try {
			smsHandle = Integer.parseInt( in.readLine() );
			entityName = in.readLine();
		}
		catch (Exception e)
		{ return false; }
		return true;
	}

	public void SendResults() {
		out.println(errorCode);
	}
}
