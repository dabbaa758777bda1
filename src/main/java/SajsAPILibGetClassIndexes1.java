/*
 * Reports every index of a class together with its attributes. The native APILibGetClassIndexes1
 * supplies two kinds of record. addLibGetClassIndex1 stores one index's ulStruct, flags, name and
 * attribute count, while addClassIndexAttr stores one attribute's ulStruct1, ID and sort order.
 * SendResults writes each index followed by its own attributes, taking those in order from the
 * flat attribute lists.
 */
import java.util.Vector;

public class SajsAPILibGetClassIndexes1 extends SajsAPIBase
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
    public int ulStruct1;
    public int fIndexFlags;
    public short usIndexClass;
    public short usNbrAttrIds;
    public short usAttrId;
    public short usIndexSortOrder;
    public Vector szIndexNameList = new Vector();
    public Vector ulStructList = new Vector();
    public Vector ulStructList1 = new Vector();
    public Vector fIndexFlagsList = new Vector();
    public Vector usNbrAttrIdsList = new Vector();
    public Vector usAttrIdList = new Vector();
    public Vector usIndexSortOrderList = new Vector();
    public String szIndexName="";
    public int size;
    public int jj;

    public native void APILibGetClassIndexes1( int session );

    /**
     * Call this once per index, in the same order in which that index's attributes are added
     * through addClassIndexAttr. The stored count decides how many attribute entries SendResults
     * assigns to each index.
     */
    public void addLibGetClassIndex1()
    {
        ulStructList.addElement( java.lang.Integer.toString( ulStruct ) );
        fIndexFlagsList.addElement( java.lang.Integer.toString( fIndexFlags ) );
        szIndexNameList.addElement( szIndexName );
        usNbrAttrIdsList.addElement( java.lang.Integer.toString( usNbrAttrIds ) );
    }

    /**
     * Each call adds one attribute to three lists that are shared by all indexes and read back
     * through the jj cursor.
     */
    public void addClassIndexAttr()
    {
        ulStructList1.addElement( java.lang.Integer.toString( ulStruct1 ) );
        usAttrIdList.addElement( java.lang.Integer.toString( usAttrId ) );
        usIndexSortOrderList.addElement( java.lang.Integer.toString( usIndexSortOrder ) );
    }

    public boolean CAPICall()
    {
        APILibGetClassIndexes1( session );
        // size counts indexes, not attributes, since szIndexNameList grows by one per
        // addLibGetClassIndex1.
        size = szIndexNameList.size();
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
        // jj is the cursor into the flat attribute lists and runs across all indexes. Resetting it
        // here makes a repeated SendResults start from the first attribute. For counts of 2 and 3,
        // the first index takes entries 0 and 1 and the second takes entries 2, 3 and 4.
        jj = 0;
        size = szIndexNameList.size();
        out.println( errorCode );
        if( errorCode==0){
	out.println( size );
        for( int i=0; i<size; i++){
            // Each index is written as four lines: ulStruct, flags, name and attribute count.
            out.println( ulStructList.elementAt(i) );            
            out.println( fIndexFlagsList.elementAt(i) );            
            out.println( szIndexNameList.elementAt(i) );
            out.println( usNbrAttrIdsList.elementAt(i) );
            // the attributes of all indexes are stored one after another
            int nbr_of_attr_ids = Integer.parseInt ((String)usNbrAttrIdsList.elementAt(i));
	    // The stored count string is parsed back to an int, and a count of 0 writes no attribute
	    // lines for that index.
	    for( int j=0; j<nbr_of_attr_ids; j++){
	         out.println( ulStructList1.elementAt(jj) );            
      		 out.println( usAttrIdList.elementAt(jj) );            
      		 out.println( usIndexSortOrderList.elementAt(jj)) ;           
	    	 jj++;
  
 	    } //for j
	} // end for
       } // end if
    } // end SendResults()
} // end SajsAPILibGetClassIndexes1()
