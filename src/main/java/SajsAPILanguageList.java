/*
 * Serves a request for the list of languages. It reads a session number from the input stream and
 * passes it to the native APIGetLanguageList, then writes the collected names and codes back.
 * Results build up in two parallel Vectors through addLanguage and addLanguageCode, and each of
 * those copies the current Buffer, so the i-th name and the i-th code belong together.
 */
import java.util.Vector;

public class SajsAPILanguageList extends SajsAPIBase
{
        static final String copyright =
                "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
                "(c ) Copyright IBM Corp. 1994, 1999.\n" + "Licensed Materials - Property of IBM\n" +
                "All Rights Reserved.\n" + "US Government Users Restricted Rights -\n" +
                 "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
                 "Contract with IBM Corporation\n";

    public int session;
// Output fields
    public String Buffer;
    /**
     * Starts with room for 5 entries and grows by 10 when full. SendResults reads langCodeList at
     * each index of langList, so both lists must receive the same number of entries.
     */
    public Vector langList = new Vector(5,10);
    public Vector langCodeList = new Vector(5,10);

    public native void APIGetLanguageList(int session);

    public void addLanguage()
    {
        // Buffer must hold the next language name before each call, because the reference is
        // appended as it stands.
        langList.addElement( Buffer );
    }

    public void addLanguageCode()
    {
        langCodeList.addElement( Buffer );
    }

    public boolean CAPICall()
    {
        APIGetLanguageList( session );
        return(true);
    }

    public boolean ReceiveParameters()
    {
        try
        {

            String aString = in.readLine();
            // If the line is missing or not a number, parseInt throws and the catch turns that
            // into a false return.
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
        int arraySize = langList.size();
        out.println( errorCode );
        // On a nonzero errorCode the reply is the single status line. On zero it is the count
        // followed by a name line and a code line for each entry.
        if( errorCode==0){
	out.println( arraySize );
        for( int i = 0; i < arraySize; ++i )
        {
            out.println( langList.elementAt( i ) );
            out.println( langCodeList.elementAt( i ) );
        }
	return;
} // end if
    } // end SendResults()

} // end SajsAPILanguageList()
