/*
 * Lists work baskets. ReceiveParameters reads one session number, CAPICall runs native
 * APIListWorkBaskets with it, and SendResults streams the entries. Each entry is spread across
 * three parallel vectors, filled together by addListWorkBaskets from Buffer, Buffer1 and
 * StructSize, so the vectors stay equal in length while entries arrive only that way.
 */
import java.util.Vector;

public class SajsAPIListWorkBaskets extends SajsAPIBase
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
	
	public int session;
	public Vector WItemID;
	public Vector szIDName;
	public Vector ulStruct;
	
	// Helper variables
	
	public String Buffer;
	public String Buffer1;
	public int StructSize;
	public int size;
	
	// Constructor

	public SajsAPIListWorkBaskets()
	{
		size=0;
		WItemID=new Vector();
		szIDName=new Vector();
		ulStruct=new Vector();
	}
	
	// native method
    public native void APIListWorkBaskets(int session);

	// Additional methods to sub-classes
  
	public void addListWorkBaskets()
	{
		WItemID.addElement(Buffer); 
		szIDName.addElement(Buffer1); 
		// StructSize is stored as decimal text, so 48 becomes "48" and all three vectors hold
		// printable strings.
		ulStruct.addElement(Integer.toString(StructSize));
	}

	// Methods that must be implemented by subclasses

    public boolean CAPICall()
	{
		APIListWorkBaskets(session);
		size=WItemID.size();
		return true;
	}

    public boolean ReceiveParameters()
	{
		try{
			session=Integer.parseInt(in.readLine());
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
    {
		int i;
		// The count is taken again from WItemID and also indexes the other two vectors, so each
		// entry prints as three lines after the error code and the count.
		size=WItemID.size();
		out.println(errorCode);
		if(errorCode==0)
		{
			out.println(size);
			for(i=0;i<size;i++)
			{
				out.println(WItemID.elementAt(i));
				out.println(szIDName.elementAt(i));
				out.println(ulStruct.elementAt(i));
			}
		}
    }
}
