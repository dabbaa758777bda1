/*
 * Lists class view names: ReceiveParameters reads a session and a view id, CAPICall passes only
 * the session to the native APIListClassViewNames, and SendResults writes errorCode, then the
 * count and each name with its language code. addListClassViewNames appends Buffer and Buffer1
 * together, so index i of both vectors describes one entry.
 */
import java.util.Vector;

public class SajsAPIListClassViewNames extends SajsAPIBase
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
	public String Buffer1;
	public short us_view_id;

	public Vector class_name_list = new Vector();
	public Vector class_lang_code_list = new Vector();
	
	public native void APIListClassViewNames(int sessionId);

	public SajsAPIListClassViewNames()
	{
	}

//------------------------------------------------------------------------------

	public void addListClassViewNames()
	{
		class_name_list.addElement(Buffer);
		class_lang_code_list.addElement(Buffer1);
	}

	public boolean CAPICall()
	{
	APIListClassViewNames(session);
	size = class_name_list.size();
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	session = Integer.parseInt(in.readLine());
	// Narrowing to short wraps values above 32767; for example, 32768 becomes -32768.
	us_view_id = (short)Integer.parseInt(in.readLine());
	
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}

	public void SendResults()
	{
	// The count comes from the name vector alone, which matches the code vector only while entries
	// are added in pairs.
	size = class_name_list.size();
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(size);
	for (int i = 0; i < size; i ++)
	{
	out.println(class_name_list.elementAt(i));
	out.println(class_lang_code_list.elementAt(i));
	}
	}
   }
}
