/*
 * Obtains two string lists for a session through a native call and returns them to the client.
 * addAccessList and addLanguageList each append the current Buffer to their Vector. SendResults
 * writes the error code and, only when it is 0, each list as a count line followed by its entries.
 */
import java.util.Vector;

/**
 * A wrapper for the native API call 
 *   <code>APILSGetAccessLanguageList</code>. */
public class SajsAPILSNewInit
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String  Buffer;
    public int NumberOfAccessList;
    public Vector AccessList = new Vector(5, 10);
    public int NumberOfLanList;
    public Vector LanguageList = new Vector(5, 10);

    public native void APILSGetAccessLanguageList (int session);

    /**
     * Buffer must be set to the next entry before each add; the Vector stores that same reference,
     * so two adds without a change give two equal entries.
     */
    public void addAccessList () { AccessList.addElement (Buffer); }
    public void addLanguageList () { LanguageList.addElement (Buffer); }

    public boolean CAPICall () { 
        APILSGetAccessLanguageList (session);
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
        int i,size;

        out.println (errorCode);
        if (errorCode == 0) {
            size = AccessList.size();
            out.println (size);
            for (i=0;i<size;i++) out.println (AccessList.elementAt(i));
            size = LanguageList.size();
            out.println (size);
            for (i=0;i<size;i++) out.println (LanguageList.elementAt(i));
        } 
    }
 
}
