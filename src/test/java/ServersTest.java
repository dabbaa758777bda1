/*
 * Checks the server-side definitions: library-server configurations, object servers with their SMS
 * and UT companions, collections, workbaskets and workflows. Each round trip creates an item under
 * a unique name, reads it back through its info and list requests, changes it and deletes it. Each
 * error test sends unknown names, which answer 1003, and repeated names, which answer 1004. Many
 * replies hold a count line followed by that many lines, which list reads, or rows of two or three
 * lines, which are read by multiplying the count.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * Library-server configurations, object-server definitions and collections, workbaskets and
 * workflows, as a client of the gateway sees them.
 */
class ServersTest {
  static final String NOT_FOUND = "The named item was not found.";

  /** A count line and that many lines. */
  static List<String> list(GatewayClient c) throws IOException {
    return c.lines(c.number());
  }

  /** A configuration's 28 settings in request order, LanCache and hostSecurity (27th, 28th) apart. */
  static List<Object> settings(int base, int lanCache, int hostSecurity) {
    // For base 100 the list is PUBLIC, 100 to 107, ENU, T100, 110 to 123, lanCache, hostSecurity,
    // 1; base+8 and base+9 are skipped where the two strings sit. The result is a mutable
    // ArrayList, so a caller may replace an entry, as configurationErrors does with the access
    // list.
    List<Object> s = new ArrayList<>(List.of("PUBLIC"));
    for (int i = 0; i < 8; i++)
      s.add(base + i);
    s.addAll(List.of("ENU", "T" + base));
    for (int i = 0; i < 14; i++)
      s.add(base + 10 + i);
    s.addAll(List.of(lanCache, hostSecurity, 1));
    return s;
  }

  static Object[] request(int session, String name, List<Object> settings) {
    // Puts the session and the configuration name before the settings, the order in which LSCreate
    // and LSConfigModify read them.
    List<Object> r = new ArrayList<>(List.of(session, name));
    r.addAll(settings);
    return r.toArray();
  }

  static List<String> strings(List<Object> l) {
    return l.stream().map(String::valueOf).toList();
  }

  @Test
  void configurationRoundTrip() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("LSCFG");
      c.send("SajsAPILSNewInit", s);
      c.ok();
      // LSNewInit answers the access lists and then the languages, as two counted lists.
      assertTrue(list(c).contains("PUBLIC"));
      assertTrue(list(c).containsAll(List.of("ENU", "DEU")));

      c.send("SajsAPILSCreate", request(s, name, settings(100, 1, 0)));
      assertEquals(0, c.code());
      c.send("SajsAPILSConfigList", s);
      c.ok();
      assertTrue(list(c).contains(name));
      c.send("SajsAPILSConfigGetInfo", s, name);
      c.ok();
      // GetInfo answers the same two counted lists before the configuration itself.
      assertTrue(list(c).contains("PUBLIC"));
      assertTrue(list(c).contains("ENU"));
      List<String> created = new ArrayList<>(strings(settings(100, 1, 0)));
      created.add("1");
      // The 28 settings come back in request order, followed by one more line, 1.
      assertEquals(created, c.lines(29));

      c.send("SajsAPILSConfigModify", request(s, name, settings(200, 0, 1)));
      assertEquals(0, c.code());
      c.send("SajsAPILSConfigGetInfo", s, name);
      c.ok();
      list(c);
      list(c);
      List<String> modified = new ArrayList<>(strings(settings(200, 0, 1)));
      modified.add("1");
      // Every setting changed, including lanCache and hostSecurity, which went from 1 and 0 to 0
      // and 1.
      assertEquals(modified, c.lines(29));

      c.send("SajsAPILSDatabase", s);
      assertEquals(List.of("0", "0", "1"), c.lines(3));

