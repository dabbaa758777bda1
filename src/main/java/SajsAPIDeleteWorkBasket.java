/**
 * A wrapper for the native API call 
 *   <code>APIDeleteWorkBasket</code>. */
public class SajsAPIDeleteWorkBasket
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String szWorkBasketId;
    public native void APIDeleteWorkBasket (int session);

    /**
     * Always true; the result of the delete travels back only as the errorCode line written by
     * SendResults.
     */
    public boolean CAPICall () { 
        APIDeleteWorkBasket (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // Two lines are expected in order, session then basket id; a bad or absent session
            // line makes parseInt throw, so the catch returns false and the id is left as it was.
            session     = Integer.parseInt (in.readLine());
            szWorkBasketId  = in.readLine ();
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
