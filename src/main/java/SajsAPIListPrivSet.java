/*
 * Lists privilege sets: ReceiveParameters parses a session, CAPICall passes it to the native
 * APIGetPrivSetList, and SendResults writes errorCode, the count and name-description pairs.
 * addPrivList and addDescriptionList both read the single Buffer field, so Buffer must hold a name
 * before addPrivList runs and a description before addDescriptionList runs.
 */
import java.util.Vector;

public class SajsAPIListPrivSet extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  	
	public int session;
	public String Buffer = "";
	public Vector privlist = new Vector();
	public Vector descplist = new Vector();

	public native void APIGetPrivSetList(int sessionId);

	public SajsAPIListPrivSet()
	{
	}

//------------------------------------------------------------------------------

	public void addPrivList()
	{
	privlist.addElement(Buffer);
	}

	public void addDescriptionList()
	{
	descplist.addElement(Buffer);
	}

	public boolean CAPICall()
	{
	APIGetPrivSetList(session);
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	session = Integer.parseInt(in.readLine());
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}

	public void SendResults()
	{
		int i;
		int size = privlist.size();
		// Unequal vector sizes, for example 3 names and 2 descriptions, replace errorCode with
		// 9998 and send only that line.
		if (size!=descplist.size()){
			errorCode = 9998;
			out.println(errorCode);
			return;
		}

		out.println(errorCode);
		if(errorCode==0){
			out.println(size);
			// Names and descriptions are paired by index, not by the order of the add calls.
			for (i = 0; i < size; i ++){
				out.println(privlist.elementAt(i));
				out.println(descplist.elementAt(i));
			}
		}
   }
}
