/*
 * Lists object servers: ReceiveParameters parses a session, CAPICall passes it to the native
 * APIListObjServ, and SendResults writes errorCode, the count and each server's name and id.
 * addListObjServ appends Buffer and usServerID as one pair.
 */
import java.util.Vector;

public class SajsAPIListObjServ extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  
	public int session;
	public int size;
	public String Buffer;
	public int usServerID;
	public Vector server_name_list = new Vector();
	public Vector server_id_list = new Vector();	

	public native void APIListObjServ(int sessionId);

	public SajsAPIListObjServ()
	{
	}

	public void addListObjServ()
	{
	server_name_list.addElement(Buffer);
	// The numeric id is stored as decimal text, so a usServerID of 7 is kept and later printed as
	// 7.
	server_id_list.addElement(Integer.toString(usServerID));
	}

//------------------------------------------------------------------------------

	public boolean CAPICall()
	{
	APIListObjServ(session);
	size = server_name_list.size();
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
	size = server_name_list.size();
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(size);
	// Each server takes two lines, so three servers give 1 + 1 + 3 × 2 = 8 lines, including
	// errorCode and the count.
	for (int i = 0; i < size; i ++)
	{
	out.println(server_name_list.elementAt(i));
	out.println(server_id_list.elementAt(i));
	}
	}
   }
}
