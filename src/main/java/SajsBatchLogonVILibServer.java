/**
 * Copies a library name, user ID and password into fields, then calls the native APILogon, which
 * takes no arguments, from the constructor. Afterwards, getErrorCode and getSession return the
 * errorCode and session fields.
 */
public class SajsBatchLogonVILibServer {
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

  public int session;
  public String libName;
  public String userID;
  public String password;
  public String newPassword;
  public int errorCode;

    public native void APILogon();

    public SajsBatchLogonVILibServer(String libName, String userID, String password){
      	// new String throws NullPointerException on a null argument, so a null name, ID or
      	// password fails before APILogon runs.
      	this.libName = new String(libName) ;
      	this.userID = new String(userID) ;
      	this.password = new String(password) ;
        APILogon();
    }
    
    public int getErrorCode(){
        return errorCode;
    }

    public int getSession(){
        return session;
    }
    
}
