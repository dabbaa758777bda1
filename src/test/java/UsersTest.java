/*
 * Exercises user, group, privilege-set, access-list and licence requests through GatewayClient and
 * compares whole replies line by line. reply sends one request and reads a fixed number of lines;
 * ok expects the two-line success and fails a three-line refusal of code, host.Host.message text
 * and the code again. Each test gets a session from c.logon() and gives its names a unique prefix,
 * so list calls filtered by that prefix see only its own entries. In these tests 1001 is an ended
 * or unknown session, 1002 a wrong password, 1003 an unknown name, 1004 a duplicate and 1005 a
 * refused licence upgrade.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Users, groups, privilege sets, access lists and the licence, as a client of SajsServer sees them. */
class UsersTest {
  /**
   * Seeded object server and collection, and the workstation that licence replies are expected to
   * show for this client.
   */
  static final String OBS = "OBJSRVR1", COLL = "CBR.CLLCT001", WST = "127.0.0.1";

  static List<String> reply(GatewayClient c, int lines, String cls, Object... params) throws Exception {
    // The line count must match the reply, so the next read starts at the next reply.
    return c.send(cls, params).lines(lines);
  }

  static void ok(GatewayClient c, String cls, Object... params) throws Exception {
    // Passing cls as the assertion message names the request that failed.
    assertEquals(List.of("0", "0"), reply(c, 2, cls, params), cls);
  }

  static void fails(GatewayClient c, int code, String cls, Object... params) throws Exception {
    assertEquals(List.of("" + code, host.Host.message(code), "" + code), reply(c, 3, cls, params), cls);
  }

  /** A logon's code, then its session, language and 16 rights. */
  static List<String> logon(GatewayClient c, String user, String password) throws Exception {
    // The code comes from the send; the 18 lines after it are session, language and 16 rights.
    // Putting the code at index 0 leaves the session at 1, the language at 2 and the rights at 3
    // to 18.
    int code = c.send("SajsAPILogon", "LIBSRVR1", user, password, "").code();
    List<String> r = c.lines(18);
    r.add(0, "" + code);
    return r;
  }

  /** A licence init's reply: codes, licence session, figures, count, then user and workstation pairs. */
  static List<String> licenceInit(GatewayClient c, int session) throws Exception {
    // The first seven lines are two codes, the licence session at index 2, three figures at 3 to 5
    // and the pair count at 6; a count of 3, for example, reads six more lines.
    List<String> r = reply(c, 7, "SajsAPILicenseInit", session);
    r.addAll(c.lines(2 * Integer.parseInt(r.get(6))));
    return r;
  }

  @Test
  void usersAreAddedListedRenamedModifiedAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String p = GatewayClient.unique("U") + "_", a = p + "A", b = p + "B", renamed = p + "C";
      ok(c, "SajsAPICreatePrivSet", s, p + "PS", "Clerks", "0101", "00FF");
      ok(c, "SajsAPIAddUser", s, a, "pw1", "SYSADMIN", OBS, COLL);
      ok(c, "SajsAPIAddUser", s, b, "pw2", "SYSADMIN", "", "");
      // Filtered by the test's prefix, the list holds just its two users.
      assertEquals(List.of("0", "0", "2", a, b), reply(c, 5, "SajsAPIListUser", s, p));
      ok(c, "SajsAPIModifyUserName", s, a, renamed, "", "", "", "");
      // After A is renamed to C, the list is expected as b first, then renamed.
      assertEquals(List.of("0", "0", "2", b, renamed), reply(c, 5, "SajsAPIListUser", s, p));

