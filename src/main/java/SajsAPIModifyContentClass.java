/**
 * Modifies a content class. ReceiveParameters reads six lines: session, class ID, name,
 * description, MIME type and a hasMIME number. CAPICall passes nSession and hasMIME to native
 * APIModifyContentClass, and SendResults writes the error code.
 */
public class SajsAPIModifyContentClass extends SajsAPIBase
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
	
	public int nSession;
	public int nContentClsID;
	public String strContentClsName;
	public String strContentClsDesc;
	public String strContentClsMIMEType;
	public int hasMIME;
	
	// native method
	
	public native int APIModifyContentClass(int nSession, int hasMIME);
	
	public boolean CAPICall()
    {
        // The int the native method returns is not used; this method returns true regardless, and
        // the client sees the outcome only through errorCode.
        APIModifyContentClass(nSession, hasMIME);
        return true;
    }
    
	// Methods that must be implemented by subclasses

    public boolean ReceiveParameters()
    {
		try
		{
			nSession=Integer.parseInt(in.readLine());
			nContentClsID=Integer.parseInt(in.readLine());
			strContentClsName=in.readLine();
			strContentClsDesc=in.readLine();
			strContentClsMIMEType=in.readLine();
			// hasMIME is passed on exactly as parsed; nothing here limits it to 0 or 1.
			hasMIME=Integer.parseInt(in.readLine());
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
	{
		out.println(errorCode);
    }
}
