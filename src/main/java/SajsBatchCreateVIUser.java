/**
 * Stores a session together with a user id, password, privilege name, default object server and
 * default collection, then calls the native APIAddUser from the constructor. Creating the object
 * therefore performs the call, and getErrorCode returns errorCode afterwards.
 */
public class SajsBatchCreateVIUser{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

  public int session;
  public int errorCode;
  public String user_id; 
  public String user_password;
  public String user_privilege_name;
  public String user_default_object_server;
  public String user_default_collection;

    public native void APIAddUser(int session);
    
    public SajsBatchCreateVIUser(int session, String userId, String password, String privilegeName, String defaultObjectServer, String defaultCollection){

      this.session = session;
      // new String copies each argument and throws NullPointerException on a null one, so all five
      // strings have to be non-null for the native call to be reached.
      user_id = new String(userId);
      user_password = new String(password);
      user_privilege_name = new String(privilegeName);
      user_default_object_server = new String(defaultObjectServer);
      user_default_collection = new String(defaultCollection);

      APIAddUser(this.session);
    }

    public int getErrorCode(){
        return errorCode;
    }
}
