/**
 * Handles a request to update an SMS configuration, using the same line-by-line input as the
 * create handler. ReceiveParameters fills the public fields from the stream, CAPICall copies them
 * into a SajsSMSAPIEntityConfiguration and calls SMSUpdateConfiguration, and SendResults returns
 * the error code. The fields are the only shared state, so the methods must run in that order.
 * Unlike in the create handler, the media cycle fields start at 0 here, so they reach the update
 * as 0 when bMediaConfig is not 1.
 */
public class SajsAPISMSConfigurationModify extends SajsAPIBase
{
	public int smsHandle;
	public String EntityName = "";
	public String szConfigName = "";
	public String szConfigDescription = "";
	public int usMaxProcess;
	public int lLibraryReceiveTimeout ;
	public int lClientReceiveTimeout;
	public int lPurgerTimeout;
	public int lMountTimeout;
	public int usPurgerCycle;
	public int usMigratorCycle;
	public int usDestagerCycle;
	/**
	 * The initial 1 is replaced whenever parsing gets as far as usStagerBatchSize, which is read
	 * unconditionally.
	 */
	public int usStagerBatchSize = 1;
	public int usMigratorBatchSize;

	/**
	 * Seven slots, filled three lines each by ReceiveParameters and passed to the entity by
	 * reference.
	 */
	public String[] migScheduleHr = new String[7];
	public String[] migScheduleMins = new String[7];
	public int[] migScheduleMinutes = new int[7];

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

		entityConfig.szConfigName = szConfigName;
		entityConfig.szConfigDescription = szConfigDescription;
		entityConfig.usMaxProcess = usMaxProcess;
		// Scaled by 1000, for example 45 becomes 45000, matching the create handler and reversed
		// by the query handler; inputs above 2147483 overflow int.
		entityConfig.lLibraryReceiveTimeout = lLibraryReceiveTimeout * 1000;
		entityConfig.lClientReceiveTimeout = lClientReceiveTimeout * 1000;
		entityConfig.lPurgerTimeout = lPurgerTimeout * 1000;
		entityConfig.lMountTimeout = lMountTimeout * 1000;
		entityConfig.usPurgerCycle = usPurgerCycle;
		entityConfig.usDestagerCycle = usDestagerCycle;
		entityConfig.usMigratorCycle = usMigratorCycle;
		entityConfig.bMediaConfig = bMediaConfig;
		entityConfig.bMPurgerEnable = bMPurgerEnable;
		entityConfig.usMPurgerCycle = usMPurgerCycle;
		entityConfig.bMDestagerEnable = bMDestagerEnable;
		entityConfig.usMDestagerCycle = usMDestagerCycle;
		entityConfig.usStagerBatchSize = usStagerBatchSize;
		entityConfig.usMigratorBatchSize = usMigratorBatchSize;
		entityConfig.usMStageBatchSize  = usMStageBatchSize;
		entityConfig.usCtlMaxListBoxMsgs = usCtlMaxListBoxMsgs;
		entityConfig.migScheduleHr = migScheduleHr;
		entityConfig.migScheduleMins = migScheduleMins;
		entityConfig.migScheduleMinutes = migScheduleMinutes;


 		entityConfig.SMSUpdateConfiguration();

 		// Returns true whether or not the update succeeded; only errorCode carries the outcome.
 		errorCode = entityConfig.errorCode;
		errorType = SAERR_SMS_TYPE;
		return true;
	}

	public boolean ReceiveParameters()
	{
		//Get the SMS handle to the dataserver
		try
		{
			// Lines must arrive in exactly this order, with usDestagerCycle before
			// usMigratorCycle. A null or non-numeric line throws, and the method returns false
			// with earlier fields already updated.
			smsHandle = Integer.parseInt(in.readLine());
			EntityName = in.readLine();
			szConfigName = in.readLine();
			szConfigDescription = in.readLine();
			usMaxProcess = Integer.parseInt(in.readLine());
			lLibraryReceiveTimeout = Integer.parseInt(in.readLine());
			lClientReceiveTimeout  = Integer.parseInt(in.readLine());
			lPurgerTimeout = Integer.parseInt(in.readLine());
			lMountTimeout = Integer.parseInt(in.readLine());
			usPurgerCycle = Integer.parseInt(in.readLine());
			usDestagerCycle = Integer.parseInt(in.readLine());
			usMigratorCycle = Integer.parseInt(in.readLine());
			bMediaConfig = Integer.parseInt(in.readLine());
			// The four media lines are present only when bMediaConfig is exactly 1.
			if(bMediaConfig == 1)
			{
				bMPurgerEnable = Integer.parseInt(in.readLine());
				usMPurgerCycle = Integer.parseInt(in.readLine());
				bMDestagerEnable = Integer.parseInt(in.readLine());
				usMDestagerCycle = Integer.parseInt(in.readLine());
			}

			usStagerBatchSize = Integer.parseInt(in.readLine());
			usMigratorBatchSize = Integer.parseInt(in.readLine());
			// Here the extra batch-size line follows whenever bMediaConfig is 1, whatever
			// bMDestagerEnable is; this matches the order the query handler sends.
			if( bMediaConfig == 1)
			{
				usMStageBatchSize = Integer.parseInt(in.readLine());
			}
			// Always 100 on update, whatever the stream holds; no line is read for it.
			usCtlMaxListBoxMsgs = 100;

			for( int i = 0; i < 7; i ++)
			{
				migScheduleHr[i] = in.readLine();
				migScheduleMins[i]= in.readLine();
				migScheduleMinutes[i] = Integer.parseInt(in.readLine());
			}
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	public void SendResults()
	{
		out.println(errorCode);
	}

}
