/*
 * Lists content classes: ReceiveParameters parses a session, CAPICall passes it to the native
 * APIListContentClass, and SendResults writes errorCode followed by one four-line record per
 * class. addContentClassInfo builds each record by copying the public id, name, description and
 * MIME-type fields into a fresh SajsCONTENTCLASSINFO and appending it to vContetClsInfo.
 */
import java.util.Vector;

public class SajsAPIListContentClass extends SajsAPIBase
{
	static final String copyright = "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"+
                                  "(c ) Copyright IBM Corp. 1994, 1999.\n"+
                                  "Licensed Materials - Property of IBM\n"+
                                  "All Rights Reserved.\n"+
                                  "US Government Users Restricted Rights -\n"+
                                  "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+
                                  "Contract with IBM Corporation\n";
                                  
	public SajsCONTENTCLASSINFO  aContentCls;
	public int nSession;
	public int nStruct;
	public int nContentClsID;
	public String strContentClsName;
	public String strContentClsDesc;
	public String strContentClsMIMEType;
	public int nNumberOfContentCls;

	/**
	 * Starts with room for 30 records and grows by 10 at a time, so a 31st record raises the
	 * capacity to 40.
	 */
	public Vector vContetClsInfo = new Vector(30,10);

	public native int APIListContentClass(int nSession);

	public SajsAPIListContentClass()
	{
	}

	public void addContentClassInfo()
	{
	// Because each call creates a new holder, later changes to the public fields do not alter
	// records already stored.
	aContentCls = new SajsCONTENTCLASSINFO();
    aContentCls.nStruct = nStruct;
    aContentCls.nContentClsID = nContentClsID;
    aContentCls.strContentClsName = strContentClsName;
    aContentCls.strContentClsDesc = strContentClsDesc;
    aContentCls.strContentClsMIMEType = strContentClsMIMEType;
    vContetClsInfo.addElement(aContentCls);
    }

    public void printContent()
    {
     SajsCONTENTCLASSINFO  aTemp;
	 for (int i = 0; i < vContetClsInfo.size(); i ++)
	 {
		 aTemp = (SajsCONTENTCLASSINFO)vContetClsInfo.elementAt(i);
	 }
     }

//------------------------------------------------------------------------------

	public boolean CAPICall()
	{
	APIListContentClass(nSession);
	printContent();
	return (true);
	}

	public boolean ReceiveParameters()
	{
	try{
	//read parameters
	nSession = Integer.parseInt(in.readLine());
	
	}
	catch(Exception e)
	{
	return false;
	}
	return true;}

	public void SendResults()
	{
	nNumberOfContentCls = vContetClsInfo.size();
	out.println(errorCode);
	// Records are written when errorCode is 0 and also when it is 90000; with any other code, only
	// the code is sent.
	if((errorCode==0)||(errorCode==90000))
	{
	SajsCONTENTCLASSINFO aTemp;
	out.println(nNumberOfContentCls);
	for (int i = 0; i < nNumberOfContentCls; i ++)
	{
	aTemp = (SajsCONTENTCLASSINFO)vContetClsInfo.elementAt(i);
	//get contents
	out.println(aTemp.nContentClsID);
    out.println(aTemp.strContentClsName);
    out.println(aTemp.strContentClsDesc);
    out.println(aTemp.strContentClsMIMEType);
	}
	}
   }
}
