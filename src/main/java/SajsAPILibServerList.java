/*
 * Gathers library server names and types into two parallel vectors, one entry per addServerName or
 * addServerType call. It sends them as name/type pairs after the error code, and only when
 * errorCode is 0.
 */
import java.util.Vector;

public class SajsAPILibServerList extends SajsAPIBase
{
	public  String              Buffer;
	public  Vector 		ServerName = new Vector(5,10);
	public  Vector 		ServerType = new Vector(5,10);
	public native void APIGetLibName();
	public void  addServerName()
	{ 
		ServerName.addElement(Buffer);
        } 
	public void  addServerType()
	{ 
		ServerType.addElement(Buffer);
        }
	public boolean CAPICall()
	{ 
		APIGetLibName();
	   return true;
	}
	public void  SendResults()
	{
	int size;
    out.println( errorCode);
    if( errorCode == 0) {
    // The count comes from ServerName alone, so ServerType must hold at least as many entries for
    // elementAt to succeed.
    size=ServerName.size();
    out.println( size);
	   	for( int i =0; i < size; i++) {
	   	   out.println(ServerName.elementAt(i));
	   	   out.println(ServerType.elementAt(i));
	   	   }
    	   }
	}
}
