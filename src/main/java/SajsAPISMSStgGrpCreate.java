/**
 * Creates a storage group and attaches a list of volumes to it. ReceiveParameters reads the
 * handle, the group names, the type and a counted volume list. CAPICall creates the group, then
 * for each volume looks up its storage class and associates the group first with that class and
 * then with the volume itself. The first failing step stops the work and leaves earlier steps in
 * place, and SendResults returns the last error code.
 */
public class SajsAPISMSStgGrpCreate extends SajsAPIBase {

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
	public int noVolumes;
	public String volumeList[] ;
	/**
	 * Cleared to 0 after the storage-class association, so this code alone does not end the loop.
	 */
	static final int ERRORSMS_ALREADY_ASSOCIATED = 9958;

	public boolean CAPICall() {

		// Set before any call, so every error code from this method is reported as an SMS error.
		errorType = SAERR_SMS_TYPE;

		// Create a storage group.
		SajsSMSAPIEntityStorageGroup smsAPIEntityStorageGroup = new SajsSMSAPIEntityStorageGroup(); 
		smsAPIEntityStorageGroup.hLBOS = smsHandle;
		smsAPIEntityStorageGroup.EntityName = entityName;
		smsAPIEntityStorageGroup.StorageGrpName = name;
		smsAPIEntityStorageGroup.usStgGrpType = type;
		smsAPIEntityStorageGroup.SMSCreateStorageGroup();
		errorCode = smsAPIEntityStorageGroup.errorCode;

		// No volume is processed if the group could not be created.
		if ( errorCode != 0 ) {
			return false;
		}

		// Associate every volume to the new storage group
		for ( int i = 0; i < noVolumes; i++ ) {

			SajsSMSAPIAssociateEntity smsAPIAssociateEntity = new SajsSMSAPIAssociateEntity();
			SajsSMSAPIEntityVolume smsAPIEntityVolume = new SajsSMSAPIEntityVolume();

			// First, we need to query the storage class for the volume.
			smsAPIEntityVolume.hLBOS = smsHandle;
			smsAPIEntityVolume.EntityName = volumeList[i];
			// The volume query supplies StorageClassName, which the association below needs.
			smsAPIEntityVolume.SMSQueryVolume();
			errorCode = smsAPIEntityVolume.errorCode;

			if ( errorCode != 0 ) {
				return true;
			}

			// Associate the storage group to the storage class assoc. with the vol.

			smsAPIAssociateEntity.hLBOS = smsHandle;
			smsAPIAssociateEntity.EntityName = entityName;
			smsAPIAssociateEntity.smsEntityType = SMS_STGGRP;
			smsAPIAssociateEntity.smsAssociateEntityType = SMS_STGCLASS;
			smsAPIAssociateEntity.AssociateEntityName = smsAPIEntityVolume.StorageClassName ;
			smsAPIAssociateEntity.SMSAssociateEntity();
			errorCode = smsAPIAssociateEntity.errorCode;

			// Only this code is forgiven; any other nonzero result stops the loop before the
			// volume association.
			if ( errorCode == ERRORSMS_ALREADY_ASSOCIATED ) {
				errorCode = 0;
			}

			if ( errorCode != 0 ) {
				return false;
			}

			// Associate the storage group to the volume.
			smsAPIAssociateEntity.hLBOS = smsHandle;
			smsAPIAssociateEntity.EntityName = entityName;
			smsAPIAssociateEntity.smsEntityType = SMS_STGGRP;
			smsAPIAssociateEntity.smsAssociateEntityType = SMS_VOLUME;
			smsAPIAssociateEntity.AssociateEntityName = volumeList[i];
			smsAPIAssociateEntity.SMSAssociateEntity();
			errorCode = smsAPIAssociateEntity.errorCode;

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
			// The count decides how many further lines are read as volume names, so a count of 2
			// reads two more lines. A negative count makes the array allocation throw, and the
			// method returns false.
			noVolumes = Integer.parseInt( in.readLine() );
			volumeList = new String[noVolumes];
			for ( int i = 0; i < noVolumes; i++ )
			volumeList[i] = in.readLine();
		}
		catch (Exception e)
		{ return false; }
		return true;
	}
	public void SendResults() {
		out.println(errorCode);
	}
}
