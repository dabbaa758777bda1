/**
 * Deletes the device manager of the named entity through SMSDeleteDeviceManager. It reads the
 * handle and entity name from the input stream and writes back the resulting error code.
 */
public class SajsAPISMSDMDelete extends SajsAPIBase
{
	public int smsHandle;
	public String entityName;

    public boolean CAPICall() 
	{
		errorType = SAERR_SMS_TYPE;		
		SajsSMSAPIEntityDeviceManager deviceMgr = new SajsSMSAPIEntityDeviceManager();

		deviceMgr.hLBOS = smsHandle;
		deviceMgr.EntityName = entityName;

		deviceMgr.SMSDeleteDeviceManager();
		
		errorCode = deviceMgr.errorCode;
		
		// Returns true even when the delete failed; only errorCode reflects the outcome.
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
		out.println(errorCode);
	}
    
}
