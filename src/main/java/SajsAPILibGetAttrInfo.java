/**
 * Fetches the description of one attribute. ReceiveParameters reads a session and Attribute_ID,
 * and CAPICall hands the session to the native APILibGetAttrInfo. SendResults then writes the
 * output fields of this object line by line.
 */
public class SajsAPILibGetAttrInfo extends SajsAPIBase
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
    /**
     * These three are written by SendResults after the three flag lines, in the order min, max,
     * type_flag.
     */
    public int min;
    public int max;
    public int type_flag;
// Output fields
    public short attribute_type;
    public short horizontal_orient;
    public short vertical_orient;
    public short mode;
    public short numeric_selection_default;
// Input fields
    public short Attribute_ID;
// Output fields
    public String attribute_name;
    public String language_code;
    public boolean use_bidirectional;
    public boolean symmetric_swapping;
    public boolean shaping;

    public native void APILibGetAttrInfo(int session);

    public boolean CAPICall()
    {
        APILibGetAttrInfo( session );
        return(true);
    }

    public boolean ReceiveParameters()
    {
        try
        {

            String aString = in.readLine();
            session = Integer.parseInt( aString );
            aString = in.readLine();
            // Values outside the short range wrap silently when cast, with no failure.
            Attribute_ID = (short)Integer.parseInt( aString );
        }
        catch( Exception e )
        {
            return(false);
        }
        return(true);
    }

    public void SendResults()
    {
        out.println( errorCode );
        // A nonzero errorCode ends the reply after one line. On success, thirteen more lines
        // follow in the fixed order below.
        if( errorCode==0){
        out.println( attribute_name );
        out.println( language_code );
	// Booleans are sent as 1 or 0 rather than as true or false, so the reader parses them as
	// integers.
	if( use_bidirectional ) out.println(1);
	else  out.println(0);
	if( symmetric_swapping ) out.println(1);
	else  out.println(0);
	if( shaping )  out.println(1);
	else  out.println(0);
        out.println( min );
        out.println( max );
        out.println( type_flag );
        out.println( attribute_type );
        out.println( horizontal_orient );
        out.println( vertical_orient );
        out.println( mode );
        out.println( numeric_selection_default );
} 
    } // end SendResults()
} // end SajsAPILibGetAttrInfo()
