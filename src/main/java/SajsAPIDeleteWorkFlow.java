/**
 * A wrapper for the native API call 
 *   <code>APIDeleteWorkFlow</code>. */
public class SajsAPIDeleteWorkFlow
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String szWorkFlowId;
    public native void APIDeleteWorkFlow (int session);

    /**
     * Reports true unconditionally; whether the delete worked reaches the client only through the
     * errorCode printed in SendResults.
     */
    public boolean CAPICall () { 
        APIDeleteWorkFlow (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // Expects the session line before the work flow id line; parseInt throws on text or on
            // a missing line, and the catch turns that into false without reading the id.
            session     = Integer.parseInt (in.readLine());
            szWorkFlowId  = in.readLine ();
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
