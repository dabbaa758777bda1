/**
 * Renames an attribute, reading the same fifteen-line layout as the attribute modify class:
 * session, ID, name, language code, three flags, min, max, type flag, type, both orientations,
 * mode and numeric selection default. Only the session goes to native APIModifyAttrName, and the
 * reply is the single error code line.
 */
public class SajsAPIModifyAttrName extends SajsAPIBase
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
	 * Holds each flag's raw number in turn; after parsing it still contains the shaping input.
	 */
	public int temp;
	public String attribute_name;
	public String attribute_language_code;
	public boolean use_bidirectional;
	public boolean symmetric_swapping;
	public boolean shaping;
	public int min;
	public int max;
	public int type_flag;
	public short attribute_id;
	public short attribute_type;
	public short horizontal_orient;
	public short vertical_orient;
	public short mode;
	public short numeric_selection_default;

	// native method
    public native void APIModifyAttrName(int session);

    
    public boolean CAPICall()
    {
        APIModifyAttrName(session);
        return true;
    }
    
	// Methods that must be implemented by subclasses

    public boolean ReceiveParameters()
    {
		try
		{
			session=Integer.parseInt(in.readLine());
			attribute_id=(short) Integer.parseInt(in.readLine());
			attribute_name=in.readLine();
			attribute_language_code=in.readLine();
			temp=Integer.parseInt(in.readLine());
			// A flag line of 1 sets true and 0 sets false; anything else, for example 5, skips
			// both branches and keeps the prior value.
			if(temp==1)use_bidirectional=true;
			else if(temp==0)use_bidirectional=false;
			temp=Integer.parseInt(in.readLine());
			if(temp==1)symmetric_swapping=true;
			else if(temp==0)symmetric_swapping=false;
			temp=Integer.parseInt(in.readLine());
			if(temp==1)shaping=true;
			else if(temp==0)shaping=false;
			min=Integer.parseInt(in.readLine());
			max=Integer.parseInt(in.readLine());
			type_flag=Integer.parseInt(in.readLine());
			attribute_type=(short) Integer.parseInt(in.readLine());
			// Each short field takes the low 16 bits of the parsed int, so 65535 becomes -1.
			horizontal_orient=(short) Integer.parseInt(in.readLine());
			vertical_orient=(short) Integer.parseInt(in.readLine());
			mode=(short) Integer.parseInt(in.readLine());
			numeric_selection_default=(short) Integer.parseInt(in.readLine());

			// Reaching this point means all fifteen lines parsed; a short or malformed input
			// returns false from the catch instead.
			return true;
		}
		catch(Exception e){return false;}
    }
    
    public void SendResults()
	{
		out.println(errorCode);
    }
}
