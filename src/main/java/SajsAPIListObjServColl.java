/*
 * Lists object-server collections: ReceiveParameters reads a session, a product name and a server
 * name, CAPICall passes the session to the native APIListObjServColl, and SendResults writes
 * errorCode, then one three-line row per collection. addObjServColl appends Buffer and the two
 * short codes as one row across three parallel vectors. isvi becomes 1 when the product name
 * matches VI in any letter case.
 */
import java.util.Vector;

public class SajsAPIListObjServColl extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
	
	public int session;
	/**
	 * Starts at 0 and is only ever set to 1, so once a request matches, it stays 1 for the
	 * object's lifetime.
	 */
	public int isvi;
	public String Buffer ="";
	public String ProductName = "";
	public String szObjServName = "";
	public short sSMSCollCode;
	public short sSMSObjServCode;


	public Vector obj_serv_coll = new Vector();
	public Vector obj_serv_id = new Vector();
	public Vector obj_serv_coll_id = new Vector();	


	public native void APIListObjServColl(int sessionId);

	public SajsAPIListObjServColl()
	{
	}

//------------------------------------------------------------------------------

	public void addObjServColl()
	{
	
	obj_serv_coll.addElement(Buffer);
	// The short is widened to int before conversion, so a code of -1 is stored as -1 rather than
	// 65535.
	obj_serv_id.addElement(Integer.toString(sSMSObjServCode));
	obj_serv_coll_id.addElement(Integer.toString(sSMSCollCode));

	}

	
	public boolean CAPICall()
	{
	if(ProductName.equalsIgnoreCase("VI"))
	{
	isvi=1;
	}
	APIListObjServColl(session);
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	ProductName = in.readLine();
	szObjServName = in.readLine();
	// A null product name from end of input throws here, and the method reports false.
	if(ProductName.equalsIgnoreCase("VI"))
	{
	isvi=1;
	}
	}
	catch(Exception e)
	{
	return false;
	}
	return true;
	}
	
	public void SendResults()
	{
	int size = obj_serv_coll.size();
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(size);
	for (int i = 0; i < size; i ++)
	{
	out.println(obj_serv_coll.elementAt(i));
	out.println(obj_serv_id.elementAt(i));
	out.println(obj_serv_coll_id.elementAt(i));
	}
	}
   }
}
