/**
 * A wrapper for the native API call 
 *   <code>APIGetInfoLibServerDatabase</code>. */
public class SajsAPILSDatabase
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public int OpenSQLEnabled;
    public int ControlDB2;

    public native void APIGetInfoLibServerDatabase (int session);

    public boolean CAPICall () { 
        // Returns true regardless; the native call's outcome is seen by the client only through
        // errorCode.
        APIGetInfoLibServerDatabase (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            session     = Integer.parseInt (in.readLine());
            return true;
        } 
        catch (Exception e)  {
            return false;
        }
    }

    public void SendResults () {
        try {
            out.println (errorCode);
            // On success the reply is two lines, the error code then ControlDB2, and
            // OpenSQLEnabled is not sent; on failure only the error code goes out, and any
            // exception while writing is printed to standard output rather than reported to the
            // caller.
            if (errorCode == 0) {
                out.println (ControlDB2);
            }
        }
        catch (Exception e) { System.out.println("error = " + e); }
    }
 
}