      ok(c, "SajsAPIModifyPassword", s, renamed, "pw3", "SYSADMIN", OBS, COLL);
      // After the password change the old one answers 1002.
      assertEquals("1002", logon(c, renamed, "pw1").get(0));
      List<String> admin = logon(c, renamed, "pw3");
      assertEquals("0", admin.get(0));
      // SYSADMIN gives all 16 rights as "1"; subList(3, 19) picks exactly those.
      assertEquals(Collections.nCopies(16, "1"), admin.subList(3, 19));
      ok(c, "SajsAPIModifyPrivName", s, renamed, "pw3", p + "PS", OBS, COLL);
      // With the test's own privilege set the same user's 16 rights all read "0".
      assertEquals(Collections.nCopies(16, "0"), logon(c, renamed, "pw3").subList(3, 19));
      // An empty server and collection are accepted, then each is set again in turn.
      ok(c, "SajsAPIModifyObjServer", s, renamed, "pw3", p + "PS", "", "");
      ok(c, "SajsAPIModifyObjServer", s, renamed, "pw3", p + "PS", OBS, "");
      ok(c, "SajsAPIModifySMSCol", s, renamed, "pw3", p + "PS", OBS, COLL);

      ok(c, "SajsAPIDeleteUser", s, b);
      assertEquals(List.of("0", "0", "1", renamed), reply(c, 4, "SajsAPIListUser", s, p));
    }
  }

  @Test
  void groupsAndTheirMembers() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String p = GatewayClient.unique("G") + "_", g1 = p + "1", g2 = p + "2", g3 = p + "3", g4 = p + "4";
      String u1 = p + "U1", u2 = p + "U2";
      for (String u : List.of(u1, u2))
        ok(c, "SajsAPIAddUser", s, u, "pw", "SYSADMIN", "", "");
      for (String g : List.of(g1, g2, g3))
        ok(c, "SajsAPIAddGroup", s, g);
      // Filtered by prefix, the three new groups are listed in order.
      assertEquals(List.of("0", "0", "3", g1, g2, g3), reply(c, 6, "SajsAPIListGroup", s, p));

      // AddUserToGroup takes a group, a count and users; AssociateUserGroup takes a user, a count
      // and groups.
      ok(c, "SajsAPIAddUserToGroup", s, g1, 2, u1, u2);
      ok(c, "SajsAPIAssociateUserGroup", s, u1, 2, g2, g3);
      assertEquals(List.of("0", "0", "2", u1, u2), reply(c, 5, "SajsAPIListUsersInGroup", s, g1));
      assertEquals(List.of("0", "0", "3", g1, g2, g3), reply(c, 6, "SajsAPIListGroupsOfUser", s, u1));

      ok(c, "SajsAPIModifyGroup", s, g2, g4);
      // Renaming g2 to g4 keeps u1's membership under the new name.
      assertEquals(List.of("0", "0", "3", g1, g3, g4), reply(c, 6, "SajsAPIListGroupsOfUser", s, u1));
      // RemoveUserFromGroup takes a user, a count and groups; RemoveUserFromGroup1 takes a group,
      // a count and users.
      ok(c, "SajsAPIRemoveUserFromGroup", s, u1, 2, g3, g4);
      assertEquals(List.of("0", "0", "1", g1), reply(c, 4, "SajsAPIListGroupsOfUser", s, u1));
      ok(c, "SajsAPIRemoveUserFromGroup1", s, g1, 2, u1, u2);
      assertEquals(List.of("0", "0", "0"), reply(c, 3, "SajsAPIListUsersInGroup", s, g1));

      ok(c, "SajsAPIDeleteGroup", s, g1);
      // Deleting g1 leaves g3 and g4 under the prefix.
      assertEquals(List.of("0", "0", "2", g3, g4), reply(c, 5, "SajsAPIListGroup", s, p));
    }
  }

  @Test
  void privilegeSetsAreCreatedListedAndDeleted() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String p = GatewayClient.unique("P") + "_", a = p + "A", b = p + "B";
      ok(c, "SajsAPICreatePrivSet", s, a, "Clerks", "0101", "00FF");
      ok(c, "SajsAPICreatePrivSet", s, b, "Readers", "0001", "000F");

      // The unfiltered list gives its count at index 2, then two lines, name and description, per
      // set.
      List<String> head = reply(c, 3, "SajsAPIListPrivSet", s);
      int n = Integer.parseInt(head.get(2));
      List<String> all = c.lines(2 * n);
      int at = all.indexOf(a);
      // b was created right after a and is expected as the very next pair.
      assertEquals(List.of("0", "0", a, "Clerks", b, "Readers"), List.of(head.get(0), head.get(1),
          all.get(at), all.get(at + 1), all.get(at + 2), all.get(at + 3)));
      assertEquals(List.of("0", "0", "2", a, "Clerks", b, "Readers"), reply(c, 7, "SajsAPIListPrivSet2", s, p));
      // ListPrivSet1 answers the set's position: a pair starting at index at is number at/2 + 1,
      // so at = 4 gives "3".
      assertEquals(List.of("0", "0", "" + (at / 2 + 1), "Clerks", "0101", "00FF"), reply(c, 6, "SajsAPIListPrivSet1", s, a));

      ok(c, "SajsAPIDeletePrivSet", s, a);
      assertEquals(List.of("0", "0", "1", b, "Readers"), reply(c, 5, "SajsAPIListPrivSet2", s, p));
      // After the delete the set is unknown and answers 1003.
      fails(c, 1003, "SajsAPIListPrivSet1", s, a);
    }
  }

  @Test
  void accessListsAreCreatedChangedAndListed() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("ACL");
      // Arguments: entry count 2, a flag 0, the list name, its description, then for each entry a
      // type, a name, a privilege set and a trailing flag.
      ok(c, "SajsAPIUpdateAccessList", s, 2, 0, name, "Clerks", 1, "ANN", "SYSADMIN", 0, 2, "CLERKS", "SYSADMIN", 0);

      List<String> head = reply(c, 3, "SajsAPIListAccessLists", s);
      // Every list takes four lines, so the count is multiplied by four.
      List<String> all = c.lines(4 * Integer.parseInt(head.get(2)));
      int at = all.indexOf(name);
      // Each list reads as name, position at/4 + 1, description and entry count.
      assertEquals(List.of("0", "0", name, "" + (at / 4 + 1), "Clerks", "2"),
          List.of(head.get(0), head.get(1), all.get(at), all.get(at + 1), all.get(at + 2), all.get(at + 3)));
      // Each entry comes back as five lines: position, trailing flag, type, name, set; ANN, sent
      // as 1, ANN, SYSADMIN, 0, reads 1, 0, 1, ANN, SYSADMIN.
      assertEquals(List.of("0", "0", "2", "Clerks", "1", "0", "1", "ANN", "SYSADMIN", "2", "0", "2", "CLERKS", "SYSADMIN"),
          reply(c, 14, "SajsAPIListAccessLists1", s, name));

      // An update with one entry replaces both the description and the earlier two entries.
      ok(c, "SajsAPIUpdateAccessList", s, 1, 1, name, "Auditors", 2, "AUDITORS", "SYSADMIN", 1);
      assertEquals(List.of("0", "0", "1", "Auditors", "1", "1", "2", "AUDITORS", "SYSADMIN"),
          reply(c, 9, "SajsAPIListAccessLists1", s, name));
    }
  }

  @Test
  void licenceListsActiveUsersEndsOneAndRefusesAKey() throws Exception {
    try (GatewayClient c = new GatewayClient(); GatewayClient other = new GatewayClient()) {
      int s = c.logon();
      String user = GatewayClient.unique("L");
      ok(c, "SajsAPIAddUser", s, user, "pw", "SYSADMIN", "", "");
      // The second client logs the new user on; us is that user's session.
      int us = Integer.parseInt(logon(other, user, "pw").get(1));

      List<String> init = licenceInit(c, s);
      // The licence session at index 2 is what the licence calls below take.
      int p = Integer.parseInt(init.get(2));
      assertEquals(List.of("0", "0", "25", "10", "none"), List.of(init.get(0), init.get(1), init.get(3), init.get(4), init.get(5)));
      // In the user and workstation pairs the workstation follows the user's name.
      assertEquals(WST, init.get(init.indexOf(user) + 1));

      // The refused upgrade leaves everything from the figures on unchanged; index 2, the licence
      // session, is left out of the comparison.
      fails(c, 1005, "SajsAPILicenseUpgrade", p, 100);
      List<String> again = licenceInit(c, s);
      assertEquals(init.subList(3, init.size()), again.subList(3, again.size()));

      // Ending the user's licence also ends its session, so the other client's next request
      // answers 1001.
      ok(c, "SajsAPILicenseLogoff", p, user, WST);
      fails(other, 1001, "SajsAPIListGroupsOfUser", us, user);
      assertEquals(-1, licenceInit(c, s).indexOf(user));
      // The user is no longer active, so a second logoff answers 1003.
      fails(c, 1003, "SajsAPILicenseLogoff", p, user, WST);
    }
  }

  @Test
  void unknownNamesDuplicatesAndEndedSessionsAreRefused() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String user = GatewayClient.unique("E");
      ok(c, "SajsAPIAddUser", s, user, "pw", "SYSADMIN", OBS, COLL);
      // Each row is a request class followed by its arguments; every row names something unknown,
      // including RemoveUserFromGroup with a user that is not in CLERKS.
      Object[][] unknown = {{"SajsAPIDeleteUser", s, "NOBODY"}, {"SajsAPIModifyPassword", s, "NOBODY", "pw", "SYSADMIN", "", ""},
          {"SajsAPIListGroupsOfUser", s, "NOBODY"}, {"SajsAPIAddUserToGroup", s, "CLERKS", 1, "NOBODY"},
          {"SajsAPIDeleteGroup", s, "NOGROUP"}, {"SajsAPIListUsersInGroup", s, "NOGROUP"},
          {"SajsAPIAssociateUserGroup", s, user, 1, "NOGROUP"}, {"SajsAPIRemoveUserFromGroup", s, user, 1, "CLERKS"},
          {"SajsAPIAddUser", s, user + "X", "pw", "NOPRIVSET", "", ""}, {"SajsAPIModifySMSCol", s, user, "pw", "SYSADMIN", OBS, "NOCOLL"},
          {"SajsAPIListAccessLists1", s, "NOACL"}};
      // Every row reuses a taken name; AssociateUserGroup naming CLERKS twice also answers 1004.
      Object[][] duplicate = {{"SajsAPIAddUser", s, "ADMIN", "pw", "SYSADMIN", "", ""}, {"SajsAPIAddGroup", s, "CLERKS"},
          {"SajsAPICreatePrivSet", s, "SYSADMIN", "", "", ""}, {"SajsAPIModifyUserName", s, user, "ADMIN", "", "", "", ""},
          {"SajsAPIModifyGroup", s, "CLERKS", "AUDITORS"}, {"SajsAPIAssociateUserGroup", s, user, 2, "CLERKS", "CLERKS"}};
      for (Object[] r : unknown)
        fails(c, 1003, (String) r[0], List.of(r).subList(1, r.length).toArray());
      for (Object[] r : duplicate)
        fails(c, 1004, (String) r[0], List.of(r).subList(1, r.length).toArray());

      // The licence session is taken before logoff so its refusal can be checked afterwards.
      int p = Integer.parseInt(licenceInit(c, s).get(2));
      // Library logoff ends session s, and the licence session p is refused with it.
      ok(c, "SajsAPILibLogoff", s);
      fails(c, 1001, "SajsAPIAddUser", s, user + "Y", "pw", "SYSADMIN", "", "");
      fails(c, 1001, "SajsAPILicenseInit", s);
      fails(c, 1001, "SajsAPILicenseLogoff", p, user, WST);
    }
  }
}
