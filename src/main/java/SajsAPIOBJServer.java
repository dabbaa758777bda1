/*------------------------------------------------*/

public class

SajsAPIOBJServer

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
     * Session id, read first by ReceiveParameters and passed as the first argument to
     * APICreateObjServer.
     */
    public int session;
    public int LanCache;                                  /* LanCache       */
    public String HostName = "";                          /* HostName       */
    public String Platform = "";                                  /* Platform       */
    public int PortNumber;                                          /* PortNumber     */
    public int Protocol;                                  /* Protocol       */
    public String Name = "";
    public String transactionID = "";
    public String LogicalUnitName = "";
    public String CICStransactionID = "";
    /**
     * CAPICall fills these lengths from the three id strings, and a null string gives 0; for
     * example, a transactionID of "TX01" gives transID_len 4.
     */
    public int transID_len, CICStransID_len, luname_len;
    public int modify_flag;

/*--------------------------------------------------------*/

/*--------------------------------------------------------*/
    public native void APICreateObjServer (
            int sessionId, String serverName, String hostName, int portNumber, String platform, int protocol, int lanCache);

    /**
     * Works out the three lengths, then passes the session, name, host, port, platform, protocol
     * and lan cache to the native create. An Exception raised through that call is printed and
     * turned into serverCOMMUNICATIONERROR. The method returns true either way, so a failure
     * reaches the client only through errorCode.
     */
    public boolean
    CAPICall()

    {
/*--------------------------------------------------------*/

        if (CICStransactionID == null)  CICStransID_len = 0  ;
        else CICStransID_len = CICStransactionID.length();

        if (transactionID == null)  transID_len = 0  ;
        else {
            transID_len = transactionID.length();
        }
        if (LogicalUnitName== null)  luname_len = 0  ;
        else {
            luname_len = LogicalUnitName.length();
        }

        try {
            APICreateObjServer (session, Name, HostName, PortNumber, Platform, Protocol, LanCache);
        }
        catch (Exception e)
        {
            System.out.println("APICreateObjServer: " + e);
            errorCode = serverCOMMUNICATIONERROR;
        }
        return true;
    }


/*--------------------*/

    public boolean
    ReceiveParameters()

/*--------------------*/
    {
        // Reads eleven lines in a fixed order that the sender must match: session, name, lan
        // cache, host, port, protocol, platform, then the three ids and the modify flag. A line
        // that is not a number where parseInt expects one makes this return false, and fields read
        // before that line keep their new values.
        try
        {
            session = Integer.parseInt (in.readLine());
            Name = in.readLine();
            LanCache = Integer.parseInt (in.readLine());
            HostName = in.readLine();
            PortNumber = Integer.parseInt (in.readLine());
            Protocol = Integer.parseInt (in.readLine());
            Platform = in.readLine();
            transactionID = in.readLine();
            LogicalUnitName = in.readLine();
            CICStransactionID = in.readLine();
            modify_flag = Integer.parseInt (in.readLine());
        }
        catch (Exception e) { return false; }
        return true;
    }

    /*----------------*/

    public void
    SendResults()

    /*----------------*/
    {
        // The reply for a create is this single line and nothing more.
        out.println (errorCode);	/* Set the error code   */
    }
}
