/*------------------------------------------------*/

public class

SajsAPIOBSLogon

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
    public String userID;                   /* User Id.          */
    public String password;                 /* Password.         */
    public String obsName;


    /**
     * Result fields that are copied from the logon helper only when the logon succeeds, and sent
     * back by SendResults in this same order.
     */
    public int      obsHandle;               /* OBS              */
    public int      Attributes;
    public int      bMedia;
    public int      bAdsm;
    public int      bVolume;
    public int      bFileSystem;

/*--------------------------------------------------------*/

    public boolean
    CAPICall()

    {
        // Hands the three strings read from the client to a new SajsSMSAPILogon and runs SMSLogon.
        // On error code 0 it copies out the handle, Attributes and the four b flags. On any other
        // code only errorCode changes, so the result fields keep whatever values they held before.
        SajsSMSAPILogon smsLogon;

        smsLogon = new SajsSMSAPILogon();
        smsLogon.UserID = userID;                    /* User id.          */
        smsLogon.Password = password;
        smsLogon.ServName= obsName;


        smsLogon.SMSLogon();

        if (smsLogon.errorCode == 0)
        {
            obsHandle    = smsLogon.hLBOS;
            Attributes   = smsLogon.Attributes;
            bMedia       = smsLogon.bMedia;
            bAdsm        = smsLogon.bAdsm;
            bVolume      = smsLogon.bVolume;
            bFileSystem  = smsLogon.bFileSystem;
			errorCode = 0;
        }
        else
        	errorCode = smsLogon.errorCode;

        return true;
    }


/*--------------------*/

    public boolean
    ReceiveParameters()

/*--------------------*/
    {
        // Expects three lines, in the order user id, password, server name; any exception while
        // reading makes this return false.
        try
        {
            userID = in.readLine();
            password = in.readLine();
            obsName = in.readLine();
        }
        catch (Exception e) { return false; }
        return true;
    }

    /*----------------*/

    public void
    SendResults()

    /*----------------*/
    {
        out.println (errorCode);            /* Set the error code   */

        if (errorCode != 0)                 /* If error, return */
            return;

        // On success seven lines go out: error code 0, then the handle, Attributes and the four b
        // flags. The reader must take them in this order.
        out.println (obsHandle);
        out.println (Attributes);
        out.println (bMedia);
        out.println (bAdsm);
        out.println (bVolume);
        out.println (bFileSystem);
    }
}
