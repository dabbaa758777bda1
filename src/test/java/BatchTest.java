/*
 * Drives the batch request classes directly in the test JVM, without the socket server, so the
 * native library has to be loaded before any test runs. Each test logs on with the stored
 * credentials, works through the session number, and checks the numeric codes the batch classes
 * return. These are the same codes a gateway client reads: 0 for success, 1001 for an ended
 * session, 1002 for a refused logon, 1003 for an unknown name and 1004 for a duplicate.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The batch classes and localCall, called in-process as the README's batch example calls them. */
class BatchTest {
  @BeforeAll
  static void loadLibrary() {
    System.loadLibrary(SajsServer.LIBRARY);
  }

  /**
   * Reads the stored logon pair, which must be ADMIN and password, then logs on to LIBSRVR1 with
   * it. A nonzero code fails the test before the session is ever used.
   */
  static int logon() {
    SajsBatchGetLogonPassword stored = new SajsBatchGetLogonPassword();
    stored.CAPICall();
    assertEquals(List.of("ADMIN", "password"), List.of(stored.userid, stored.password));
    SajsBatchLogonVILibServer logon = new SajsBatchLogonVILibServer("LIBSRVR1", stored.userid, stored.password);
    assertEquals(0, logon.getErrorCode());
    return logon.getSession();
  }

  static SajsAPIListGroupsOfUser groupsOf(int session, String user) {
    SajsAPIListGroupsOfUser groups = new SajsAPIListGroupsOfUser();
    groups.session = session;
    groups.user_name = user;
    // localCall fills errorCode, errorMsg and grouplist on the object itself, so the caller reads
    // the result from its fields.
    groups.localCall();
    return groups;
  }

  @Test
  void batchCallerLogsOnCreatesAUserAddsItToGroupsListsThemAndLogsOff() {
    int session = logon();
    String user = GatewayClient.unique("BATCH");
    assertEquals(0, new SajsBatchCreateVIUser(session, user, "secret", "SYSADMIN", "OBJSRVR1", "CBR.CLLCT001").getErrorCode());
    assertEquals(0, new SajsBatchAddUserToGroup(session, user, new String[] {"CLERKS", "AUDITORS"}).getErrorCode());
    SajsAPIListGroupsOfUser groups = groupsOf(session, user);
    assertEquals(0, groups.errorCode);
    // The groups come back in the order the add request listed them.
    assertEquals(List.of("CLERKS", "AUDITORS"), groups.grouplist);
    assertEquals(0, new SajsBatchLogoffVILibServer(session).getErrorCode());
  }

  @Test
  void batchCallsRefuseAWrongPasswordUnknownNamesDuplicatesAndAnEndedSession() {
    // A wrong password is refused with 1002 before any session exists.
    assertEquals(1002, new SajsBatchLogonVILibServer("LIBSRVR1", "ADMIN", "wrong").getErrorCode());
    int session = logon();
    String user = GatewayClient.unique("BATCH");
    assertEquals(0, new SajsBatchCreateVIUser(session, user, "secret", "SYSADMIN", "", "").getErrorCode());
    assertEquals(1004, new SajsBatchCreateVIUser(session, user, "secret", "SYSADMIN", "", "").getErrorCode());
    assertEquals(1003, new SajsBatchAddUserToGroup(session, user, new String[] {"NOGROUP"}).getErrorCode());
    SajsAPIListGroupsOfUser nobody = groupsOf(session, "NOBODY");
    assertEquals(List.of(1003, host.Host.message(1003)), List.of(nobody.errorCode, nobody.errorMsg));

    // After the logoff the session number is dead: both a group change and a second logoff answer
    // 1001.
    assertEquals(0, new SajsBatchLogoffVILibServer(session).getErrorCode());
    assertEquals(1001, new SajsBatchAddUserToGroup(session, user, new String[] {"CLERKS"}).getErrorCode());
    assertEquals(1001, new SajsBatchLogoffVILibServer(session).getErrorCode());
  }
}
