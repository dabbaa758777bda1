/**
 * Deletes the configuration of the named entity. ReceiveParameters reads the SMS handle and entity
 * name, CAPICall passes them to SMSDeleteConfiguration, and SendResults writes back the error
 * code, 0 on success.
 */
public class SajsAPISMSConfigurationDelete extends SajsAPIBase
{
	public int smsHandle;
	public String EntityName = "";

	public boolean CAPICall()
	{
		SajsSMSAPIEntityConfiguration entityConfig = new SajsSMSAPIEntityConfiguration();
		
		entityConfig.hLBOS = smsHandle;
		entityConfig.EntityName = EntityName;
		entityConfig.SMSDeleteConfiguration();

		// errorType is set only on failure; on success it keeps whatever value it already held.
		if (entityConfig.errorCode != 0)
		{
			errorCode = entityConfig.errorCode;
			errorType = SAERR_SMS_TYPE;
		}
		else
			errorCode = 0;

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
