/*
 * Retrieves the definition of a class and its attribute list. ReceiveParameters reads the session,
 * us_id and sim_id. CAPICall runs the native APILibGetClassInfo, and each addLibGetClassInfo call
 * records one attribute across four parallel Vectors. SendResults writes the count and ul_struct1,
 * then four lines per attribute, then the class name, ACL name, language code, store site and
 * collection name.
 */
import java.util.Vector;

public class SajsAPILibGetClassInfo extends SajsAPIBase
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
     * usID and attr_access, together with attr_required_field, hold the current attribute's values
     * until addLibGetClassInfo copies them into the lists.
     */
    public int usID;
    public int attr_access;
    public int ul_struct; // one value per attribute of the class
    public int ul_struct1; // one value for the class itself
    public int size;
    public short us_id;
    public short sim_id;
    public boolean attr_required_field;
    public Vector attr_required_field_list = new Vector();
    public Vector attr_access_list = new Vector();
    public Vector class_attr_id_list = new Vector();
    public Vector ul_struct_list = new Vector();
    public String szClassName="";
    public String szACLName="";
    public String achLanguageCode="";
    public String szStoreSite="";
    public String szCollectionName="";

    public native void APILibGetClassInfo( int session );

    public void addLibGetClassInfo()
    {
    ul_struct_list.addElement( java.lang.Integer.toString( ul_struct  ) );
    // The required flag is stored as "1" or "0", so it goes out as an integer line like the other
    // fields.
    if( attr_required_field ) attr_required_field_list.addElement( java.lang.Integer.toString( 1 ) );
    else attr_required_field_list.addElement( java.lang.Integer.toString( 0 ) );
    attr_access_list.addElement( java.lang.Integer.toString( attr_access  ) );
    class_attr_id_list.addElement( java.lang.Integer.toString( usID ) );


    }

    public boolean CAPICall()
    {
        APILibGetClassInfo( session );
        // class_attr_id_list grows by one on each addLibGetClassInfo, so size equals the number of
        // attributes recorded.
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
            us_id = (short)Integer.parseInt( aString );
            aString = in.readLine();
            sim_id = (short)Integer.parseInt( aString );
        }
        catch( Exception e )
        {
            return(false);
        }
        return(true);
    }

    public void SendResults()
    {
//get size of collection 
        size = class_attr_id_list.size();
        out.println( errorCode );
	// On a nonzero errorCode only the status is written, and the class-level strings are sent only
	// on success.
	if( errorCode ==0) {
        out.println( size );
        out.println( ul_struct1 );
        if( size > 0)
        {
            for( int i = 0; i < size; ++i )
            {
                // Each attribute goes out as ulStruct, required flag, access and ID, read from the
                // four lists at the same index.
                out.println( ul_struct_list.elementAt(i));
                out.println( attr_required_field_list.elementAt(i));
                out.println( attr_access_list.elementAt(i));
                out.println( class_attr_id_list.elementAt( i ) );
            } // end for i
	}
        // These five strings follow the attribute block whatever the count. With 0 attributes the
        // reply is the status, 0, ul_struct1 and then these lines.
        out.println( szClassName );
        out.println( szACLName );
        out.println( achLanguageCode );
        out.println( szStoreSite );
        out.println( szCollectionName ); 
	}
        return;
    } // end SendResults()
} // end SajsAPILibGetClassInfo()
