/*
 * Lists the views defined for one index class. ReceiveParameters reads the session and
 * usIndexClass, and CAPICall runs the native APILibListClassViews. Each addLibListClassViews call
 * stores the current ulStruct, usID, szName and szDescription as one entry across four parallel
 * Vectors. SendResults writes the entry count and then four lines per view.
 */
import java.util.Vector;

public class SajsAPILibListClassViews extends SajsAPIBase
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
    public int ulStruct;

    public short usIndexClass;
    public short usID;

    public Vector class_szName = new Vector();
    public Vector class_usID = new Vector();
    public Vector class_ulStruct = new Vector();
    public Vector class_szDescription = new Vector();
    public String szName = "";
    public String szDescription = "";
    public int size;

    public native void APILibListClassViews( int session );

    /**
     * Numbers are stored as decimal text and strings as their current references. All four lists
     * therefore stay the same length and are read at the same index.
     */
    public void addLibListClassViews()
    {
        class_ulStruct.addElement( java.lang.Integer.toString( ulStruct ) );
        class_usID.addElement( java.lang.Integer.toString( usID ) );
        class_szName.addElement( szName );
        class_szDescription.addElement( szDescription );
    }

    public boolean CAPICall()
    {
        APILibListClassViews( session );
        // size comes from class_usID, which gains one element per add call.
        size = class_usID.size();
        return(true);
    }

    public boolean ReceiveParameters()
    {
        try
        {

            String aString = in.readLine();
            session = Integer.parseInt( aString );
            aString = in.readLine();
            usIndexClass = (short)Integer.parseInt( aString );
        }
        catch( Exception e )
        {
            return(false);
        }
        return(true);
    }

    public void SendResults()
    {
        // Recounted from class_usID. A nonzero errorCode stops the reply after the status line.
        size = class_usID.size();
        out.println( errorCode );
        if( errorCode==0){
	out.println( size );
        for( int i = 0; i < size; ++i )
        {
            // The line order for each view is ulStruct, ID, name, description, and the reader must
            // expect exactly this order.
            out.println( class_ulStruct.elementAt(i));
            out.println( class_usID.elementAt(i));
            out.println( class_szName.elementAt( i ) );
            out.println( class_szDescription.elementAt( i ) );
        } // end for
        return;
      } // end if
    } // end SendResults()
} // end SajsAPILibListClassViews()
