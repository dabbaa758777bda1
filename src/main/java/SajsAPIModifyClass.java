/**
 * Modifies an index class. ReceiveParameters reads a five-line header, then row_size groups of
 * three attribute lines, then four counts and six strings. CAPICall passes the session to native
 * APIModifyClass, and SendResults writes only the error code. The per-attribute arrays are read
 * out one row at a time by GetAttrData, which copies row j into the scalar Attr fields and
 * advances j.
 */
public class SajsAPIModifyClass extends SajsAPIBase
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
	/**
	 * Row cursor for GetAttrData; it starts at 0 and ReceiveParameters does not reset it, so an
	 * object steps through its rows once.
	 */
	public int j;
	public int ulModifyFlag;
	public String szACLName;
	public String achLanguageCode;
	public String szClassName;
	public String szDescription;
	public String szCollectionName;
	public String szStoreSite;
	public short row_size;
	public short usIndexViewFlag;
	public short usNbrAttrIds;
	public short usMaxVersions;
	public short usIndexClass;
	public short usViewID;
	public short usIndexClassID;

	public boolean AttrRequiredField;
	public boolean[] fAttrRequiredField;
	
	public int AttrAccess;
	public int[] fAttrAccess;
	
	public short AttrId;
	public short[] usAttrId;

	// native method
	
	public native void APIModifyClass(int session);
	
	// Constructor

	public SajsAPIModifyClass()
	{
		// The strings start empty, so any not yet reached when ReceiveParameters fails are ""
		// rather than null.
		szACLName="";
		achLanguageCode="";
		szClassName="";
		szDescription="";
		szCollectionName="";
		szStoreSite="";
	}

    public boolean CAPICall()
    {
        APIModifyClass(session);
        return true;
    }

	// Additional methods to sub-classes
	
	public void GetAttrData()
	{
		// Call this at most row_size times after ReceiveParameters; the arrays exist only when
		// row_size was positive.
		AttrRequiredField=fAttrRequiredField[j];
		AttrAccess=fAttrAccess[j];
		AttrId=usAttrId[j];
		j++;
	}

	// Methods that must be implemented by subclasses

    public boolean ReceiveParameters()
    {
		int i;
		try
		{
			session=Integer.parseInt(in.readLine());
			usIndexClassID=(short) Integer.parseInt(in.readLine());
			row_size=(short) Integer.parseInt(in.readLine());
			ulModifyFlag=Integer.parseInt(in.readLine());
			usIndexViewFlag=(short) Integer.parseInt(in.readLine());
			// With row_size 2 the loop reads six lines, a required flag, an access value and an ID
			// for each attribute, before usNbrAttrIds; a row_size of zero or less reads none.
			if(row_size>0)
			{
				fAttrRequiredField=new boolean[row_size];
				fAttrAccess=new int[row_size];
				usAttrId=new short[row_size];
				for(i=0;i<row_size;i++)
				{
					// Only 1 marks the attribute as required; 0 or any other number gives false.
					if(Integer.parseInt(in.readLine())==1)fAttrRequiredField[i]=true;
					else fAttrRequiredField[i]=false;
					fAttrAccess[i]=Integer.parseInt(in.readLine());
					usAttrId[i]=(short) Integer.parseInt(in.readLine());
				}
			}
			// This count is read separately from row_size, and nothing here compares the two.
			usNbrAttrIds=(short) Integer.parseInt(in.readLine());
			usMaxVersions=(short) Integer.parseInt(in.readLine());
			usIndexClass=(short) Integer.parseInt(in.readLine());
			usViewID=(short) Integer.parseInt(in.readLine());
			szACLName=in.readLine();
			achLanguageCode=in.readLine();
			szClassName=in.readLine();
			szDescription=in.readLine();
			szCollectionName=in.readLine();
			szStoreSite=in.readLine();
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
	{
		out.println(errorCode);
    }
}
