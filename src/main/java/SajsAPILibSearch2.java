/**
 * Reads a fixed-layout search-and-modify request and calls the native APILibSearch2 with the
 * session alone, then replies with only errorCode. The layout matches the index-2 form of
 * SajsAPILibSearch1 but has no index line. Every request is 21 lines: four ints, the search
 * string, two shorts, seven attribute ids, six name/mnemonic/search/sort strings, and the modify
 * string.
 */
public class SajsAPILibSearch2 extends SajsAPIBase
{
	public  int  		session;					/* Session identifier     */
	public  int		ulModifyFlag;	/* flag that specifies type of modify desired */
	public  int		ulReturnLimit;		/* maximum number of a items to review (Search only) */
	public  int		fSearch;
	public  int		index;
	public  short		usViewID;
	public  short		usSearchUnused;
	public  short		usAttrId;
	public  short		usAttrId1;
	public  short		usAttrId2;
	public  short		usAttrId3;
	public  short		usAttrId4;
	public  short		usAttrId5;
	public  short		usAttrId6;
	public  String				szSearchString = "";
	public  String				szModifyString = "";
	public  String				szNameFieldAttrID;
	public  String				szMnemonic;
	public  String				szSearchFunction;
	public  String				szSearchLibrary;
	public  String				szSortFunction;
	public  String				szSortLibrary;

	public native void APILibSearch2( int session);

	public boolean CAPICall()
	{
          // No index is passed, unlike the other search calls, because the layout here never
          // changes.
          APILibSearch2( session);
		return true;
	}

	/**
	 * Every numeric line must parse or this returns false. The order of reads is the wire order
	 * and must match the sender line for line.
	 */
	public boolean ReceiveParameters()
	{
	    try {
	        session = Integer.parseInt( in.readLine() );
	        ulModifyFlag = Integer.parseInt( in.readLine() );
	        ulReturnLimit = Integer.parseInt( in.readLine() );
	        fSearch = Integer.parseInt( in.readLine() );
	        szSearchString = in.readLine();
	        usViewID = (short) Integer.parseInt( in.readLine() );
	        usSearchUnused = (short) Integer.parseInt( in.readLine() );
	        // Exactly seven ids are read, usAttrId through usAttrId6, and each is cut down to 16
	        // bits by the cast.
	        usAttrId = (short) Integer.parseInt( in.readLine() );
	        usAttrId1 = (short) Integer.parseInt( in.readLine() );
	        usAttrId2 = (short) Integer.parseInt( in.readLine() );
	        usAttrId3 = (short) Integer.parseInt( in.readLine() );
	        usAttrId4 = (short) Integer.parseInt( in.readLine() );
	        usAttrId5 = (short) Integer.parseInt( in.readLine() );
	        usAttrId6 = (short) Integer.parseInt( in.readLine() );
	         szNameFieldAttrID = in.readLine();
	         szMnemonic    = in.readLine();
	        szSearchFunction = in.readLine();
	        szSearchLibrary = in.readLine();
	        szSortFunction = in.readLine();
	        szSortLibrary = in.readLine();
               szModifyString = in.readLine();

   	        return true;
		}
        catch (Exception e)
        {
            return false;
        }
	}

	public void  SendResults()
	{
            out.println( errorCode);
	}

}
