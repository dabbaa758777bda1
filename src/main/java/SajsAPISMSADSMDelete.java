/*------------------------------------------------*/

public class

SajsAPISMSADSMDelete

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
	 * Code reported when the volume list has exactly one entry, refusing the delete.
	 */
	static final int ERRORSMS_ENTITY_ASSOCIATED = 9954;
	public static final String ADSMPREFIX = "ADSM: ";

	public String strPrefixName;
	public int smsHandle;
	public String strName;

/*--------------------------------------------------------*/

	public boolean
	CAPICall()

	{

            // Marks any errorCode set below as coming from the SMS layer.
            errorType = SAERR_SMS_TYPE;

            SajsSMSAPIVolumeList volumeList;
            SajsSMSAPIEntityADSM entityADSMDelete;

// First get the list of volumes.
            volumeList = new SajsSMSAPIVolumeList();
            volumeList.hLBOS = smsHandle;
            volumeList.SMSVolumeList();
            // A failed volume listing ends the call with its code before anything is deleted.
            if(volumeList.errorCode != 0)
                {
                errorCode = volumeList.errorCode;
                return true;
                }

// If only one volume remains, the ADSM Storage cannot be deleted.
            if(volumeList.VolumeList.size() == 1)
                {
		// The check uses the size of the whole volume list for the handle, so an empty list (size
		// 0) does not block the delete.
		errorCode = ERRORSMS_ENTITY_ASSOCIATED;
		return true;
            }

// Delete the Associate Volume to the ADSM Storage.
            entityADSMDelete = new SajsSMSAPIEntityADSM();
            // Same name split as on create: the prefixed name for the entity name, mount point and
            // label, and the bare name for the path.
            entityADSMDelete.hLBOS = smsHandle;
            entityADSMDelete.EntityName = strPrefixName;
            entityADSMDelete.MountPoint = strPrefixName;
            entityADSMDelete.Path = strName;
            entityADSMDelete.Label = strPrefixName;
            entityADSMDelete.SMSDeleteADSM();

// Pass the error code (0 if success; !=0 if not).
            errorCode = entityADSMDelete.errorCode;

            return true;

    }



/*--------------------*/

    public boolean
    ReceiveParameters()

/*--------------------*/
    {
		try {
			smsHandle = Integer.parseInt(in.readLine());
			strName = in.readLine();
			// For example, "ADSM: v2" keeps strPrefixName "ADSM: v2" and gives strName "v2", and
			// "v2" gives the same pair; an input of just the prefix leaves strName empty.
			if(strName.startsWith(ADSMPREFIX))
				{
				strPrefixName = strName;
				strName = strName.substring(ADSMPREFIX.length());
				}
			else
				{
				strPrefixName = ADSMPREFIX.concat(strName);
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
