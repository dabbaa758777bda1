/*
 * Lists media archive entries for an object server handle. ReceiveParameters reads the handle,
 * CAPICall delegates to SajsSMSAPIMediaArchiveList and adopts that helper's result vectors, and
 * SendResults writes the error code followed by entity and type lines in pairs.
 */
import java.util.Vector;

public class SajsAPIMediaArchiveList extends SajsAPIBase
{
	static final String copyright =
	"Sample Vendor Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
	"(c ) Copyright Sample Vendor 1994, 1999.\n"+
	"Licensed Materials - Property of Sample Vendor\n"+
	"All Rights Reserved.\n"+
	"US Government Users Restricted Rights -\n"+
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
	"Contract with Sample Vendor\n";

	// Input-output variables

	public int obsHandle;
	public Vector EntityList;
	public Vector TypeList;

	// Constructor
		
	public SajsAPIMediaArchiveList()
	{
		// The vectors start with capacity 5 and grow by 10; these empty vectors stay in place when
		// the helper reports an error.
		EntityList=new Vector(5,10);
		TypeList=new Vector(5,10);
	}

	// Methods that must be implemented by subclasses

    public boolean CAPICall()
	{
		SajsSMSAPIMediaArchiveList mediaArchiveList=new SajsSMSAPIMediaArchiveList();
		mediaArchiveList.hLBOS=obsHandle;
		mediaArchiveList.SMSMediaArchiveList();
		if(mediaArchiveList.errorCode!=0)
		{
			// On failure only the helper's code is copied; the method still returns true, so the
			// error reaches the client solely through errorCode.
			errorCode=mediaArchiveList.errorCode;
			return true;
		}
		EntityList=mediaArchiveList.VolumeList;
		TypeList=mediaArchiveList.TypeList;
		errorCode=0;
		return true;
	}

    public boolean ReceiveParameters()
	{
		try
		{
			obsHandle=Integer.parseInt(in.readLine());
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
    {
		int i,size;
		size=EntityList.size();
		out.println(errorCode);
		if(errorCode==0)
		{
			out.println(size);
			for(i=0;i<size;i++)
			{
				// TypeList is indexed by EntityList's count, so it needs at least as many elements
				// as EntityList.
				out.println(EntityList.elementAt(i));
				out.println(TypeList.elementAt(i));
			}
		}
    }
}
