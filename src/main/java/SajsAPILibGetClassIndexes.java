/*
 * Lists the attributes of one index of a class. ReceiveParameters reads the session, the class
 * number and szTitle, and CAPICall runs the native APILibGetClassIndexes and records how many
 * entries arrived. Each addLibGetClassIndexes call stores the current ulStruct, usAttrId and
 * usIndexSortOrder as text in three parallel Vectors. SendResults writes these in groups of three
 * after the count and fIndexFlags.
 */
import java.util.Vector;

public class SajsAPILibGetClassIndexes extends SajsAPIBase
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
    public int ulStruct;
    public int fIndexFlags;
    public short usIndexClass;
    public short usAttrId;
    public short usIndexSortOrder;
    /**
     * The three lists grow together, one element each per add call, and are read back at the same
     * index.
     */
    public Vector class_sort_order_list = new Vector();
    public Vector class_attr_id_list = new Vector();
    public Vector class_ulStruct = new Vector();
    public String szTitle="";
    public String szIndexName="";
    public int size;

    public native void APILibGetClassIndexes( int session );

    public void addLibGetClassIndexes()
    {
        // Numbers are converted to decimal text when stored, so later changes to the scalar fields
        // don't alter entries already added.
        class_ulStruct.addElement( java.lang.Integer.toString( ulStruct ) );
        class_attr_id_list.addElement(java.lang.Integer.toString(usAttrId));
        class_sort_order_list.addElement(java.lang.Integer.toString( usIndexSortOrder ) );
    }

    public boolean CAPICall()
    {
        APILibGetClassIndexes( session );
        size = class_attr_id_list.size();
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
            // The whole line is taken as the title, and an empty line gives an empty string.
            szTitle = in.readLine();
        }
        catch( Exception e )
        {
            return(false);
        }
        return(true);
    }

    public void SendResults()
    {
        // size is recounted here rather than taken from CAPICall, so it covers every entry added
        // so far.
        size = class_attr_id_list.size();
        out.println( errorCode );
        if( errorCode==0){
	out.println( size );
        out.println( fIndexFlags );
        for( int i = 0; i < size; ++i )
        {
            out.println( class_ulStruct.elementAt(i));
            out.println( class_attr_id_list.elementAt(i));
            out.println( class_sort_order_list.elementAt( i ) );
        } // end for
        // szIndexName comes after the entries. With zero entries the reply is the status, 0,
        // fIndexFlags and then this name.
        out.println( szIndexName );
        return;
   } // end if
    } // end SendResults()
} // end SajsAPILibGetClassIndexes()
