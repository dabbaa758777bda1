/**
 * A wrapper for the native API call 
 *   <code>APIDeleteLSConfig</code>. */
public class SajsAPILSConfigDelete
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String name;
    public native void APIDeleteLSConfig (int session, String name);

    public boolean CAPICall () { 
        // Passes both received values to the native call and returns true whatever it does; the
        // outcome reaches the client only as errorCode.
        APIDeleteLSConfig (session, name);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // Session line first, then the name line; a non-numeric or missing session makes
            // parseInt throw and the method return false before name is read.
            session     = Integer.parseInt (in.readLine());
            name = in.readLine ();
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
