/**
 * Reads a long block of parameters for creating a library item and then drives the native
 * APILibCreateItem once per attribute row. ReceiveParameters fills the session, a mode flag, two
 * row counts, the class IDs, two attribute-ID arrays and twenty-six text settings, in a fixed line
 * order. CAPICall uses usIndex to pick one array and calls the native method for each row, passing
 * the row index and a kind of 0 or 1. SendResults writes only errorCode.
 */
public class SajsAPILibCreateItem extends SajsAPIBase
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
     * Loop counters kept as public fields. After CAPICall, i equals the number of rows processed
     * and j holds the kind that was passed to each native call.
     */
    public int i;
    public int j;

    public String szDocObjectServer;
    public String szDocCollection;
    public String szNoteObjectServer;
    public String szNoteCollection;
    public String szHistoryObjectServer;
    public String szHistoryCollection;
    public String szWkFlowPriority;
    public String szWkFlowMode;
    public String szWorkFlowName;
    public String szAutoFolderEnable;
    public String szAutoFolderAttrID;
    public String szAutoFolderIndexClassID;
    public String szSaveFunction;
    public String szSaveLibrary;
    public String szBasketFunction;
    public String szBasketLibrary;
    public String szFlowFunction;
    public String szFlowLibrary;
    public String szSMSFunction;
    public String szSMSLibrary;
    public String szNameFieldAttrID;
    public String szMnemonic;
    public String szSearchFunction;
    public String szSearchLibrary;
    public String szSortFunction;
    public String szSortLibrary;

    public short view_row_size;
    public short row_size;
    public short usIndexClassID;
    public short usIndexClassID0;
    public short usIndexClassID1;
    public short usIndex;
    public short AttrId;
    public short[] usAttrId;
    public short ViewAttrId;
    public short[] usViewAttrId;

    public native void APILibCreateItem(int session, int row, int kind);

    public boolean CAPICall()
    {
    	
	// A usIndex of 0 selects the attribute rows with kind 0. Any other value, negatives included,
	// selects the view rows with kind 1. For example, usIndex 0 with row_size 3 gives three calls,
	// for rows 0, 1 and 2, each with kind 0.
	if( usIndex==0) {
        j=0;
        for( i=0; i< row_size; i++) {
             // AttrId is set before each native call, so during that call it holds the usAttrId
             // entry at the same row index that is passed in.
             AttrId = usAttrId[i];
           APILibCreateItem( session, i,j);
        } //for
    }
	else {
        j=1;
        for( i=0; i< view_row_size;i++){
             // ViewAttrId does the same for the view rows and holds usViewAttrId at the row being
             // passed.
             ViewAttrId = usViewAttrId[i];
     APILibCreateItem( session, i,j);
        }
	}
    

    return(true);

    }

    public boolean ReceiveParameters()
    { try {

            String aString = in.readLine();
            session = Integer.parseInt( aString );
            aString = in.readLine();
            usIndex = (short)Integer.parseInt( aString );
            aString = in.readLine();
            // The counts are cast to short, so a value above 32767 wraps. For example, 40000
            // becomes -25536, and the array allocation below then throws.
            row_size = (short)Integer.parseInt( aString );
	    aString = in.readLine();
      	    view_row_size = (short)Integer.parseInt( aString );
            aString = in.readLine();
            usIndexClassID0 = (short)Integer.parseInt( aString );
            aString = in.readLine();
            usIndexClassID1 = (short)Integer.parseInt( aString );

		// A negative count makes the allocation throw NegativeArraySizeException, which the catch
		// turns into false. A count of 0 gives an empty array, and no ID lines are read for it.
		usAttrId = new short[row_size];
		usViewAttrId = new short[view_row_size];
		
		// All row_size attribute IDs come first, one per line, then all view_row_size view IDs.
		// The sender must use this same order.
		for( i=0; i< row_size; ++i) {
            	aString = in.readLine(); 
            	usAttrId[ i ] = (short)Integer.parseInt( aString );
 		} // for;
   		for( i=0; i< view_row_size; ++i) {
             aString = in.readLine(); 
             usViewAttrId[ i ] = (short)Integer.parseInt( aString );
		} // for
		// end get a vector of ints 
// Get input texts
 		aString = in.readLine();
            // usIndexClassID comes after the two ID lists, unlike usIndexClassID0 and
            // usIndexClassID1, which are read before them.
            usIndexClassID = (short)Integer.parseInt( aString );
            // These settings are stored as whole lines without parsing, so the content of these
            // lines can't cause a false return.
            szDocObjectServer = in.readLine();
            szDocCollection = in.readLine();
            szNoteObjectServer = in.readLine();
            szNoteCollection = in.readLine();
            szHistoryObjectServer = in.readLine();
            szHistoryCollection = in.readLine();
            szWkFlowPriority = in.readLine();
            szWkFlowMode = in.readLine();
            szWorkFlowName = in.readLine();
            szAutoFolderEnable = in.readLine();
            szAutoFolderAttrID = in.readLine();
            szAutoFolderIndexClassID = in.readLine();
            szSaveFunction = in.readLine();
            szSaveLibrary = in.readLine();
            szBasketFunction = in.readLine();
            szBasketLibrary = in.readLine();
            szFlowFunction = in.readLine();
            szFlowLibrary = in.readLine();
            szSMSFunction = in.readLine();
            szSMSLibrary = in.readLine();
            szNameFieldAttrID = in.readLine();
            szMnemonic = in.readLine();
            szSearchFunction = in.readLine();
            szSearchLibrary = in.readLine();
            szSortFunction = in.readLine();
            szSortLibrary = in.readLine();
        }
        catch( Exception e )
        {

            return(false);
        }
        return(true);
    }

    public void SendResults()
    {
        // Only the status line is sent back, even when errorCode is 0.
        out.println( errorCode );
        return;
    } // end SendResults()

} // end SajsAPILibCreateItem()
