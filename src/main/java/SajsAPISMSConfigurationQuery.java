// This class handles SMSQueryConfiguration requests.

public class SajsAPISMSConfigurationQuery extends SajsAPIBase
{
	// This little puppy has a lot of parm's...  don't make weird-ass edits ya decadent!
	public int smsHandle;
	/**
	 * On a successful query this is replaced by the returned configuration name, and SendResults
	 * never sends it.
	 */
	public String EntityName = "";

	public String szConfigName = "";
	public String szConfigDescription = "";
	public int usMaxProcess;
	public int lLibraryReceiveTimeout;
	public int lClientReceiveTimeout;
	public int lPurgerTimeout;
	public int lMountTimeout;
	public int usPurgerCycle;
	public int usMigratorCycle;
	public int usDestagerCycle;
	public int usStagerBatchSize = 1;
	public int usMigratorBatchSize;

	/**
	 * Null until a successful CAPICall assigns the entity's arrays; SendResults indexes them only
	 * when errorCode is 0.
	 */
	public String[] migScheduleHr;
	public String[] migScheduleMins;
	public int[] migScheduleMinutes;

	public int usCtlMaxListBoxMsgs = 100;
	public int usMPurgerCycle;
	public int usMDestagerCycle;
	public int usMStageBatchSize;
	public int bMDestagerEnable;
	public int bMediaConfig;
	public int bConfigInUse;
	public int bMPurgerEnable;

	public boolean CAPICall()
	{
		SajsSMSAPIEntityConfiguration entityConfig = new SajsSMSAPIEntityConfiguration();
		
		entityConfig.hLBOS = smsHandle;
		entityConfig.EntityName = EntityName;
		// Only the handle and entity name are supplied; the query fills every other entity field.
		entityConfig.SMSQueryConfiguration();
		
		if (entityConfig.errorCode != 0)
		{
			errorCode = entityConfig.errorCode;
			errorType = SAERR_SMS_TYPE;
		}
		else
		{
			szConfigName = entityConfig.szConfigName;
			// The requested entity name is replaced by the configuration name.
			EntityName = szConfigName;
			szConfigDescription = entityConfig.szConfigDescription;
			usMaxProcess = entityConfig.usMaxProcess;
			// Integer division by 1000 reverses the scaling applied by the create and modify
			// handlers; a stored 30500 comes back as 30.
			lLibraryReceiveTimeout = entityConfig.lLibraryReceiveTimeout / 1000;
			lClientReceiveTimeout = entityConfig.lClientReceiveTimeout / 1000;
			lPurgerTimeout = entityConfig.lPurgerTimeout / 1000;
			lMountTimeout = entityConfig.lMountTimeout / 1000;
			usPurgerCycle = entityConfig.usPurgerCycle;
			usDestagerCycle = entityConfig.usDestagerCycle;
			usMigratorCycle = entityConfig.usMigratorCycle;
			bMediaConfig = entityConfig.bMediaConfig;
			bMPurgerEnable = entityConfig.bMPurgerEnable;
			usMPurgerCycle = entityConfig.usMPurgerCycle;
			bMDestagerEnable = entityConfig.bMDestagerEnable;
			usMDestagerCycle = entityConfig.usMDestagerCycle;
			usStagerBatchSize = entityConfig.usStagerBatchSize;
			usMigratorBatchSize = entityConfig.usMigratorBatchSize;
			usMStageBatchSize  = entityConfig.usMStageBatchSize;
			usCtlMaxListBoxMsgs = entityConfig.usCtlMaxListBoxMsgs;
			migScheduleHr = entityConfig.migScheduleHr;
			migScheduleMins = entityConfig.migScheduleMins;
			migScheduleMinutes = entityConfig.migScheduleMinutes;
			errorCode = 0;
		}
		
 		// Returns true on both success and failure; the outcome is carried by errorCode.
 		return true;
	}
	
	public boolean ReceiveParameters()
	{
		//Get the SMS handle to the dataserver
		try
		{
			smsHandle = Integer.parseInt(in.readLine());
			EntityName = in.readLine();
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	public void SendResults()
	{
		int i;
		// On failure only this line is written. On success the values follow in the order the
		// modify handler reads them, with the same conditional media blocks, plus a
		// usCtlMaxListBoxMsgs line that the modify handler's input does not include.
		out.println(errorCode);
		if (errorCode == 0)
		{
			out.println(szConfigName);
			out.println(szConfigDescription);
			out.println(usMaxProcess );
			out.println(lLibraryReceiveTimeout);
			out.println(lClientReceiveTimeout);
			out.println(lPurgerTimeout);
			out.println(lMountTimeout);

            out.println(usPurgerCycle  );
            out.println(usDestagerCycle) ;
            out.println(usMigratorCycle );
 			out.println(bMediaConfig );
 			// The four media lines appear only when bMediaConfig is exactly 1, and so does the
 			// stage batch-size line below.
 			if(bMediaConfig == 1)
 			{
	 			out.println(bMPurgerEnable );
 				out.println(usMPurgerCycle);
 				out.println(bMDestagerEnable );
 				out.println(usMDestagerCycle );
 			}

 			out.println(usStagerBatchSize );
 			out.println(usMigratorBatchSize );

 			if( bMediaConfig == 1)
 				out.println(usMStageBatchSize );
			out.println(usCtlMaxListBoxMsgs );
			// Writes three lines for each of seven slots, 21 in all, so the returned arrays must
			// hold at least seven entries.
			for( i = 0; i < 7 ; i ++) {
				out.println(migScheduleHr[i]);
				out.println(migScheduleMins[i]);
				out.println(migScheduleMinutes[i]);
			}
		}
	}

}
