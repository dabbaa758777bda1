/*------------------------------------------------*/

public class

SajsAPIRemoveUserFromGroup1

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
    public int size, i;
    public String user_name = "";
    public String group_name = "";
    public String[] user_name_temp;

/*--------------------*/
    public native void APIRemoveUserFromGroup1 (int sessionId);
/*--------------------*/

    public boolean
    CAPICall()

    {
        for (i=0; i<size; i++)
            {
            // Before each native call the next user is written into user_name, overwriting it,
            // while group_name stays as it was read.
            user_name = user_name_temp[i];
            APIRemoveUserFromGroup1 (session);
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
            group_name = in.readLine();

            size = Integer.parseInt(in.readLine());
            // The array is allocated only when size is above 0. With size 0 or a negative size,
            // user_name_temp is not allocated but neither loop runs, so this returns true and
            // CAPICall makes no native calls.
            if(size>0) user_name_temp = new String[size];

            for(i=0; i<size; i++)
            {
                user_name_temp[i] = in.readLine();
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
