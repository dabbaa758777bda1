/**
 * A wrapper for the native API call 
 *   <code>APIModifyLibServerConfig</code>. */
public class SajsAPILSConfigModify
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String Buffer; 
    public String  Name;
    public  String  AccessListName;
    public int LanCache;
    /**
     * These defaults survive only if ReceiveParameters fails before reaching the field, because a
     * full read overwrites every one of them; a failure at DBCodepage, for example, leaves
     * DBCodepage and every later field at its previous value.
     */
    public int MaxLogonAttempts = 3;
    public int PasswdDuration = 365;
    public int LogonChoice = 1;                                     
    public int MaxProcesses = 5;
    public int ClientTimeout = 720;
    public int ObjservTimeout = 480;
    public int DBCodepage = 850;
    public int SearchCaseChoice = 1;
    public  String LanguageCode; 
    public  String TablePrefix; 
    public int CheckoutMin;
    public int CheckoutMax = 500;
    public int RecDelete;
    public int DBUpdate;
    public int StoreTableMem;
    public int maxColums = 50; 
    public int maxRows = 5000;
    public int maxQueriesBeforeRegenerate = 10;
    public int allowDynQuery = 1;
    public int maxDynQueries = 5;
    public int OwnerEnabled;
    public int publicAccessEnabled;
    public int hostSecurity;
    public int AccessListChoice = 3;
    public int DefObjServChoice;
    public int DefCollChoice;
    public int OpenSQLEnabled;
    
    /**
     * Parameter order here is not the input order: hostSecurity precedes LanCache in this
     * signature, while ReceiveParameters reads LanCache first, so the two are matched by name in
     * CAPICall, not by position.
     */
    public native void APIModifyLibServerConfig 
          (int session,String Name, String AccessListName, int MaxLogonAttempts, 
           int PasswdDuration, int LogonChoice, int MaxProcesses, int ClientTimeout,
           int ObjservTimeout, int DBCodepage, int SearchCaseChoice, 
           String LanguageCode, String TablePrefix, int CheckoutMin, int CheckoutMax,
           int RecDelete, int DBUpdate,
           int StoreTableMem, int maxColums, int maxRows, int maxQueriesBeforeRegenerate,
           int allowDynQuery, int maxDynQueries, int OwnerEnabled,int publicAccessEnabled, 
           int AccessListChoice, int DefObjServChoice, int hostSecurity,
           int LanCache, int OpenSQLEnabled);

    public boolean CAPICall () { 
        // Passes the fields in the signature's order and returns true whatever the native call
        // does; the outcome reaches the client only as the errorCode line.
        APIModifyLibServerConfig (session, Name, AccessListName, MaxLogonAttempts, PasswdDuration, 
                                  LogonChoice, MaxProcesses, ClientTimeout, ObjservTimeout,
                                  DBCodepage, SearchCaseChoice, LanguageCode, TablePrefix,
                                  CheckoutMin, CheckoutMax, RecDelete, DBUpdate,
				  StoreTableMem,maxColums, maxRows,
				  maxQueriesBeforeRegenerate, allowDynQuery, maxDynQueries,
				  OwnerEnabled,publicAccessEnabled, AccessListChoice, 
                                  DefObjServChoice, hostSecurity, LanCache, OpenSQLEnabled);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // Expects 30 lines in this exact order: session, name, access list name, eight
            // integers, language code, table prefix, then 17 integers ending with OpenSQLEnabled;
            // the first non-numeric or missing integer line makes parseInt throw and the method
            // return false, leaving that field and every later one unchanged.
            session     = Integer.parseInt (in.readLine());
            Name = in.readLine ();
            AccessListName = in.readLine();
            // Each integer line must hold a plain decimal int such as 3; leading or trailing
            // spaces or an empty line make parseInt throw.
            MaxLogonAttempts = Integer.parseInt (in.readLine());
            PasswdDuration = Integer.parseInt (in.readLine());
            LogonChoice = Integer.parseInt (in.readLine());
            MaxProcesses = Integer.parseInt (in.readLine());
            ClientTimeout = Integer.parseInt (in.readLine());
            ObjservTimeout = Integer.parseInt (in.readLine());
            DBCodepage = Integer.parseInt (in.readLine());
            SearchCaseChoice = Integer.parseInt (in.readLine());
            // String lines are stored without any check, unlike the integer lines, which must
            // parse.
            LanguageCode = in.readLine ();
            TablePrefix = in.readLine ();
            CheckoutMin = Integer.parseInt (in.readLine());
            CheckoutMax = Integer.parseInt (in.readLine());
            RecDelete = Integer.parseInt (in.readLine());
            DBUpdate = Integer.parseInt (in.readLine());
	    StoreTableMem = Integer.parseInt (in.readLine());
	    maxColums = Integer.parseInt (in.readLine());
	    maxRows = Integer.parseInt (in.readLine());
	    maxQueriesBeforeRegenerate = Integer.parseInt (in.readLine());
	    allowDynQuery = Integer.parseInt (in.readLine());
	    maxDynQueries = Integer.parseInt (in.readLine());
	    OwnerEnabled = Integer.parseInt (in.readLine());
	    publicAccessEnabled = Integer.parseInt (in.readLine ());
	    AccessListChoice = Integer.parseInt (in.readLine ());
	    DefObjServChoice = Integer.parseInt (in.readLine ());
	    // Input order is LanCache then hostSecurity; CAPICall passes them to the native method as
	    // hostSecurity then LanCache.
	    LanCache = Integer.parseInt (in.readLine ());
	    hostSecurity = Integer.parseInt (in.readLine ());
	    OpenSQLEnabled = Integer.parseInt (in.readLine ());
            return true;
        } 
	catch (Exception e)  {
            return false;
        }
    }

    public void SendResults () {
        // Only the error code is returned; the configuration values are not echoed.
        out.println (errorCode);
    }
}
