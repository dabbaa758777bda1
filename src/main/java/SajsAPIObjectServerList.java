/*
 * Lists the object servers a session can see, with each server's type and text-search value.
 * ReceiveParameters reads only the session, and CAPICall passes it to the native
 * APIGetObjectServerList. Each add method appends the current Buffer or Temp to one of three
 * parallel vectors, and the i-th entries of the three vectors describe the same server, so they
 * must be appended in step. SendResults writes the error code and, only when it is zero, the size
 * field followed by three lines per server.
 */
import java.util.Vector;

/*------------------------------------------------*/

public class

SajsAPIObjectServerList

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
    public String Buffer;
    public int Temp;
    public Vector ObjectServerList;
    public Vector ObjectServerType;
    public Vector supportTextSearch;
    /**
     * Count of servers written by SendResults. Nothing in this class derives it from the vectors,
     * so each vector must hold at least size entries or elementAt throws.
     */
    public int size;
    /*--------------------------------------------------------*/
    public native void APIGetObjectServerList (        int sessionId);
    /*--------------------------------------------------------*/
     



    public
    SajsAPIObjectServerList()
    {
        ObjectServerList = new Vector(5,10);
        ObjectServerType = new Vector(5,10);
        supportTextSearch = new Vector(5,10);
    }

    /* Called from native code with the server name in Buffer */
    public void
    addObjectServer()

    {
        ObjectServerList.addElement (Buffer);
    }

    public void
    addObjectServerType()

    {
        ObjectServerType.addElement (Buffer);
    }

    public void
    addSupportTextSearch()

    {
        // Temp is boxed so it can be stored in the Vector; it prints as its decimal value.
        supportTextSearch.addElement (new Integer(Temp));
    }

    /**
     * Returns true whatever the native call does.
     */
    public boolean
    CAPICall()

    {
/*--------------------------------------------------------*/

        APIGetObjectServerList (session);
        return true;
    }


    /*--------------------*/

    public boolean
    ReceiveParameters()

    /*--------------------*/
    {
        try { session = Integer.parseInt (in.readLine()); }
        catch (Exception e) { return false; }
        return true;
    }

    /*----------------*/

    public void
    SendResults()

    /*----------------*/
    {
        int i;

        out.println (errorCode);            /* Set the error code   */

        if (errorCode != 0)                 /* If error, return */
            return;

        // For example, size 2 gives 0, 2, then name, type and text-search value for the first
        // server, then the same three for the second.
        out.println (size);

        for (i=0; i<size; i++)
        {
            out.println (ObjectServerList.elementAt (i));
            out.println (ObjectServerType.elementAt (i));
            out.println (supportTextSearch.elementAt (i));
        }

    }
}
