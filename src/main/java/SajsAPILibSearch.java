/*
 * Relays a library search: ReceiveParameters reads the session, limits, search string and a
 * variable number of attribute ids from the input stream, then CAPICall hands session and index to
 * the native APILibSearch. Results build up in szData through addDataList, which appends whatever
 * szBuffer holds at the moment it runs. SendResults writes the error code, the entry count and
 * each entry. CAPICall depends on the session and index that ReceiveParameters stored, so
 * ReceiveParameters has to run first.
 */
import java.util.Vector;

public class SajsAPILibSearch extends SajsAPIBase
{
	public  int  		session;					/* Session identifier     */
	public  int		ulReturnLimit;		/* maximum number of a items to review (Search only) */
	public  int		fSearch;
	/**
	 * size caches szData.size() and is refreshed after the native call and again before sending.
	 */
	public  int		index,size;
	public	 short		usViewID;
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
	public  String				szSearchString;
	public  String				szBuffer;
	/**
	 * szData is never cleared in this class, so entries from an earlier call on the same object
	 * stay in the list.
	 */
	public  Vector		szData = new Vector();

	public native void APILibSearch( int session,int  index);

	public boolean CAPICall()
	{
		APILibSearch(session,index);
		// Taken after the native call so that size counts every entry appended during it.
		size=szData.size();
		return true;
	}

	public void  addDataList()
	{
		// Appends the current szBuffer reference, so szBuffer must be set before each call.
		szData.addElement( szBuffer );   
	}

	/**
	 * Returns false if any numeric line fails to parse; fields read before the failure keep their
	 * new values.
	 */
	public boolean ReceiveParameters()
	{
	    try {
	        session = Integer.parseInt( in.readLine() );
	        ulReturnLimit = Integer.parseInt( in.readLine() );
	        fSearch = Integer.parseInt( in.readLine() );
	        szSearchString = in.readLine();
	        // The (short) cast keeps only the low 16 bits, so 70000 becomes 4464 (70000 - 65536).
	        usViewID = (short) Integer.parseInt( in.readLine() );
	    	 usSearchUnused = (short) Integer.parseInt( in.readLine() );
 	        // index selects how many attribute id lines follow: 1 reads 21 (usAttrId through
 	        // usAttrId20), 2 reads 7 (usAttrId through usAttrId6), and any other value reads none.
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
       	} else if( index == 2 ) {
	        usAttrId = (short) Integer.parseInt( in.readLine() );
	        usAttrId1 = (short) Integer.parseInt( in.readLine() );
	        usAttrId2 = (short) Integer.parseInt( in.readLine() );
	        usAttrId3 = (short) Integer.parseInt( in.readLine() );
	        usAttrId4 = (short) Integer.parseInt( in.readLine() );
	        usAttrId5 = (short) Integer.parseInt( in.readLine() );
	        usAttrId6 = (short) Integer.parseInt( in.readLine() );
        	}
   	     return true;
		}
        catch (Exception e)
        {
            return false;
        }
	}

	public void  SendResults()
	{
	     // The count and entries are written whatever errorCode holds, so an empty list sends just
	     // the error code and 0.
	     size=szData.size();
	     out.println( errorCode);
	     out.println( size);
	     for( int i =0; i < size; i++) {
            out.println(szData.elementAt(i));
            }
	}

}
