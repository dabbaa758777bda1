/*
 * Lists collection names for a session and sends them to the client as a counted list.
 * ReceiveParameters reads the session and a name, and CAPICall hands the session to the native
 * APIGetOBSCollection. The native side places each collection name in Buffer and calls
 * addOBSCollection, which appends it to the vector built in the constructor. SendResults writes
 * the error code and, only when it is zero, the vector's size and then each stored entry on its
 * own line.
 */
import java.util.Vector;

/*------------------------------------------------*/

public class

SajsAPIOBSCollection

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
    public String obsName;
    public String Buffer;
    public Vector OBSCollection;

    public
    SajsAPIOBSCollection()
    {
        OBSCollection = new Vector(5,10);
    }

/*--------------------------------------------------------*/
    public native void APIGetOBSCollection (
            int sessionId);

    /* Called from native code for each collection name placed in Buffer */
    public void
    addOBSCollection()

    {
        // Buffer is read when this is called, so it must hold the next name first; the same String
        // reference is stored, and duplicates are kept.
        OBSCollection.addElement (Buffer);
    }

    /**
     * Returns true whatever the native call does, so an error is reported only through errorCode.
     */
    public boolean
    CAPICall()

    {
/*--------------------------------------------------------*/

        APIGetOBSCollection (session);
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
        int size = OBSCollection.size();
        int i;

        out.println (errorCode);            /* Set the error code   */

        if (errorCode != 0)                 /* If error, return */
            return;

        out.println (size);

        for (i=0; i<size; i++)
        {
            out.println (OBSCollection.elementAt (i));
        }

    }
}
