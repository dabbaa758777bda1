/**
 * Queries a device manager. ReceiveParameters reads the handle and entity name, CAPICall calls
 * SMSQueryDeviceManager and copies the returned settings into the public fields, and SendResults
 * writes the error code followed, on success only, by six setting lines.
 */
public class SajsAPISMSDMQuery extends SajsAPIBase
{
	public int smsHandle;
	public String entityName;

	public String name;
    public String description;
	public String parameters;
	public int drives;
	public int enabled;
	public int type;

    public boolean CAPICall() 
	{
		errorType = SAERR_SMS_TYPE;		
		SajsSMSAPIEntityDeviceManager deviceMgr = new SajsSMSAPIEntityDeviceManager();
		
		deviceMgr.hLBOS = smsHandle;
		deviceMgr.EntityName = entityName;

		deviceMgr.SMSQueryDeviceManager();
		
		// On failure CAPICall returns false, and the output fields keep their previous values.
		if (deviceMgr.errorCode != 0)
		{
			errorCode = deviceMgr.errorCode;
			return false;
		}

		name = deviceMgr.DevMgName;
        description = deviceMgr.DevMgDescription;
		parameters = deviceMgr.DevParameters;
		drives = deviceMgr.lDevDriveList;
		enabled = deviceMgr.bDevEnable;
		type = deviceMgr.usDevMgrType;
		errorCode = 0;

		return true;		
	}

	public boolean ReceiveParameters() 
	{
		//Get the SMS handle to the dataserver
		try
		{
			smsHandle = Integer.parseInt(in.readLine());
			entityName = in.readLine();
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	public void SendResults() 
	{
		// On success six lines follow; enabled comes before type, the reverse of the order in
		// which the create and modify handlers read them.
		out.println(errorCode);
		if (errorCode == 0)
		{
			out.println(name);
			out.println(description);
			out.println(parameters);
			out.println(drives);
			out.println(enabled);
			out.println(type);
		}
	}
    
}
