/**
 * Reads a helper session and a maximum user count, sets them on a SajsLicense helper, calls
 * LibDefineLicenseKey, and replies with only the error code.
 */
public class SajsAPILicenseUpgrade extends SajsAPIBase
{
    public int                  pSession;
    public int                  nMaxUsersAllowed;

    public boolean CAPICall()
    {
        SajsLicense ele = new SajsLicense();
        ele.pSession = pSession;
        // The cast keeps 16 bits, so values above 32767 wrap around; 40000 becomes -25536.
        ele.sMaxUsersAllowed = (short)nMaxUsersAllowed;
        ele.LibDefineLicenseKey( pSession);
        if (ele.errorCode != 0)
        {
            errorCode = ele.errorCode;
            return true;
        }

        errorCode = 0;
        return true;
    }
    public boolean ReceiveParameters()
    {
        try {
            pSession = Integer.parseInt( in.readLine() );
            // Parsed as an int here; it is narrowed to a short only when CAPICall copies it to the
            // helper.
            nMaxUsersAllowed = Integer.parseInt( in.readLine() );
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
