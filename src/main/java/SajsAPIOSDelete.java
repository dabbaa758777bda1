/*------------------------------------------------*/

public class

SajsAPIOSDelete

      extends SajsAPIBase

{
    static final String copyright =

            "Examplesoft Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
            "(c ) Copyright Examplesoft Ltd. 1994, 1999.\n" +
            "Licensed Materials - Property of Examplesoft\n" +
            "All Rights Reserved.\n" +
            "US Government Users Restricted Rights -\n" +
            "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
            "Contract with Examplesoft Ltd.\n";
    /**
     * Session id and server name, read by ReceiveParameters and passed unchanged to the native
     * delete.
     */
    public int session;
    public String Name;
    public String Buffer;

/*--------------------------------------------------------*/
    public native void APIDeleteObjServer (
            int sessionId, String serverName);
/*--------------------------------------------------------*/

    public boolean
    CAPICall()

    {
        // An Exception thrown through the native delete is printed and mapped to
        // serverCOMMUNICATIONERROR. CAPICall still returns true, so the outcome reaches the client
        // only in errorCode.
        try {
            APIDeleteObjServer (session, Name);
        }
        catch (Exception e)
        {
            System.out.println("APIDeleteObjServer: " + e);
            errorCode = serverCOMMUNICATIONERROR;
        }
        return true;
    }


    /*--------------------*/

    public boolean
    ReceiveParameters()

    /*--------------------*/
    {
        // Two lines are expected, the session and then the name; a non-numeric session makes this
        // return false before the name is read.
        try
        {
            session = Integer.parseInt (in.readLine());
            Name = in.readLine();
        }
        catch (Exception e) { return false; }
        return true;
    }

    /*----------------*/

    public void
    SendResults()

    /*----------------*/
    {
        // The reply for a delete is only this line.
        out.println (errorCode);            /* Set the error code   */
    }
}
