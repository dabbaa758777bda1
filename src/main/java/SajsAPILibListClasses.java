/*
 * Lists the index classes of the library. ReceiveParameters reads only the session, and CAPICall
 * passes it to the native APILibListClasses. Each addLibListClasses call appends one class, built
 * from Buffer, Buffer1 and usID, to three parallel Vectors. SendResults writes the count, followed
 * by the name, description and ID of each class.
 */
import java.util.Vector;

public class SajsAPILibListClasses extends SajsAPIBase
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
// Output fields
    public int usID;
    /**
     * Buffer holds the current class name and Buffer1 its description, and both must be set before
     * addLibListClasses copies them.
     */
    public String Buffer;
    public String Buffer1; 
    public Vector class_name_list = new Vector();
    public Vector class_description_list = new Vector();
    public Vector class_attr_id_list = new Vector();
    public int size;

    public native void APILibListClasses( int session );

    public void addLibListClasses()
    {
        class_name_list.addElement( Buffer );
        class_description_list.addElement( Buffer1 );
        // The ID is stored as decimal text, so every list holds strings that print directly.
        class_attr_id_list.addElement( java.lang.Integer.toString( usID ) );
    }

    public boolean CAPICall()
    {
        APILibListClasses( session );
        size = class_name_list.size();
        return(true);
    }

    public boolean ReceiveParameters()
    {
        try
        {

            String aString = in.readLine();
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
        size = class_name_list.size();
        out.println( errorCode );
        // With errorCode 0 and no classes, the reply is just two lines: the status and 0.
        if( errorCode ==0) {
        out.println( size );
        for( int i = 0; i < size; ++i )
        {
            // Each class is written as three lines, name then description then ID, taken at the
            // same index of each list.
            out.println( class_name_list.elementAt(i));
            out.println( class_description_list.elementAt(i));
            out.println( class_attr_id_list.elementAt( i ) );
        } // end for
       return;
   } //end if
    } // end SendResults()
} // end SajsAPILibListClasses()
