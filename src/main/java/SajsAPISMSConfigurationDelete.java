/**
 * Relays a delete-configuration request for the named entity.
 */
public class SajsAPISMSConfigurationDelete extends SajsAPIBase
{
	public int smsHandle;
	public String EntityName = "";

	public boolean CAPICall()
	{
		SajsSMSAPIEntityConfiguration deviceMgr = new SajsSMSAPIEntityConfiguration();
		
		deviceMgr.hLBOS = smsHandle;
		deviceMgr.EntityName = EntityName;
		deviceMgr.SMSDeleteConfiguration();

		// errorType is set only on failure. A zero code is sent back as 0.
		if (deviceMgr.errorCode != 0)
		{
			errorCode = deviceMgr.errorCode;
			errorType = SAERR_SMS_TYPE;
		}
		else
			errorCode = 0;

		// Always returns true, and the reply carries the outcome.
		return true;
	}

	public boolean ReceiveParameters()
	{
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
		out.println(errorCode);
	}
}
