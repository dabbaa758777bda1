/**
 * Reads a search-and-modify request and passes it to the native APILibSearch1 along with the
 * session and index. The parameter layout depends on index. With 1, ReceiveParameters reads 21
 * attribute ids and then 20 strings naming document, note and history servers and collections,
 * workflow and auto-folder settings, and function/library pairs. With 2, it reads 7 attribute ids
 * and then 6 strings for the name field, mnemonic, and search and sort function/library pairs.
 * With any other index, neither block is read. In every case one more line is read for
 * szModifyString. Only errorCode is sent back.
 */
public class SajsAPILibSearch1 extends SajsAPIBase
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
	public  short		usAttrId7;
	public  short		usAttrId8;
	public  short		usAttrId9;
	public  short		usAttrId10;
	public  short		usAttrId11;
	public  short		usAttrId12;
	public  short		usAttrId13;
	public  short		usAttrId14;
	public  short		usAttrId15;
	public  short		usAttrId16;
	public  short		usAttrId17;
	public  short		usAttrId18;
	public  short		usAttrId19;
	public  short		usAttrId20;
	public  String				szSearchString = "";
	public  String				szModifyString = "";
	public  String				szDocObjectServer;
	public  String				szDocCollection;
	public  String				szNoteObjectServer;
	public  String				szNoteCollection;
	public  String				szHistoryObjectServer;
	public  String				szHistoryCollection;
	public  String				szWkFlowPriority;
	public	String		szWkFlowMode;
	public  String				szWorkFlowName;
	public  String				szAutoFolderEnable;
	public  String				szAutoFolderAttrID;
	public  String				szAutoFolderIndexClassID;
	public	 String		szSaveFunction;
	public	 String		szSaveLibrary;
	public	 String		szBasketFunction;
	public	 String		szBasketLibrary;
	public	 String		szFlowFunction;
	public	 String		szFlowLibrary;
	public	 String		szSMSFunction;
	public	 String		szSMSLibrary;
	public  String				szNameFieldAttrID;
	public  String				szMnemonic;
	public  String				szSearchFunction;
	public  String				szSearchLibrary;
	public  String				szSortFunction;
	public  String				szSortLibrary;

	public native void APILibSearch1( int session,int  index);

	public boolean CAPICall()
	{
          APILibSearch1( session, index );
		return true;
	}

	/**
	 * Unlike SajsAPILibSearch, the modify flag comes second, straight after the session, so the
	 * sender has to put it in that position. Any number that fails to parse makes this return
	 * false.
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
 		// Index 1 takes 42 lines after this one (21 ids, 20 strings, the modify string), index 2
 		// takes 14 (7 ids, 6 strings, the modify string), and other values take 1.
 		index = Integer.parseInt( in.readLine() );
   	     if( index == 1 ) {
	        usAttrId = (short) Integer.parseInt( in.readLine() );
	        usAttrId1 = (short) Integer.parseInt( in.readLine() );
	        usAttrId2 = (short) Integer.parseInt( in.readLine() );
	        usAttrId3 = (short) Integer.parseInt( in.readLine() );
	        usAttrId4 = (short) Integer.parseInt( in.readLine() );
	        usAttrId5 = (short) Integer.parseInt( in.readLine() );
	        usAttrId6 = (short) Integer.parseInt( in.readLine() );
	        usAttrId7 = (short) Integer.parseInt( in.readLine() );
	        usAttrId8 = (short) Integer.parseInt( in.readLine() );
	        usAttrId9 = (short) Integer.parseInt( in.readLine() );
	        usAttrId10 = (short) Integer.parseInt( in.readLine() );
	        usAttrId11 = (short) Integer.parseInt( in.readLine() );
	        usAttrId12 = (short) Integer.parseInt( in.readLine() );
	        usAttrId13 = (short) Integer.parseInt( in.readLine() );
	        usAttrId14 = (short) Integer.parseInt( in.readLine() );
	        usAttrId15 = (short) Integer.parseInt( in.readLine() );
	        usAttrId16 = (short) Integer.parseInt( in.readLine() );
	        usAttrId17 = (short) Integer.parseInt( in.readLine() );
	        usAttrId18 = (short) Integer.parseInt( in.readLine() );
	        usAttrId19 = (short) Integer.parseInt( in.readLine() );
	        usAttrId20 = (short) Integer.parseInt( in.readLine() );
        	   // These strings are stored exactly as read, with no parsing, so a malformed value
        	   // here never makes the method return false.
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

       	} else if( index == 2 ) {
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
         	   }
              // Read after the index-specific block, for any index, so it is always the last line
              // of the request.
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
