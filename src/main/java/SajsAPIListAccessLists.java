/*
 * Lists the access lists for a session. Each addListAccessLists call appends one row across four
 * parallel vectors, and SendResults writes the rows after the error code when that code is 0.
 */
import java.util.Vector;

public class SajsAPIListAccessLists extends SajsAPIBase
{
	public  int          	         session;
	public  String         		 Buffer;
	public  String         		 Buffer1;
	public  int         	 	         size;
	public  int         	 	         usID;
	public  short         	         usRecordCount;
	public  Vector               	 chAccessListName = new Vector();
	public  Vector               	 chAccessListDesc = new Vector();
	public  Vector               	 ulACLID = new Vector();
	public  Vector               	 iACLRecordCount = new Vector();

	public native void APIListAccessLists(int session);

	public void addListAccessLists()
	{
		chAccessListName.addElement(Buffer);
		chAccessListDesc.addElement(Buffer1);
              // The numeric fields are stored as decimal strings so every vector holds printable
              // values.
              ulACLID.addElement( Integer.toString(usID) );
              iACLRecordCount.addElement(Integer.toString(usRecordCount));
	}

	public boolean CAPICall()
	{
		APIListAccessLists(session);
		// Counted from the name vector, which each add call extends together with the other three.
		size = chAccessListName.size();
		return true;
	}

	public boolean ReceiveParameters()
	{
		try
		{
			session = Integer.parseInt(in.readLine());
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	public void SendResults()
	{
		size = chAccessListName.size();
		out.println( errorCode);
		if(errorCode == 0)
		{
			out.println( size);
			// Each row goes out as name, id, description, record count, which is not the order the
			// add method appends them in.
			for(int i = 0; i < size; i++)
			{
				out.println( chAccessListName.elementAt(i));
				out.println( ulACLID.elementAt(i));
				out.println( chAccessListDesc.elementAt(i));
				out.println(iACLRecordCount.elementAt(i));
			}
		}
	}
}
