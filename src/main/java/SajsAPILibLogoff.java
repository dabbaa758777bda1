/**
 * Ends a session. ReceiveParameters reads the session number from one input line, CAPICall passes
 * it to the native SALogoff, and SendResults replies with errorCode alone.
 */
public class SajsAPILibLogoff extends SajsAPIBase
{
        static final String copyright =
"IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
 "(c ) Copyright IBM Corp. 1994, 1999.\n" +
"Licensed Materials - Property of IBM\n" +
"All Rights Reserved.\n" +
"US Government Users Restricted Rights -\n" +
"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
"Contract with IBM Corporation\n";

    public int session;
    public native void SALogoff( int session );

    public boolean CAPICall()
    {
        SALogoff( session );
        return(true);
    }

    public boolean ReceiveParameters()
    {
        try
        {

            String aString = in.readLine();
            // If the line is missing or not a number, parseInt throws, so the method returns false
            // and session keeps its previous value.
            session = Integer.parseInt( aString );
        }
        catch( Exception e )
        {
            return(false);
        }
        return(true);
    }

    public void SendResults()
    {
        // No other result is sent, whatever the value of errorCode.
        out.println( errorCode );
    } // end SendResults()
} // end SajsAPILibLogoff()
