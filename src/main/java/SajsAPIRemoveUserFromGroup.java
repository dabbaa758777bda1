/*------------------------------------------------*/

public class

SajsAPIRemoveUserFromGroup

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
    public int session;
    /**
     * The loop index i is a field, not a local, so ReceiveParameters and CAPICall share it as
     * their counter.
     */
    public int size, i;
    public String user_name = "";
    public String group_name_temp = "";
    public String[] group_name;
/*--------------------*/
    public native void APIRemoveUserFromGroup (int sessionId);
/*--------------------*/

    public boolean
    CAPICall()

    {
        // Makes one native remove call per group and stores that group in group_name_temp first,
        // because the native method is given only the session. errorCode is not reset between
        // calls here.
        for (i=0; i<size; i++)
            {
            group_name_temp = group_name[i];
            APIRemoveUserFromGroup (session);
            }
        return true;
    }


/*--------------------*/

    public boolean
    ReceiveParameters()

/*--------------------*/
    {
        try
        {
            session = Integer.parseInt (in.readLine());
            user_name = in.readLine();
            // A negative count makes new String[size] throw, so this returns false. A count of
            // zero gives an empty array, and CAPICall then makes no native calls.
            size = Integer.parseInt(in.readLine());
            group_name = new String[size];

            for(i=0; i<size; i++)
            {
                group_name[i] = in.readLine();
            }

        }
        catch (Exception e) { return false; }
        return true;

    }
    /*----------------*/

    public void
    SendResults()

    /*----------------*/
    {
        out.println (errorCode);                    /* Set the error code   */

    }
}
