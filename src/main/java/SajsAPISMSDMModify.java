/**
 * Handles a request to update a device manager. It reads the same eight lines as the create
 * handler, copies them into a SajsSMSAPIEntityDeviceManager, calls SMSUpdateDeviceManager and
 * writes back the error code.
 */
public class SajsAPISMSDMModify extends SajsAPIBase
{
	public int smsHandle;
	public String entityName;
	public String name;
	public String description;
	public String parameters;
	public int drives;
	public int type;
	public int enabled;

    public boolean CAPICall() 
	{
		errorType = SAERR_SMS_TYPE;		
		SajsSMSAPIEntityDeviceManager deviceMgr = new SajsSMSAPIEntityDeviceManager();
		
		deviceMgr.hLBOS = smsHandle;
		deviceMgr.EntityName = entityName;
		deviceMgr.DevMgName = name;
		deviceMgr.DevMgDescription = description;
		deviceMgr.DevParameters = parameters;
		deviceMgr.lDevDriveList = drives;
		deviceMgr.usDevMgrType = type;
		deviceMgr.bDevEnable = enabled;

		deviceMgr.SMSUpdateDeviceManager();
		
		errorCode = deviceMgr.errorCode;
		
		// A non-zero code makes CAPICall return false, after errorCode has already been stored.
		if (errorCode != 0)
			return false;
		
		return true;		
	}

	public boolean ReceiveParameters() 
	{
		//Get the SMS handle to the dataserver
		try
		{
			// Same line order as the create handler: drives, then type, then enabled; any bad or
			// missing line returns false.
			smsHandle = Integer.parseInt(in.readLine());
			entityName = in.readLine();
			name = in.readLine();
			description = in.readLine();
			parameters = in.readLine();
			drives = Integer.parseInt(in.readLine());
			type = Integer.parseInt(in.readLine());
			enabled = Integer.parseInt(in.readLine());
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
