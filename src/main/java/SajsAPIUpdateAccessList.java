/**
 * Carries an access-list update to the native APIUpdateAccessList. ReceiveParameters reads a
 * header and row_size rows into parallel arrays, and CAPICall passes only the session.
 * GetAccessListData then hands the rows out one at a time through the single-value fields, and the
 * reply is just errorCode.
 */
public class SajsAPIUpdateAccessList extends SajsAPIBase {

 	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int session;
	public short row_size;	
	public String szAccessName = "";
	public String szAccessDescription ="";
	public String  chPatron ="";
	public String[] chPatronList;
	public String chPrivName = "";
	public String[] chPrivNameList;
	public short ulRowCommand;

	public short usPatronType; 
	public short[] usPatronTypeList;

	public int i;
	public int ulRowCommandType;
	public int[] ulRowCommandTypeList;
    
	public native void APIUpdateAccessList(int session);
							  
	public boolean CAPICall() {
		APIUpdateAccessList(session);
		return true;
	}
					
	/**
	 * Copies row i into the single-value fields and advances the field i, which starts at 0 on a
	 * new object; a call past the last row throws ArrayIndexOutOfBoundsException.
	 */
	public void GetAccessListData() {
		chPatron= chPatronList[i] ;
		chPrivName = chPrivNameList[i];
		usPatronType = usPatronTypeList[i];
		ulRowCommandType = ulRowCommandTypeList[i];
		i++; 
	}

	public boolean ReceiveParameters() {
		int	i;    
		try {
			session   = Integer.parseInt(in.readLine());
			// The count is cut to short, so 40000 wraps to -25536; a count of 0 or less allocates
			// no arrays and reads no rows.
			row_size    = (short)Integer.parseInt(in.readLine());
			ulRowCommand 	= (short)Integer.parseInt(in.readLine());
			szAccessName    = in.readLine();
			szAccessDescription    = in.readLine();
			if( row_size > 0 ) {
				usPatronTypeList = new short[row_size];
				chPatronList = new String[row_size];
				chPrivNameList  = new String[row_size];
				ulRowCommandTypeList =new int[row_size];
			}
			i=0;
			// Each row is four lines: patron type, patron, privilege name and row command type.
			for(int j = 0; j < row_size; j++) {
				usPatronTypeList[j] = (short)Integer.parseInt(in.readLine());
				chPatronList[j] = in.readLine();
				chPrivNameList[j]= in.readLine();
				ulRowCommandTypeList[j] = Integer.parseInt(in.readLine());
			}   
		} catch(Exception e) { 
			return false; 
		}		
		return true;
	}

	public void SendResults() {
		out.println(errorCode); 
	}	
 
}
