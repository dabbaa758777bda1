/*------------------------------------------------*/

public class

SajsAPIOSGetInfo

      extends SajsAPIBase

{
    static final String copyright =

            "Examplesoft Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
            "(c ) Copyright Examplesoft Ltd. 1994, 1999.\n" +
            "Licensed Materials - Property of Examplesoft\n" +
            "All Rights Reserved.\n" +
            "US Government Users Restricted Rights -\n" +
            "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
            "Contract with Examplesoft Ltd.\n";
    /**
     * Connection details of the server and of its two companion servers. Java code in this class
     * sets only Name, SMSName and UTName, so SendResults sends whatever values the other fields
     * hold after the native call.
     */
    public int LanCache;                             /* LanCache            */
    public int session;
	public String    Name;
	public String    HostName;
	public String    Platform;
	public String    SMSName;
	public String    UTName;
	public int       PortNumber;
	public int       Protocol;
	public int       utPortnumber;						 /* UT port number */
	public int       utProtocol;
	public int       smsPortnumber;
	public int       smsProtocol;
    public String transactionID;
	public String     SMStransactionID;
	public String     UTtransactionID;
    public String CICStransactionID;
	public String     SMSCICStransactionID;
	public String     UTCICStransactionID;
    public String LogicalUnitName;
    public String    Buffer;

    /*--------------------------------------------------------*/
    public native void APIGetInfoObjServer (
            int sessionId, String serverName, String smsName, String utName);
    /*--------------------------------------------------------*/
	public SajsAPIOSGetInfo ()
    {

    }

	
    public boolean
    CAPICall()

    {
		// The companion names are built from Name by adding fixed suffixes; for example, Name
		// "OS1" gives SMSName "OS1ADMIN" and UTName "OS1.REXE". Both are passed to the native call
		// and also echoed back by SendResults.
		SMSName = Name+"ADMIN";
		UTName = Name+".REXE";

		// An Exception raised through the native call is printed and becomes
		// serverCOMMUNICATIONERROR. CAPICall still returns true.
		try
			{
            APIGetInfoObjServer (session, Name, SMSName, UTName);
		}
		catch (Exception e)
			{
			System.out.println("APIGetInfoObjServer: " + e);
			errorCode = serverCOMMUNICATIONERROR;
			}
        return true;
    }


/*--------------------*/

    public boolean
    ReceiveParameters()

/*--------------------*/
    {
		// Reads the session and then the server name; a non-numeric session line makes this return
		// false.
		try
			{
			session = Integer.parseInt (in.readLine());
			Name = in.readLine();
			}
		catch (Exception e) { return false; }
        return true;
    }

    /*----------------*/

    public void
    SendResults()

    /*----------------*/
    {
		// After error code 0, eighteen lines follow: first the server's host, three ids, lan
		// cache, protocol, port and platform, then the UT group, then the SMS group. The server
		// group sends Protocol before PortNumber, while the UT and SMS groups send the port before
		// the protocol. An exception here is only printed, so the client may receive a partial
		// reply.
		try
			{
            out.println (errorCode);                    /* Set the error code   */

            if (errorCode != 0)                         /* If error, return */
                return;

            out.println (HostName);
            out.println (transactionID);
            out.println (CICStransactionID);
            out.println (LogicalUnitName);
            out.println (LanCache);
            out.println (Protocol );
            out.println (PortNumber );
            out.println (Platform);
            out.println (UTName);
            out.println (UTtransactionID);
            out.println (UTCICStransactionID);
            out.println (utPortnumber);
            out.println (utProtocol);
            out.println (SMSName);
            out.println (SMStransactionID);
            out.println (SMSCICStransactionID);
            out.println (smsPortnumber);
            out.println (smsProtocol);
			}
		catch (Exception e) {
				System.out.println("error = "+e);
		}
    }
}
