/*
 * Lists the volumes known to the SMS handle read from the request, replying with the error code
 * and, on success, a count followed by each volume's entry and type on alternating lines. CAPICall
 * swaps in the lists from SajsSMSAPIVolumeList only when that call succeeds.
 */
import java.util.Vector;

public class SajsAPIVolumeList extends SajsAPIBase {
	
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int  obsHandle;
	public Vector EntityList;
	public Vector TypeList;

	/**
	 * The empty vectors let SendResults take EntityList.size() before it checks errorCode.
	 */
	public SajsAPIVolumeList() {
		EntityList = new Vector(5,10);
		TypeList = new Vector(5,10);
	}

	public boolean CAPICall() {
		SajsSMSAPIVolumeList SMSAPIVolumeList = new SajsSMSAPIVolumeList();
		SMSAPIVolumeList.hLBOS = obsHandle;
		SMSAPIVolumeList.SMSVolumeList();
		if (SMSAPIVolumeList.errorCode != 0 ) {
			errorCode = SMSAPIVolumeList.errorCode;
			return true;
		}
		EntityList = SMSAPIVolumeList.VolumeList;
		TypeList = SMSAPIVolumeList.TypeList;   
		errorCode = 0;
		return true;
	}
 

	public boolean ReceiveParameters() {
		try {
			obsHandle = Integer.parseInt(in.readLine());
		} catch(Exception e) { 
			return false; 
		}
		return true;
	}										

	public void SendResults() {
		int  Entitysize = 0;
		Entitysize = EntityList.size();
    
		out.println(errorCode);
		if (errorCode == 0) {
			out.println(Entitysize);
			// Entries pair by index, so TypeList needs at least as many elements as EntityList.
			for (int i = 0; i < Entitysize; i++) {
				out.println(EntityList.elementAt(i));
				out.println(TypeList.elementAt(i));
			}
		} 
	}
}
