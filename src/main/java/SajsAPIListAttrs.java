/*
 * Lists attributes for a session: ReceiveParameters parses the session number, CAPICall hands it
 * to the native APIListAttrs, and SendResults writes errorCode and the rows to out. Rows enter
 * through addAttrsList, which copies the public Buffer, Buffer1 and usID fields into three
 * index-aligned vectors.
 */
import java.util.Vector;

public class SajsAPIListAttrs extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";

	public int session;
	public String Buffer;
	public String Buffer1;
	public int usID;
	public int size;

	public Vector attrs_user_name_list = new Vector();
	public Vector attrs_description_list = new Vector();
	public Vector attrs_user_id_list = new Vector();

	public native void APIListAttrs(int sessionId);
	
	public SajsAPIListAttrs()
	{
	}

//------------------------------------------------------------------------------

	public void addAttrsList()
	{
		attrs_user_name_list.addElement(Buffer);
		attrs_description_list.addElement(Buffer1);
		// The id is stored as its decimal text, so a usID of 42 is later printed as 42, like the
		// strings beside it.
		attrs_user_id_list.addElement(Integer.toString(usID));
	}

	public boolean CAPICall()
	{
	APIListAttrs(session);
	size = attrs_user_name_list.size();
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	
	}
	catch(Exception e)
	{
	// A missing line makes readLine return null and parseInt throw, so both end of input and
	// non-numeric text end up here.
	return false;
	}
	return true;}

	
	public void SendResults()
	{
	size = attrs_user_name_list.size();
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(size);
	// Each row prints the name, the id, then the description, so two rows give errorCode, the
	// count 2 and six more lines.
	for (int i = 0; i < size; i ++)
	{
	out.println(attrs_user_name_list.elementAt(i));
	out.println(attrs_user_id_list.elementAt(i));
	out.println(attrs_description_list.elementAt(i));
	}
	}
   }
}
