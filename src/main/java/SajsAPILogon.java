/**
 * Logs on to a library. ReceiveParameters reads the library name, user ID, password and new
 * password, CAPICall runs native APILogon with no arguments, and SendResults reports the session,
 * a language code and sixteen sa values. APILogon receives nothing directly, so this class exposes
 * its inputs and outputs only as public fields.
 */
public class SajsAPILogon extends SajsAPIBase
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
	
	public String libName;
	public String userID;
	public String password;
	public String newPassword;
	public int session;
	public String LanguageCode;
	public int saUSERID;
	public int saUSERGROUPS;
	public int saPRIVSET;
	public int saACCESSLIST;
	public int saATTRS;
	public int saCLASS;
	public int saVIEW;
	public int saCC;
	public int saWORKBASKET;
	public int saWORKFLOW;
	public int saSMS;
	public int saLIBSERV;
	public int saSEARCH;
	public int saLICENSE;
	public int saLANGUAGE;
	public int saOBJSERVER;

	// native method
	
    public native void APILogon();
    
	public boolean CAPICall()
    {
        // This is preset before the call, so if APILogon leaves it unchanged the reply carries the
        // text "Null" instead of a missing value.
        LanguageCode = "Null";
        APILogon();
        return true;
    }
    
	public boolean ReceiveParameters()
    {
		try
		{
			libName=in.readLine();
			userID=in.readLine();
			password=in.readLine();
			// The password read from the input is replaced by the result of
			// SajsENdescrypt.CmnEncrypt before the method returns; newPassword on the next line is
			// kept as read.
			password=SajsENdescrypt.CmnEncrypt(password);
			newPassword=in.readLine();
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
    {
		// Unlike the list classes, all nineteen lines are written whatever errorCode is, in a
		// fixed order: the code, the session, the language code and then the sixteen sa values.
		out.println(errorCode);
		out.println(session);
		out.println(LanguageCode);
		out.println(saUSERID);
		out.println(saUSERGROUPS);
		out.println(saPRIVSET);
		out.println(saACCESSLIST);
		out.println(saATTRS);
		out.println(saCLASS);
		out.println(saVIEW);
		out.println(saCC);
		out.println(saWORKBASKET);
		out.println(saWORKFLOW);
		out.println(saSMS);
		out.println(saLIBSERV);
		out.println(saSEARCH);
		out.println(saLICENSE);
		out.println(saLANGUAGE);
		out.println(saOBJSERVER);
    }
}
