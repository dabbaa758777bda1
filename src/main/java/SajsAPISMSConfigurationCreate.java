/**
 * Handles a request to create an SMS configuration. ReceiveParameters reads each setting as one
 * line from the input stream. CAPICall copies the settings into a new
 * SajsSMSAPIEntityConfiguration and calls SMSCreateConfiguration on it. SendResults writes back
 * the resulting error code. The public fields are the only shared state, so the three methods must
 * run in that order. Fields the stream skips keep their initializers, which is how the media
 * defaults of 36, 36 and 1 reach the call.
 */
public class SajsAPISMSConfigurationCreate extends SajsAPIBase
{
	public int smsHandle;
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
	public int usStagerBatchSize;
	public int usMigratorBatchSize;

	/**
	 * One entry per schedule slot; ReceiveParameters fills all seven, and CAPICall hands these
	 * same array objects to the entity rather than copies of them.
	 */
	public String[] migScheduleHr = new String[7];
	public String[] migScheduleMins = new String[7];
	public int[] migScheduleMinutes = new int[7];

	/**
	 * ReceiveParameters sets this to 100 again, so the client never changes it.
	 */
	public int usCtlMaxListBoxMsgs = 100;
	/**
	 * These defaults are sent only when the stream skips them: the two cycles when bMediaConfig is
	 * not 1, and the stage batch size unless bMediaConfig and bMDestagerEnable are both 1.
	 */
	public int usMPurgerCycle = 36;
	public int usMDestagerCycle = 36;
	public int usMStageBatchSize = 1;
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
		// Timeouts are multiplied by 1000 on the way in, so 30 becomes 30000, and the query
		// handler divides by 1000 again; inputs above 2147483 overflow int.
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
		entityConfig.usCtlMaxListBoxMsgs = usCtlMaxListBoxMsgs;
		entityConfig.migScheduleHr = migScheduleHr;
		entityConfig.migScheduleMins = migScheduleMins;
		entityConfig.migScheduleMinutes = migScheduleMinutes;
		entityConfig.usMStageBatchSize  = usMStageBatchSize;

 		//Perform SMSCreateConfiguration() API 
 		entityConfig.SMSCreateConfiguration();

 		// CAPICall returns true even when the create failed, so the outcome travels only in
 		// errorCode, which SendResults reports.
 		errorCode = entityConfig.errorCode;
		errorType = SAERR_SMS_TYPE;
		return true;
	}
	
	public boolean ReceiveParameters()
	{
		//Get the SMS handle to the dataserver
		try
		{
			// Each value is one line in this fixed order. A missing line gives null, which
			// parseInt rejects. Any exception ends parsing with false, and fields read before it
			// keep their new values.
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
			// The four media lines are in the stream only when bMediaConfig is exactly 1; with 0,
			// the next line read is usStagerBatchSize.
			if(bMediaConfig == 1)
			{
				bMPurgerEnable = Integer.parseInt(in.readLine());
				usMPurgerCycle = Integer.parseInt(in.readLine());
				bMDestagerEnable = Integer.parseInt(in.readLine());
				usMDestagerCycle = Integer.parseInt(in.readLine());
			}
			
			usStagerBatchSize = Integer.parseInt(in.readLine());
			usMigratorBatchSize = Integer.parseInt(in.readLine());
			// Unlike in the modify handler, this extra line is expected only when media destaging
			// is enabled as well.
			if( bMediaConfig == 1 && bMDestagerEnable == 1)
			{
				usMStageBatchSize = Integer.parseInt(in.readLine());
			}
			
			usCtlMaxListBoxMsgs = 100;
			
			// Each of the seven slots takes three lines (hour string, minutes string, integer
			// minutes), so 21 lines follow.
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
