/*
 * Lists library server configuration names for a session. Each addLSConfigList call appends
 * whatever Buffer holds to LSConfigList, and SendResults writes the error code followed, only on
 * success, by a count line and the names.
 */
import java.util.Vector;

/**
 * A wrapper for the native API call 
 *   <code>APIGetLSConfigList</code>. */
public class SajsAPILSConfigList
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String Buffer; 
    public Vector LSConfigList = new Vector(5, 10);

    public native void APIGetLSConfigList (int session);
    public void addLSConfigList () { LSConfigList.addElement (Buffer); }

    public boolean CAPICall () { 
        APIGetLSConfigList (session);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            session     = Integer.parseInt (in.readLine());
            return true;
        } 
        catch (Exception e)  {
            return false;
        }
    }

    public void SendResults () {
        int size = LSConfigList.size();
        int i;

        out.println (errorCode);
        if (errorCode == 0) {
            out.println (size);
            for (i=0;i<size;i++) out.println (LSConfigList.elementAt(i)); 
        }
    }
 
}
