/*
 * Lists attribute names for a session. Each addAttrNamesList call stores the current language
 * code, name and struct value as one row across three parallel vectors. SendResults replies with
 * the error code, then the row count and rows when that code is 0.
 */
import java.util.Vector;

public class SajsAPIListAttrNames extends SajsAPIBase
{
	public  int           session;
	public  int	     ulStruct;
	public  String   	           achLanguageCode = "";
	public  String              szName  = "";
	public  short             usAttributeID;
	public  int                 size;
   	public  Vector          attrs_achLanguageCode = new Vector();
	public  Vector          attrs_szName = new Vector();
	public  Vector          attrs_ulStruct = new Vector();

	public native void APIListAttrNames( int session );

	public void  addAttrNamesList()
	{
		attrs_achLanguageCode.addElement(achLanguageCode);
		attrs_szName.addElement(szName);
              // ulStruct is stored as a decimal string so all three vectors hold printable values.
              attrs_ulStruct.addElement(Integer.toString(ulStruct));

	}

	public boolean CAPICall()
	{
		APIListAttrNames( session);
		size = attrs_achLanguageCode.size();
		return true;
	}

	public boolean ReceiveParameters()
	{
		try
		{
			session = Integer.parseInt(in.readLine());
			// The attribute id is stored on the object; the native call receives only the session.
			usAttributeID = (short)Integer.parseInt(in.readLine());
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public void SendResults()
	{
		size=attrs_achLanguageCode.size();
		out.println( errorCode);
		if(errorCode == 0)
		{
			out.println( size);
			// Each row goes out as struct, language code, name, a different order from the one the
			// add method uses.
			for( int i = 0; i < size; i++)
			{
                     		out.println(attrs_ulStruct.elementAt(i));
				out.println(attrs_achLanguageCode.elementAt(i));
				out.println(attrs_szName.elementAt(i));
	   		}
		}
	}
}
