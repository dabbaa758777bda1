/**
 * Fetches drive information for an SMS handle. ReceiveParameters reads only the handle, CAPICall
 * gets the value from SajsSMSAPIDriveInfo.SMSDriveInfo, and SendResults writes the error code
 * followed, on success only, by the drive value.
 */
public class SajsAPISMSDMInit extends SajsAPIBase
{
	public int smsHandle;
	public int drives;

    public boolean CAPICall() 
	{
		errorType = SAERR_SMS_TYPE;		
		SajsSMSAPIDriveInfo driveInfo = new SajsSMSAPIDriveInfo();
		
		driveInfo.hLBOS = smsHandle;

		driveInfo.SMSDriveInfo();
		
		errorCode = driveInfo.errorCode;
		
		if (driveInfo.errorCode == 0)
		{
			// drives is updated only on success; after a failure it keeps any earlier value, and
			// SendResults does not send it.
			drives = driveInfo.driveInfo;
			return true;
		}
		else 
		{
			return false;
		}
	}

	public boolean ReceiveParameters() 
	{
		//Get the SMS handle to the dataserver
		try
		{
			smsHandle = Integer.parseInt(in.readLine());

			return true;
		}
		catch(Exception e)
		{
			// A parse failure prints a stack trace before returning false.
			e.printStackTrace();
			return false;
		}
	}

	public void SendResults() 
	{
		out.println(errorCode);
		if (errorCode == 0)
		{
			out.println(drives);
		}
	}
    
}