      c.send("SajsAPILSConfigDelete", s, name);
      assertEquals(0, c.code());
      c.send("SajsAPILSConfigList", s);
      c.ok();
      assertFalse(list(c).contains(name));
    }
  }

  @Test
  void configurationErrors() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("LSCFG");
      c.send("SajsAPILSCreate", request(s, name, settings(1, 0, 0)));
      assertEquals(0, c.code());
      c.send("SajsAPILSCreate", request(s, name, settings(1, 0, 0)));
      assertEquals(1004, c.code());
      String unknown = GatewayClient.unique("NOCFG");
      c.send("SajsAPILSConfigModify", request(s, unknown, settings(1, 0, 0)));
      assertEquals(1003, c.code());
      c.send("SajsAPILSConfigGetInfo", s, unknown);
      // GetInfo of an unknown name answers only the code, the text and the code again, with no
      // lists.
      assertEquals(List.of("1003", NOT_FOUND, "1003"), c.lines(3));
      c.send("SajsAPILSConfigDelete", s, unknown);
      assertEquals(1003, c.code());
      List<Object> noSuchList = settings(1, 0, 0);
      // Only the access-list name is unknown here, and that alone makes the create fail with 1003.
      noSuchList.set(0, "NOACL");
      c.send("SajsAPILSCreate", request(s, unknown, noSuchList));
      assertEquals(1003, c.code());
    }
  }

  /** Defines an object server with its SMS and UT companions. */
  static void defineServer(GatewayClient c, int s, String name, int modify, String host, int port) throws IOException {
    // The last parameter chooses define (0) or modify (1) of the named server. A modify must find
    // the server, and a define must not.
    c.send("SajsAPIOBJServer", s, name, 1, host, port, 2, "NT", "TX1", "LU1", "CX1", modify);
    assertEquals(0, c.code());
  }

  @Test
  void objectServerRoundTrip() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("OBS");
      defineServer(c, s, name, 0, "host1", 7600);
      defineServer(c, s, name, 1, "host2", 7700);
      c.send("SajsAPISMSServer", s, "host2", name + "ADMIN", 7800, 3, "NT", "STX", "SCX");
      assertEquals(0, c.code());
      c.send("SajsAPIUTServer", s, name + ".REXE", "host2", 7900, 4, "NT", "UTX", "UCX");
      assertEquals(0, c.code());
      c.send("SajsAPIOSGetInfo", s, name);
      c.ok();
      // The info gives the host, the TX1, CX1 and LU1 values (not in the order sent) and the
      // numbers. It then gives the UT server named name.REXE and the SMS server named nameADMIN
      // with their settings, so the companions are tied to the server by these names.
      assertEquals(List.of("host2", "TX1", "CX1", "LU1", "1", "2", "7700", "NT", name + ".REXE", "UTX", "UCX", "7900",
          "4", name + "ADMIN", "STX", "SCX", "7800", "3"), c.lines(18));

      c.send("SajsAPIListObjServ", s);
      c.ok();
      List<String> l = c.lines(2 * c.number());
      // The list is pairs of name and id, so an even index shows the match is a name and not an
      // id.
      assertTrue(l.indexOf(name) % 2 == 0);
      c.send("SajsAPIObjectServerList", s);
      c.ok();
      List<String> t = c.lines(3 * c.number());
      int i = t.indexOf(name);
      // Rows are name, system type and a third value, which is 0 for the new server and 1 for
      // OBJSRVR1.
      assertEquals(List.of(name, "NT", "0"), t.subList(i, i + 3));
      i = t.indexOf("OBJSRVR1");
      assertEquals(List.of("OBJSRVR1", "AIX", "1"), t.subList(i, i + 3));

      c.send("SajsAPIOSDelete", s, name);
      assertEquals(0, c.code());
      c.send("SajsAPIListObjServ", s);
      c.ok();
      assertFalse(c.lines(2 * c.number()).contains(name));
    }
  }

  @Test
  void objectServerErrors() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("OBS");
      c.send("SajsAPIOBJServer", s, name, 0, "h", 1, 0, "NT", "", "", "", 1);
      assertEquals(1003, c.code());
      c.send("SajsAPIOSGetInfo", s, name);
      assertEquals(List.of("1003", NOT_FOUND, "1003"), c.lines(3));
      c.send("SajsAPIOSDelete", s, name);
      assertEquals(1003, c.code());
      c.send("SajsAPIOBJServer", s, "OBJSRVR1", 0, "h", 1, 0, "NT", "", "", "", 0);
      assertEquals(1004, c.code());
      c.send("SajsAPISMSServer", s, "h", name + "ADMIN", 1, 0, "NT", "", "");
      assertEquals(0, c.code());
      c.send("SajsAPISMSServer", s, "h", name + "ADMIN", 1, 0, "NT", "", "");
      assertEquals(1004, c.code());
      c.send("SajsAPIUTServer", s, name + ".REXE", "h", 1, 0, "NT", "", "");
      assertEquals(0, c.code());
      c.send("SajsAPIUTServer", s, name + ".REXE", "h", 1, 0, "NT", "", "");
      assertEquals(1004, c.code());
    }
  }

  @Test
  void collectionRoundTrip() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String obs = GatewayClient.unique("OBS");
      defineServer(c, s, obs, 0, "h", 7600);
      for (String coll : List.of("C.A", "C.B")) {
        c.send("SajsAPIDefineOBSCollection", s, 0, obs, coll);
        assertEquals(0, c.code());
      }
      // Op 2 on an existing collection succeeds and leaves the list unchanged.
      c.send("SajsAPIDefineOBSCollection", s, 2, obs, "C.A");
      assertEquals(0, c.code());
      c.send("SajsAPIOBSCollection", s, obs);
      c.ok();
      assertEquals(List.of("C.A", "C.B"), list(c));

      c.send("SajsAPIListObjServ", s);
      c.ok();
      List<String> l = c.lines(2 * c.number());
      // The server id is the line right after the server's name in the name-and-id pairs.
      String id = l.get(l.indexOf(obs) + 1);
      c.send("SajsAPIListObjServColl", s, "DL", obs);
      c.ok();
      assertEquals(2, c.number());
      List<String> rows = c.lines(6);
      // Each of the two rows is the collection name, the server id and a third line that is not
      // checked.
      assertEquals(List.of("C.A", id, "C.B", id), List.of(rows.get(0), rows.get(1), rows.get(3), rows.get(4)));

      c.send("SajsAPIListObjServColl1", s, "DL");
      c.ok();
      Map<String, List<String>> all = new LinkedHashMap<>();
      // Each block is the server name, its id, its collection count and three lines per
      // collection. This server's block must equal its id, 2 and the rows read above.
      for (int n = c.number(); n > 0; n--) {
        String server = c.line();
        List<String> head = List.of(c.line(), c.line());
        List<String> colls = c.lines(3 * Integer.parseInt(head.get(1)));
        List<String> block = new ArrayList<>(head);
        block.addAll(colls);
        all.put(server, block);
      }
      List<String> mine = new ArrayList<>(List.of(id, "2"));
      mine.addAll(rows);
      assertEquals(mine, all.get(obs));
      // Index 2 of a block is the name of the server's first collection.
      assertEquals("CBR.CLLCT001", all.get("OBJSRVR1").get(2));

      c.send("SajsAPIDefineOBSCollection", s, 1, obs, "C.A");
      assertEquals(0, c.code());
      c.send("SajsAPIOBSCollection", s, obs);
      c.ok();
      // Op 1 removed C.A, leaving only C.B.
      assertEquals(List.of("C.B"), list(c));
    }
  }

  @Test
  void collectionErrors() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String unknown = GatewayClient.unique("NOOBS");
      c.send("SajsAPIDefineOBSCollection", s, 0, "OBJSRVR1", "CBR.CLLCT001");
      // Op 0 adds a collection, so adding CBR.CLLCT001 to OBJSRVR1 again answers 1004; ops 1 and 2
      // need a collection that exists.
      assertEquals(1004, c.code());
      for (int op : new int[] {1, 2}) {
        c.send("SajsAPIDefineOBSCollection", s, op, "OBJSRVR1", GatewayClient.unique("NOCOLL"));
        assertEquals(1003, c.code());
      }
      c.send("SajsAPIDefineOBSCollection", s, 0, unknown, "C.A");
      assertEquals(1003, c.code());
      c.send("SajsAPIOBSCollection", s, unknown);
      assertEquals(List.of("1003", NOT_FOUND, "1003"), c.lines(3));
      c.send("SajsAPIListObjServColl", s, "DL", unknown);
      assertEquals(List.of("1003", NOT_FOUND, "1003"), c.lines(3));
    }
  }

  /** The item ID that SajsAPIListWorkBaskets or SajsAPIListWorkFlows gives a name. */
  static String itemID(GatewayClient c, String request, int s, String name) throws IOException {
    c.send(request, s);
    c.ok();
    List<String> l = c.lines(3 * c.number());
    int i = l.indexOf(name);
    // Rows are id, name and a third line. A name found in any other column, or not found at all
    // (index -1, and -1 % 3 is -1), fails here; otherwise the id sits just before it.
    assertEquals(1, i % 3);
    return l.get(i - 1);
  }

  static void createWorkbasket(GatewayClient c, int s, String name) throws IOException {
    // Three flags, 1, 0 and 1, then an exit function and its library.
    c.send("SajsAPIWBCreate", s, name, "PUBLIC", 1, 0, 1, "exitf", "exit.dll");
    assertEquals(0, c.code());
  }

  @Test
  void workbasketRoundTrip() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("WB");
      String renamed = GatewayClient.unique("WB");
      c.send("SajsAPIWBNewInit", s);
      c.ok();
      List<String> acls = list(c);
      assertTrue(acls.contains("PUBLIC"));
      createWorkbasket(c, s, name);
      c.send("SajsAPIWorkbasketList", s);
      c.ok();
      assertTrue(list(c).contains(name));
      c.send("SajsAPIWBGetInfo", s, name);
      c.ok();
      // The info echoes PUBLIC and the exits, then a 0 followed by the three flags as sent, here
      // 1, 0, 1. After the modify to 0, 1, 0 it reads 0, 0, 1, 0.
      assertEquals(List.of("PUBLIC", "exitf", "exit.dll", "0", "1", "0", "1"), c.lines(7));
      // The access lists repeat what WBNewInit answered, and the exit pair follows again.
      assertEquals(acls, list(c));
      assertEquals(List.of("exitf", "exit.dll"), c.lines(2));

      String id = itemID(c, "SajsAPIListWorkBaskets", s, name);
      c.send("SajsAPIWBModify", s, name, "PUBLIC", renamed, 0, 1, 0, "exit2", "exit2.dll");
      assertEquals(0, c.code());
      // The rename keeps the item ID.
      assertEquals(id, itemID(c, "SajsAPIListWorkBaskets", s, renamed));
      c.send("SajsAPIWBGetInfo", s, renamed);
      c.ok();
      assertEquals(List.of("PUBLIC", "exit2", "exit2.dll", "0", "0", "1", "0"), c.lines(7));
      list(c);
      assertEquals(List.of("exit2", "exit2.dll"), c.lines(2));

      c.send("SajsAPIWBDelete", s, renamed);
      assertEquals(0, c.code());
      c.send("SajsAPIWorkbasketList", s);
      c.ok();
      assertFalse(list(c).contains(renamed));

      createWorkbasket(c, s, name);
      // DeleteWorkBasket takes the item ID, whereas WBDelete takes the name.
      c.send("SajsAPIDeleteWorkBasket", s, itemID(c, "SajsAPIListWorkBaskets", s, name));
      assertEquals(0, c.code());
      c.send("SajsAPIWBGetInfo", s, name);
      assertEquals(List.of("1003", NOT_FOUND, "1003"), c.lines(3));
    }
  }

  @Test
  void workbasketErrors() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String name = GatewayClient.unique("WB");
      String unknown = GatewayClient.unique("NOWB");
      createWorkbasket(c, s, name);
      c.send("SajsAPIWBCreate", s, name, "PUBLIC", 1, 0, 1, "", "");
      assertEquals(1004, c.code());
      c.send("SajsAPIWBCreate", s, unknown, "NOACL", 1, 0, 1, "", "");
      assertEquals(1003, c.code());
      c.send("SajsAPIWBModify", s, unknown, "PUBLIC", "", 0, 0, 0, "", "");
      assertEquals(1003, c.code());
      c.send("SajsAPIWBDelete", s, unknown);
      assertEquals(1003, c.code());
      c.send("SajsAPIDeleteWorkBasket", s, unknown);
      assertEquals(1003, c.code());
    }
  }

  @Test
  void workflowRoundTrip() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String wb1 = GatewayClient.unique("WB"), wb2 = GatewayClient.unique("WB");
      String name = GatewayClient.unique("WF"), renamed = GatewayClient.unique("WF");
      createWorkbasket(c, s, wb1);
      createWorkbasket(c, s, wb2);
      c.send("SajsAPIWFNewInit", s);
      c.ok();
      List<String> wbs = list(c);
      List<String> acls = list(c);
      assertTrue(wbs.containsAll(List.of(wb1, wb2)));
      assertTrue(acls.contains("PUBLIC"));

      // Flag 1, access list PUBLIC and a route of two workbaskets, with wb2 given first.
      c.send("SajsAPIWFCreate", s, name, 1, "PUBLIC", 2, wb2, wb1);
      assertEquals(0, c.code());
      c.send("SajsAPIWorkflowList", s);
      c.ok();
      assertTrue(list(c).contains(name));
      c.send("SajsAPIWFGetInfo", s, name);
      // The info starts with the codes and the flag. It then lists all workbasket names and all
      // access lists, the access list chosen, and the route in the order it was given.
      assertEquals(List.of("0", "0", "1"), c.lines(3));
      assertEquals(wbs, list(c));
      assertEquals(acls, list(c));
      assertEquals("PUBLIC", c.line());
      assertEquals(List.of(wb2, wb1), list(c));

      String id = itemID(c, "SajsAPIListWorkFlows", s, name);
      // Renames the workflow and sets the flag to 0; the route stays as it was.
      c.send("SajsAPIWFModify", s, name, renamed, 0);
      assertEquals(0, c.code());
      assertEquals(id, itemID(c, "SajsAPIListWorkFlows", s, renamed));
      c.send("SajsAPIWFGetInfo", s, renamed);
      assertEquals(List.of("0", "0", "0"), c.lines(3));
      list(c);
      list(c);
      assertEquals(List.of("PUBLIC", "2", wb2, wb1), c.lines(4));

      c.send("SajsAPIWFDelete", s, renamed);
      assertEquals(0, c.code());
      c.send("SajsAPIWorkflowList", s);
      c.ok();
      assertFalse(list(c).contains(renamed));

      c.send("SajsAPIWFCreate", s, name, 0, "PUBLIC", 1, wb1);
      assertEquals(0, c.code());
      c.send("SajsAPIDeleteWorkFlow", s, itemID(c, "SajsAPIListWorkFlows", s, name));
      assertEquals(0, c.code());
      c.send("SajsAPIWFGetInfo", s, name);
      // After deletion the failure reply still carries a fourth line, 0.
      assertEquals(List.of("1003", NOT_FOUND, "1003", "0"), c.lines(4));
    }
  }

  @Test
  void workflowErrors() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int s = c.logon();
      String wb = GatewayClient.unique("WB"), name = GatewayClient.unique("WF");
      String unknown = GatewayClient.unique("NOWF");
      createWorkbasket(c, s, wb);
      c.send("SajsAPIWFCreate", s, name, 0, "PUBLIC", 1, wb);
      assertEquals(0, c.code());
      c.send("SajsAPIWFCreate", s, name, 0, "PUBLIC", 1, wb);
      assertEquals(1004, c.code());
      // A route naming an unknown workbasket is refused as not found.
      c.send("SajsAPIWFCreate", s, unknown, 0, "PUBLIC", 1, GatewayClient.unique("NOWB"));
      assertEquals(1003, c.code());
      c.send("SajsAPIWFModify", s, unknown, "", 0);
      assertEquals(1003, c.code());
      String other = GatewayClient.unique("WF");
      c.send("SajsAPIWFCreate", s, other, 0, "PUBLIC", 1, wb);
      assertEquals(0, c.code());
      // Renaming onto another workflow's name answers 1004.
      c.send("SajsAPIWFModify", s, other, name, 0);
      assertEquals(1004, c.code());
      c.send("SajsAPIWFDelete", s, unknown);
      assertEquals(1003, c.code());
      c.send("SajsAPIDeleteWorkFlow", s, unknown);
      assertEquals(1003, c.code());
    }
  }
}
