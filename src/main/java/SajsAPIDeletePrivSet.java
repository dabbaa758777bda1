/**
 * A wrapper for the native API call 
 *   <code>APIDeletePrivSet</code>. */
public class SajsAPIDeletePrivSet
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String szPrivName = "";
    public native void APIDeletePrivSet (int session);

    /**
     * Returns true whatever the native call does, so success or failure shows only in the
     * errorCode line that SendResults writes.
     */
    public boolean CAPICall () { 
        APIDeletePrivSet (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // Reads the session first; a non-numeric line or a missing one makes Integer.parseInt
            // throw, so the method returns false before szPrivName is read.
            session     = Integer.parseInt (in.readLine());
            szPrivName  = in.readLine ();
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
