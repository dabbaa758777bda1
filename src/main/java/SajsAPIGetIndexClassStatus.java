/**
 * A wrapper for the native API call 
 *   <code>APIGetIndexClassStatus</code>. */
public class SajsAPIGetIndexClassStatus
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public short index_class_id; 
    public short usStatus; 
    public native void APIGetIndexClassStatus (int session);

    public boolean CAPICall () { 
        APIGetIndexClassStatus (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            session     = Integer.parseInt (in.readLine ());
            // Parsed as an int and then narrowed to short, so a line of 70000 is stored as 70000 -
            // 65536 = 4464; values outside -32768 to 32767 wrap instead of failing.
            index_class_id = (short)Integer.parseInt (in.readLine ());
            return true;
        }                      
        catch (Exception e) {
            return false;
        }
    }

    public void SendResults () {
        // Both lines are written even when errorCode is nonzero, so the client always reads two
        // lines, with usStatus sent as it stands.
        out.println (errorCode);
        out.println (usStatus);
    }
 
}
