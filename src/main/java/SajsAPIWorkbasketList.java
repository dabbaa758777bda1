/*
 * Lists work basket names for a session. ReceiveParameters reads the session line, and CAPICall
 * passes it to the native APIGetWorkbasketName. addWorkbasketName appends the current Buffer to
 * WorkbasketName, and SendResults writes errorCode followed, only when it is 0, by a count and the
 * names in the order they were added.
 */
import java.util.Vector;

public class SajsAPIWorkbasketList extends SajsAPIBase{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";


  public int session;
  public String Buffer;
  public Vector WorkbasketName=new Vector(5,10);

    public native void APIGetWorkbasketName(int session);

    public void addWorkbasketName(){
           WorkbasketName.addElement(Buffer);
    }

    public boolean CAPICall(){
      APIGetWorkbasketName(session);
      return true;
    }

    public boolean ReceiveParameters(){
      try{
        session=Integer.parseInt(in.readLine());
      }catch(Exception e){
        return false;
      }
      return true;
    }

    public void SendResults(){
      int i, size=WorkbasketName.size();
      out.println(errorCode);
      if(errorCode==0){
          out.println(size);
          for(i=0; i<size; i++)
            out.println(WorkbasketName.elementAt(i));
      }
      return;
    }
}
