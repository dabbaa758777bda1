/**
 * A wrapper for the native API call 
 *   <code>APICreateLibServerConfig</code>. */
public class SajsAPILSCreate
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int session;
    public String Buffer; 
    public String  Name;
    public String  AccessListName;
    public int LanCache;
    /**
     * These defaults survive only if ReceiveParameters stops before reaching the field, since a
     * complete read overwrites each of them; fields read before a failing line already hold the
     * new values.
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
     * This signature takes LanCache before hostSecurity, the same order ReceiveParameters reads
     * them, and ends with OpenSQLEnabled as the 30th argument.
     */
    public native void APICreateLibServerConfig 
          (int session,String Name, String AccessListName, int MaxLogonAttempts, 
           int PasswdDuration, int LogonChoice, int MaxProcesses, int ClientTimeout,
           int ObjservTimeout, int DBCodepage, int SearchCaseChoice, 
           String LanguageCode, String TablePrefix, int CheckoutMin, int CheckoutMax,
           int RecDelete, int DBUpdate,
           int StoreTableMem, int maxColums, int maxRows, int maxQueriesBeforeRegenerate,
           int allowDynQuery, int maxDynQueries, int OwnerEnabled,int publicAccessEnabled, 
           int AccessListChoice, int DefObjServChoice,int LanCache,int hostSecurity, int OpenSQLEnabled);

    public boolean CAPICall () { 
        // Returns true whatever the native call does; whether the creation worked is visible to
        // the client only through the errorCode line.
        APICreateLibServerConfig (session, Name, AccessListName, MaxLogonAttempts, PasswdDuration, 
                                  LogonChoice, MaxProcesses, ClientTimeout, ObjservTimeout,
                                  DBCodepage, SearchCaseChoice, LanguageCode, TablePrefix,
                                  CheckoutMin, CheckoutMax, RecDelete, DBUpdate,
				  StoreTableMem,maxColums, maxRows,
				  maxQueriesBeforeRegenerate, allowDynQuery, maxDynQueries,
				  OwnerEnabled,publicAccessEnabled, AccessListChoice, DefObjServChoice,
                                  LanCache, hostSecurity, OpenSQLEnabled);
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            // Expects 30 lines in this order: session, name, access list name, eight integers,
            // language code, table prefix, then 17 integers ending with OpenSQLEnabled; the first
            // integer line that fails to parse makes the method return false with later fields
            // untouched.
            session     = Integer.parseInt (in.readLine());
            Name = in.readLine ();
            AccessListName = in.readLine();
            // Integer lines must be plain decimal ints such as 365; surrounding spaces make
            // parseInt throw.
            MaxLogonAttempts = Integer.parseInt (in.readLine());
            PasswdDuration = Integer.parseInt (in.readLine());
            LogonChoice = Integer.parseInt (in.readLine());
            MaxProcesses = Integer.parseInt (in.readLine());
            ClientTimeout = Integer.parseInt (in.readLine());
            ObjservTimeout = Integer.parseInt (in.readLine());
            DBCodepage = Integer.parseInt (in.readLine());
            SearchCaseChoice = Integer.parseInt (in.readLine());
            // The two string lines are taken as read, with no check on their content.
            LanguageCode = in.readLine ();
            TablePrefix = in.readLine ();
            CheckoutMin = Integer.parseInt (in.readLine());
            CheckoutMax = Integer.parseInt (in.readLine());
            RecDelete = Integer.parseInt (in.readLine());
            DBUpdate = Integer.parseInt (in.readLine());
	    // From StoreTableMem on, all 13 remaining lines are integers; a blank line here fails
	    // parseInt just as text does.
	    StoreTableMem = Integer.parseInt (in.readLine());
	    maxColums = Integer.parseInt (in.readLine());
	    maxRows = Integer.parseInt (in.readLine());
	    maxQueriesBeforeRegenerate = Integer.parseInt (in.readLine());
	    allowDynQuery = Integer.parseInt (in.readLine());
	    maxDynQueries = Integer.parseInt (in.readLine());
	    OwnerEnabled = Integer.parseInt (in.readLine());
	    publicAccessEnabled = Integer.parseInt(in.readLine());
	    AccessListChoice = Integer.parseInt(in.readLine());
	    DefObjServChoice = Integer.parseInt (in.readLine ());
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
        // The reply is the error code alone.
        out.println (errorCode);
    }
}
