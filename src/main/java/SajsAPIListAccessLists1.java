/*
 * Lists the entries of one named access list. ReceiveParameters reads the session and list name,
 * and the native call takes the session. Each addListAccessLists1 call appends the current patron,
 * privilege name, patron type, struct and row command values as one row across five parallel
 * vectors. SendResults writes the count, the description, then the rows.
 */
import java.util.Vector;

public class SajsAPIListAccessLists1 extends SajsAPIBase
{
	public  int         		  session;
	public  int			  ulStruct;
	public  int			  ulRowCommand;
	public	String    		 chPatron = "";
	public	String    		 chPrivName = "";
	public	String    		 AccessListName = "";
	public	String			 AccessDescription = "";
	public  short         		  usPatronType;
	public  short         		  usRecordCount;
	public  Vector                 chPatronList = new Vector();
	public  Vector                 chPrivNameList = new Vector();
	public  Vector                 usPatronTypeList = new Vector();
	public  Vector                 ulStructList = new Vector();
	public  Vector                 ulRowCommandList = new Vector();

        public native void APIListAccessLists1( int session);

	public void addListAccessLists1()
	{
		chPatronList.addElement(  chPatron);
		chPrivNameList.addElement(  chPrivName);
		// Integer.toString widens the short, so a negative type such as -1 is stored as "-1".
		usPatronTypeList.addElement( Integer.toString(usPatronType));
		ulStructList.addElement( Integer.toString(ulStruct));
		ulRowCommandList.addElement( Integer.toString(ulRowCommand));
	}

	public boolean CAPICall()
	{
            APIListAccessLists1( session);
            return true;
	}

	public boolean ReceiveParameters()
	{
		try
		{
			session = Integer.parseInt(in.readLine());
			AccessListName = in.readLine();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public void SendResults()
	{
		out.println(errorCode);
		if(errorCode == 0)
		{
			// The count comes from usRecordCount, not from the list sizes. If the lists hold fewer
			// rows than that, elementAt throws.
			out.println( usRecordCount);
			out.println(AccessDescription);
			if(usRecordCount > 0 )
			{
				// A zero or negative usRecordCount writes no rows, leaving just the count and
				// description.
				for(int i = 0; i < usRecordCount; i++)
				{
					out.println(ulStructList.elementAt(i));
					out.println(ulRowCommandList.elementAt(i));
					out.println(usPatronTypeList.elementAt(i));
					out.println(chPatronList.elementAt(i));
					out.println(chPrivNameList.elementAt(i));
				}
			}
		}
	}
}
