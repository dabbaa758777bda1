/**
 * Reads a helper session, user and workstation, asks a SajsLicense helper to disconnect that
 * patron, and replies with only the resulting error code.
 */
public class SajsAPILicenseLogoff extends SajsAPIBase
{
    public int                  pSession;
    public String               strUser;
    public String               strWorkStation;


    public boolean CAPICall()
    {
        SajsLicense ele = new SajsLicense();
        ele.pSession = pSession;
        ele.strUser = strUser;
        ele.strWst = strWorkStation;
        // Only pSession is passed to the call; the user and workstation reach it through the
        // helper fields set just above.
        ele.APIDisconnectPatron(pSession);
        if ( ele.errorCode != 0)
        {
            errorCode = ele.errorCode;
            return true;
        }
        errorCode = 0;
        return true;
    }

    /**
     * Expects three lines: the session number, the user and the workstation.
     */
    public boolean ReceiveParameters()
    {
        try {
            pSession = Integer.parseInt( in.readLine() );
            strUser = in.readLine();
            strWorkStation = in.readLine();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public void SendResults()
    {
        out.println(errorCode);
    }
}
