/**
 * Handles a request to create view items. ReceiveParameters reads the session, view ID, class ID,
 * up to seven attribute IDs and six text settings. CAPICall then runs the native
 * APILibCreateViewItem once per attribute with the row index, and SendResults returns the status
 * code.
 */
public class SajsAPILibCreateViewItem extends SajsAPIBase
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

    public String szNameFieldAttrID;
    public String szMnemonic;
    public String szSearchFunction;
    public String szSearchLibrary;
    public String szSortFunction;
    public String szSortLibrary;
    public short row_size;
    public short usIndexClassID;
    public short usViewID;
    public short AttrId;
    /**
     * Fixed capacity of seven. ReceiveParameters rejects any larger row count, so CAPICall never
     * indexes past the end.
     */
    public short[] usAttrId = new short[7];
    public native void APILibCreateViewItem(int session, int row);
    // AttrId holds the current element of usAttrId for each call

    public boolean CAPICall()
    {   int i;
        // A row_size of 0 makes no native calls at all.
        for( i=0; i<row_size; i++) {
             AttrId = usAttrId[i];
	     APILibCreateViewItem( session, i);
        } //for
        return(true);
    }

    public boolean ReceiveParameters()
    { try {

            String aString = in.readLine();
            session = Integer.parseInt( aString );
            aString = in.readLine();
            usViewID = (short)Integer.parseInt( aString );
            aString = in.readLine();
            usIndexClassID = (short)Integer.parseInt( aString );
            aString = in.readLine();
            short rows = (short)Integer.parseInt( aString );
            // The bound check runs before any ID line is read, so a count of 8 or -1 returns false
            // and leaves the remaining lines unread. A count of 0 is accepted.
            if( rows < 0 || rows > usAttrId.length ) {
                return(false);
            }
            row_size = rows;

            // Slots beyond row_size keep whatever values an earlier request on the same object
            // left there, but CAPICall reads only the first row_size of them.
            for (int i=0; i<row_size; i++) {
                aString = in.readLine();
                usAttrId[ i ] = (short)Integer.parseInt( aString );
            } //for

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
        // The reply is the status line only.
        out.println( errorCode );
        return;
    } // end SendResults()

} // end SajsAPILibCreateViewItem()
