/*
 * Lists object servers with their collections: ReceiveParameters reads a session and a product
 * name, CAPICall passes the session to the native APIListObjServColl1, and SendResults writes a
 * nested reply. addObjServName records one server's name and code, addCollCounter records how many
 * collections that server has, and addObjServColl appends each collection to flat vectors shared
 * by all servers. NumberObjServ must hold the number of servers recorded before SendResults runs.
 */
import java.util.Vector;

public class SajsAPIListObjServColl1 extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  
	public int session;
	public int NumberCollection;
	public int NumberObjServ;
	public int ObjServCode;
	public int isvi;

	/**
	 * Entry i holds the collection count of server i, so counts must be added in the same order as
	 * the server names.
	 */
	public Vector CollCounter = new Vector();
	public String Buffer ="";
	public String ProductName = "";
	public String szObjServName = "";
	public Vector ObjServName = new Vector();
	public Vector sObjServCode = new Vector();
	public short sSMSCollCode;
	public short sSMSObjServCode;


	public Vector obj_serv_coll = new Vector();
	public Vector obj_serv_id = new Vector();
	public Vector obj_serv_coll_id = new Vector();	


	public native void APIListObjServColl1(int sessionId);

	public SajsAPIListObjServColl1()
	{
	}

//------------------------------------------------------------------------------

	public void addObjServColl()
	{
	
	obj_serv_coll.addElement(Buffer);
	obj_serv_id.addElement(Integer.toString(sSMSObjServCode));
	obj_serv_coll_id.addElement(Integer.toString(sSMSCollCode));

	}

	
	
	public void addObjServName()
	{
	ObjServName.addElement(szObjServName);
 	sObjServCode.addElement(new Integer(ObjServCode));
	}
	public void addCollCounter()
	{
	CollCounter.addElement(new Integer(NumberCollection));
	}
	
	
	public boolean CAPICall()
	{
	if(ProductName.equalsIgnoreCase("VI"))
	{
	isvi=1;
	}
	APIListObjServColl1(session);
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	ProductName = in.readLine();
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
	// Counter walks the flat collection vectors across all servers; with counts 2 and 1, server 0
	// prints rows 0 and 1, and server 1 prints row 2.
	int Counter = 0;
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(NumberObjServ);
	for (int i = 0; i < NumberObjServ; i ++)
	{
	out.println(ObjServName.elementAt(i));
	out.println(((Integer)sObjServCode.elementAt(i)).intValue());
	out.println(((Integer)CollCounter.elementAt(i)).intValue());
	// The counts must sum to no more than the size of the flat vectors, or elementAt throws
	// ArrayIndexOutOfBoundsException.
	for (int j = 0; j < ((Integer)CollCounter.elementAt(i)).intValue(); j ++)
	{
	out.println(obj_serv_coll.elementAt(Counter));
	out.println(obj_serv_id.elementAt(Counter));
	out.println(obj_serv_coll_id.elementAt(Counter));
	Counter++;
	}
	}
	}
   }
}
