/**
 * Handles a request to create a device manager. ReceiveParameters reads the handle, the entity
 * name and six settings from the input stream. CAPICall copies them into a
 * SajsSMSAPIEntityDeviceManager and calls SMSCreateDeviceManager, and SendResults writes back the
 * error code.
 */
public class SajsAPISMSDMCreate extends SajsAPIBase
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
		// Set before the call, so errorType is the SMS type on success as well.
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

		deviceMgr.SMSCreateDeviceManager();
		
		errorCode = deviceMgr.errorCode;
		
		// Unlike in the configuration handlers, a non-zero code makes CAPICall return false.
		if (errorCode != 0)
			return false;
		
		return true;		
	}

	public boolean ReceiveParameters() 
	{
		//Get the SMS handle to the dataserver
		try
		{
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
			// The failure is logged to standard output with the class prefix and the exception,
			// then reported as false.
			System.out.println("SajsAPISMSDMCreate.ReceiveParameters: " + e);

			return false;
		}
	}

	public void SendResults() 
	{
		out.println(errorCode);
	}
    
}
