/*---------------------------------------*/
public class

SajsAPISAInit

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
/*-------------------------*/

    public native void
    SAInit ();

    /**
     * Runs the native SAInit with no arguments and returns true whatever it does. A failure
     * reaches the client only through errorCode, which SendResults writes as the single reply
     * line.
     */
    public boolean
    CAPICall ()
    {
        SAInit();
        return true;
    }

    /*-----------------------*/

    public void
    SendResults()
    /*-----------------------*/

    {
        out.println (errorCode);
    }
}
