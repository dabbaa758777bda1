/*
 * Declares five native calls that each take an int session value and return an int, next to public
 * fields for session values, an error code, user limits and the current user and workstation.
 * Logged-on users are kept as two parallel Vectors filled one pair at a time.
 */
import java.util.Vector;

public class SajsLicense {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  public native int APIGetLibSessionInfo(int pSession);
  public native int APIQueryLicenseInfo(int nSession);
  public native int APIQueryActiveUsers(int nSession);
  public native int APIDisconnectPatron(int sSession);
  public native int LibDefineLicenseKey(int nSession);

  public int nSession;
  public int pSession;
  public int errorCode;
  public String strMaxUsers;
  public String strMaxLoggedOnUsers;
  public String strViolationDate;
  public int ulMaxUsers;
  public String strUserLogged;
  public String strUser;
  public String strWst;
  /**
   * Each Vector starts with room for 5 and grows by 5; index i of vUser pairs with index i of
   * vWorkStation.
   */
  public Vector vUser = new Vector(5,5);
  public Vector vWorkStation = new Vector(5,5);
  public short  sMaxUsersAllowed;

  /**
   * Appends strUser and strWst together so both lists stay the same length.
   */
  public void addUserWst() {
    vUser.addElement(strUser);
    vWorkStation.addElement(strWst);
  }

  public void printUserWst() {
    // Reads the same index from vWorkStation, relying on addUserWst having kept the lists equal in
    // size.
    for (int i=0; i<vUser.size(); i++)
      System.out.println((String)vUser.elementAt(i) + "  "
        + (String)vWorkStation.elementAt(i));
  }

}
