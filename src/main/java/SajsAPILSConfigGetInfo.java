/*
 * Fetches one library server configuration by name through a native call and writes it back to the
 * client as one value per line. ReceiveParameters reads the session and the configuration name,
 * CAPICall hands both to the native method, and SendResults writes the error code and, on success,
 * the two lists and the scalar settings. Buffer together with addAccessList and addLanguageList is
 * the only shown way to fill the lists: each add appends the string Buffer holds at that moment.
 */
import java.util.Vector;

/**
 * A wrapper for the native API call 
 *   <code>APIGetInfoLibServerConfig</code>. */
public class SajsAPILSConfigGetInfo
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String Buffer = "";
    public int NumberOfAccessList;
    /**
     * Initial capacity 5, growing by 10 elements each time it fills.
     */
    public Vector AccessList = new Vector(5, 10);
    public int NumberOfLanList;
    public Vector LanguageList = new Vector(5, 10);
    public String Name = "";
    public String AccessListName = "";
    public int LanCache;
    public int MaxLogonAttempts;
    public int PasswdDuration;
    public int LogonChoice;
    public int MaxProcesses;
    public int ClientTimeout;
    public int ObjservTimeout;
    public int DBCodepage;
    public int SearchCaseChoice;
    public  String LanguageCode = "";
    public  String TablePrefix = "";
    public int CheckoutMin;
    public int CheckoutMax;
    public int RecDelete;
    public int DBUpdate;
    public int StoreTableMem;
    public int maxColums; 
    public int maxRows;
    public int maxQueriesBeforeRegenerate;
    public int allowDynQuery;
    public int maxDynQueries;    
    public int OwnerEnabled;
    public int publicAccessEnabled;
    public int hostSecurity;
    public int AccessListChoice;
    public int DefObjServChoice;
    public int DefCollChoice;
    public int OpenSQLEnabled;
    public int ControlDB2;

    public native void APIGetInfoLibServerConfig (int session, String name);
    /**
     * Appends the current Buffer reference, so Buffer must hold the next entry before each call;
     * calling twice without changing Buffer adds the same string twice.
     */
    public void addAccessList () { AccessList.addElement (Buffer); }
    public void addLanguageList () { LanguageList.addElement (Buffer); }

    public boolean CAPICall () { 
        APIGetInfoLibServerConfig (session, Name);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            session     = Integer.parseInt (in.readLine());
            Name = in.readLine ();
            return true;
        } 
        catch (Exception e)  {
            return false;
        }
    }

    public void SendResults () {
        int i,size;

        try {
            out.println (errorCode);
            // On a nonzero error code nothing beyond that one line is written.
            if (errorCode == 0) {
                // Each list goes out as a count line followed by that many entry lines, so with
                // access lists A and B and no languages the block reads 2, A, B, 0.
                size = AccessList.size();
                out.println (size);
                for (i=0;i<size;i++) out.println (AccessList.elementAt(i));
                size = LanguageList.size();
                out.println (size);
                for (i=0;i<size;i++) out.println (LanguageList.elementAt(i));
                // The scalar fields follow in this fixed order, which differs from declaration
                // order (LanCache comes after DefObjServChoice), and the client must read them in
                // exactly this order; Name, DefCollChoice and the two Number fields are not sent.
                out.println (AccessListName);
                out.println (MaxLogonAttempts);
                out.println (PasswdDuration);
                out.println (LogonChoice);
                out.println (MaxProcesses);
                out.println (ClientTimeout);
                out.println (ObjservTimeout);
                out.println (DBCodepage);
                out.println (SearchCaseChoice);
                out.println (LanguageCode);
                out.println (TablePrefix);
                out.println (CheckoutMin);
                out.println (CheckoutMax);
                out.println (RecDelete);
                out.println (DBUpdate);
                out.println(StoreTableMem);
                out.println(maxColums);
                out.println(maxRows);
                out.println(maxQueriesBeforeRegenerate);
                out.println(allowDynQuery);
                out.println(maxDynQueries);
                out.println(OwnerEnabled);
                out.println(publicAccessEnabled);
                out.println(AccessListChoice);
                out.println(DefObjServChoice);
                out.println(LanCache);
                out.println(hostSecurity);
                out.println(OpenSQLEnabled);
                out.println(ControlDB2);
            }
        }
        catch (Exception e) { System.out.println("error = " + e); }
    }
 
}
