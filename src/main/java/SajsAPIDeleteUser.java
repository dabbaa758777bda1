/**
 * A wrapper for the native API call 
 *   <code>APIDeleteUser</code>. */
public class SajsAPIDeleteUser
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String user_name;
    public native void APIDeleteUser (int session);

    /**
     * Returns true regardless of the native call, so the only outcome the client sees is the
     * errorCode line from SendResults.
     */
    public boolean CAPICall () { 
        APIDeleteUser (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // The session must come first; if its line is non-numeric or missing, parseInt throws,
            // false is returned and user_name keeps its earlier value.
            session     = Integer.parseInt (in.readLine());
            user_name  = in.readLine ();
            return true;
        } 
        catch (Exception e)  {
            return false;
        }
    }

    public void SendResults () {
        out.println (errorCode);
    }
 
}
