/*
 * Collects license details in three steps, each on a SajsLicense helper: session info gives
 * pSession, then license limits, then active users. The first nonzero errorCode stops the chain
 * and is copied here. SendResults then writes the limits and each active user with their
 * workstation.
 */
import java.util.Vector;

public class SajsAPILicenseInit extends SajsAPIBase
{
    public int                  nSession;
    public int                  pSession;
    public String               strMaxUsers;
    public String               strMaxLoggedOnUsers;
    public String               strViolationDate;
    public int                  ulMaxUsers;
    public Vector  		vUser,vWorkStation;


    public boolean CAPICall()
    {
        SajsLicense ele = new SajsLicense();
        ele.nSession = nSession;
        // The helper session pSession comes from this lookup, and both later queries use it.
        ele.APIGetLibSessionInfo(nSession);
        if( ele.errorCode != 0) {
            errorCode = ele.errorCode;
            // Returns true even on error; the failure travels only through errorCode, which
            // SendResults reports.
            return true;
            }
        pSession = ele.pSession;
        ele.APIQueryLicenseInfo( pSession );
        if (ele.errorCode != 0)
        {
            errorCode = ele.errorCode;
            return true;
        }
        strMaxUsers = ele.strMaxUsers;
        strMaxLoggedOnUsers = ele.strMaxLoggedOnUsers;
        strViolationDate = ele.strViolationDate;
        // ulMaxUsers is kept but not included in the reply.
        ulMaxUsers = ele.ulMaxUsers;
        ele.APIQueryActiveUsers( pSession );
        if (ele.errorCode != 0)
        {
            errorCode = ele.errorCode;
            return true;
        }
	  // keep the active user lists so they can be sent back to the client
        vUser = ele.vUser;
        vWorkStation = ele.vWorkStation;
        errorCode = 0;
        return true;
    }

    public boolean ReceiveParameters()
    {
        try {
            nSession = Integer.parseInt( in.readLine() );
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public void SendResults()
    {
        // A null vUser gives a count of 0 and no user lines.
        int i = 0;
        if (vUser != null)
            i = vUser.size();
        out.println(errorCode);
        if ( errorCode == 0) {
            out.println(pSession);
            out.println(strMaxUsers);
            out.println(strMaxLoggedOnUsers);
            out.println(strViolationDate);
            out.println(i);
            for ( int j = 0; j < i; j++) {
                out.println(vUser.elementAt(j));
                // vWorkStation is read at the same index as vUser, so the two lists must be the
                // same length.
                out.println(vWorkStation.elementAt(j));
            }
            }
    }
}
