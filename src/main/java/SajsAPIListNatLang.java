/*
 * Lists national languages: ReceiveParameters parses a session, CAPICall passes it to the native
 * APIListNatLang and records the name count in size, and SendResults writes errorCode, the count
 * and name-code pairs. addLangList appends Buffer and Buffer1 together as one pair.
 */
import java.util.Vector;

public class SajsAPIListNatLang extends SajsAPIBase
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
	public Vector language_name_list = new Vector();
	public Vector language_code_list = new Vector();	

	public native void APIListNatLang(int sessionId);

	public SajsAPIListNatLang()
	{
	}

	public void addLangList()
	{
	language_name_list.addElement(Buffer);
	language_code_list.addElement(Buffer1);
	}

//------------------------------------------------------------------------------

	public boolean CAPICall()
	{
	APIListNatLang(session);
	// SendResults recomputes size, so rows added after this point are still counted.
	size = language_name_list.size();
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	// Only one line is read; a missing or non-numeric line makes parseInt throw, and the method
	// returns false.
	session = Integer.parseInt(in.readLine());
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}
	
	public void SendResults()
	{
	size = language_name_list.size();
	out.println(errorCode);
	if(errorCode==0)
	{
	out.println(size);
	for (int i = 0; i < size; i ++)
	{
	out.println(language_name_list.elementAt(i));
	out.println(language_code_list.elementAt(i));
	}
	}
   }
}
