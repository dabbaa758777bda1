/*------------------------------------------------*/

public class

SajsAPISMSADSMCreate

		extends SajsAPIBase

{
	static final String copyright =

			"Examplesoft Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
			"(c ) Copyright Examplesoft Ltd. 1994, 1999.\n" +
			"Licensed Materials - Property of Examplesoft\n" +
			"All Rights Reserved.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with Examplesoft Ltd.\n";
	/**
	 * Error code from the associate call that counts as success, so a group that is already linked
	 * is treated as done.
	 */
	public static final int ERRORSMS_ALREADY_ASSOCIATED = 9958;
	/**
	 * ReceiveParameters makes sure strPrefixName carries this prefix and strName does not.
	 */
	public static final String ADSMPREFIX = "ADSM: ";
	
// Parameter from the Caller.
	
	public String strPrefixName;
	public int smsHandle;
	public String strVol_Status;
	public String name;
	public String migrationPolicy;
	public String storageGroup;
	public String strName;
	public String strStorageClass;
	public String []saAssocStgGrp;
	public int nAssocStgGrp;
        
/*--------------------------------------------------------*/

	public boolean
	CAPICall()

	{
		// Marks any errorCode set below as coming from the SMS layer.
		errorType = SAERR_SMS_TYPE;

        SajsSMSAPIEntityADSM entityADSMCreate;
        SajsSMSAPIAssociateEntity smsAssociateEntity;
        int i;

        // Create ADSM Storage
        entityADSMCreate = new SajsSMSAPIEntityADSM();
		entityADSMCreate.hLBOS = smsHandle;       /* OBS Handle      */
        // The prefixed name serves as the entity name, mount point and label, and the bare name as
        // the path. For example, the input "ADSM: vol1" or "vol1" gives strPrefixName "ADSM: vol1"
        // and Path "vol1".
        entityADSMCreate.EntityName  = strPrefixName;   /* ADSM Name       */
        entityADSMCreate.MountPoint  = strPrefixName;   /* Mount Point Name*/
        entityADSMCreate.Path          = strName;           /* Path            */
        entityADSMCreate.Label         = strPrefixName;		/* same as Vol name*/
        entityADSMCreate.StorageClassName = strStorageClass;
		// Status "A" is sent as "U", and any other status passes through unchanged; strVol_Status
		// must not be null here, or equals throws.
		if(strVol_Status.equals("A"))
            entityADSMCreate.ucStatus  = "U";
		else 
            entityADSMCreate.ucStatus  = strVol_Status;   /* Status          */
		entityADSMCreate.usNumSubDirs = 1;              
        entityADSMCreate.SMSCreateADSM();

		// If there is error from creating ADSM, return the error.
		if(entityADSMCreate.errorCode != 0)
            {
			// A failed create stops the call before any association is tried.
			errorCode = entityADSMCreate.errorCode;
            return true;
            }
        // Associate Storage Group with the new ADSM Storage
		smsAssociateEntity = new SajsSMSAPIAssociateEntity();
			
		// The first pass links each listed storage group with the storage class, reusing one
		// helper and setting all its fields on each turn. With nAssocStgGrp 0 both loops are
		// skipped and only the create is done.
		for(i=0; i<nAssocStgGrp; i++)
			{
			smsAssociateEntity.hLBOS = smsHandle;
			smsAssociateEntity.smsEntityType = SMS_STGGRP;
			smsAssociateEntity.EntityName = saAssocStgGrp[i];
			smsAssociateEntity.smsAssociateEntityType = SMS_STGCLASS;
			smsAssociateEntity.AssociateEntityName = strStorageClass;
			smsAssociateEntity.SMSAssociateEntity();

			// An existing association is not an error.
			if(smsAssociateEntity.errorCode != 0  && 
                    smsAssociateEntity.errorCode != ERRORSMS_ALREADY_ASSOCIATED)
				{
				errorCode = smsAssociateEntity.errorCode;
				return true;
				}
			}
		// Associate Storage Group with the new ADSM Volume
		for(i=0; i<nAssocStgGrp; i++)
			{
			// The second pass links each group with the new volume by its prefixed name. It runs
			// only after every class link succeeded or already existed. A failure returns at once
			// and leaves the created entity and any earlier links in place.
			smsAssociateEntity.hLBOS = smsHandle;
			smsAssociateEntity.smsEntityType = SMS_STGGRP;
			smsAssociateEntity.EntityName = saAssocStgGrp[i];
			smsAssociateEntity.smsAssociateEntityType = SMS_VOLUME;
			smsAssociateEntity.AssociateEntityName = strPrefixName;
			smsAssociateEntity.SMSAssociateEntity();

			// An existing association is not an error.
			if(smsAssociateEntity.errorCode != 0 && 
                    smsAssociateEntity.errorCode != ERRORSMS_ALREADY_ASSOCIATED)
				{
				errorCode = smsAssociateEntity.errorCode;
				return true;
				}
			}
		// Reached only when the create and every association ended with 0 or
		// ERRORSMS_ALREADY_ASSOCIATED, so that code is never passed on to the client.
		errorCode = 0;
		return true;
	}


/*--------------------*/

	public boolean
	ReceiveParameters()

/*--------------------*/
	{
		// Reads the handle, name, status, storage class and group count, then that many group
		// names; a line that fails to parse as a number makes this return false.
		try {
			smsHandle = Integer.parseInt(in.readLine());
			strName = in.readLine();
			if(strName.startsWith(ADSMPREFIX))
				{
				strPrefixName = strName;
				strName = strName.substring(ADSMPREFIX.length());
				}
			else
				{
				strPrefixName = ADSMPREFIX.concat(strName);
				}
			strVol_Status = in.readLine();
			strStorageClass = in.readLine();
			nAssocStgGrp = Integer.parseInt(in.readLine());
			// With a count of 0 or less no array is made and no group lines are read.
			if(nAssocStgGrp>0)
				{
				saAssocStgGrp = new String[nAssocStgGrp];
				for(int i=0; i<nAssocStgGrp; i++)
					{
					saAssocStgGrp[i] = in.readLine();
					}
				}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/*----------------*/

	public void
	SendResults()

	/*----------------*/
	{
		out.println(errorCode);            /* Set the error code   */
	}
}
