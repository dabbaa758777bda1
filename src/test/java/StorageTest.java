/*
 * Checks object-server logon, the volume, label and media-archive lists, ADSM volumes, volume
 * modify and storage groups as gateway replies. obs gives each test a handle, rows and more read
 * list replies, and group makes a uniquely named storage group that volumes are attached to. Each
 * test sends requests in order on one client and reads every reply to its end, so that the next
 * read starts at the next reply. Names come from GatewayClient.unique so that tests do not collide
 * on the shared server, and most tests delete what they create.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The object-server logon, volume lists, volumes, storage groups and ADSM volumes, as a gateway client sees them. */
class StorageTest {
  /** Logs on to the seeded object server and answers the handle. */
  static int obs(GatewayClient c) throws IOException {
    c.send("SajsAPIOBSLogon", "SMSADMIN", "smspass", "OBJSRVR1");
    // A logon reply has eight lines: two zero codes, the handle at index 2, then five flags
    // expected as 0, 1, 1, 1, 1.
    List<String> r = c.lines(8);
    assertEquals(List.of("0", "0"), r.subList(0, 2));
    assertEquals(List.of("0", "1", "1", "1", "1"), r.subList(3, 8));
    // The handle is only parsed, so a line that is not a number fails here with
    // NumberFormatException.
    return Integer.parseInt(r.get(2));
  }

  /** Reads a successful list reply (the code twice, a count, then count rows of width lines), one string a row. */
  static List<String> rows(GatewayClient c, int width) throws IOException {
    c.ok();
    return more(c, width);
  }

  /** Reads a count, then count rows of width lines, one string a row. */
  static List<String> more(GatewayClient c, int width) throws IOException {
    // A count of zero gives an empty list and reads nothing further.
    int n = c.number();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < n; i++)
      rows.add(String.join(" ", c.lines(width)));
    return rows;
  }

  /** Creates a storage group of the given volumes, named and typed. */
  static String group(GatewayClient c, int h, Object... volumes) throws IOException {
    String g = GatewayClient.unique("SG");
    // Request layout: handle, name, description, a type of 1, the volume count, then the volume
    // names; with no volumes the count is 0 and the group starts empty.
    List<Object> p = new ArrayList<>(List.of(h, g, g + " name", 1, volumes.length));
    Collections.addAll(p, volumes);
    c.send("SajsAPISMSStgGrpCreate", p.toArray());
    assertEquals(0, c.code());
    return g;
  }

  @Test
  void logonAndLogoff() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      c.send("SajsAPIOBSLogoff", h);
      assertEquals(0, c.code());
      c.send("SajsAPIOBSLogoff", h);
      // A handle is gone after its logoff, so a second logoff answers 1001.
      assertEquals(1001, c.code());
      c.send("SajsAPIOBSLogon", "SMSADMIN", "wrong", "OBJSRVR1");
      // A wrong password answers 1002, while an unknown object server answers 1003.
      assertEquals(1002, c.code());
      c.send("SajsAPIOBSLogon", "SMSADMIN", "smspass", "NOSUCHOBS");
      assertEquals(1003, c.code());
    }
  }

  @Test
  void volumeLabelAndMediaArchiveLists() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      c.send("SajsAPIVolumeList", h);
      // containsAll rather than equals, because other tests add their own volumes to the same
      // server.
      assertTrue(rows(c, 2).containsAll(List.of("VOL1 1", "VOL2 1", "VOL3 2")));
      c.send("SajsAPILabelList", h);
      assertTrue(rows(c, 2).containsAll(List.of("VOL1 1", "VOL2 1", "VOL3 2")));
      c.send("SajsAPIMediaArchiveList", h);
      // The media-archive list is compared whole: exactly one row.
      assertEquals(List.of("ARCHIVE1 3"), rows(c, 2));
    }
  }

  @Test
  void adsmVolumeInitCreateDelete() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      String g = group(c, h);
      c.send("SajsAPISMSADSMInit", h);
      // ADSMInit answers two lists in one reply: the storage classes read by rows, then the
      // storage groups read by more, which must include the group just made.
      assertEquals(List.of("SC1", "SC2"), rows(c, 1));
      assertTrue(more(c, 1).contains(g));
      String name = GatewayClient.unique("adsm");
      // Create arguments: name, status, class, a group count, then the groups.
      c.send("SajsAPISMSADSMCreate", h, name, "O", "SC2", 1, g);
      assertEquals(0, c.code());
      c.send("SajsAPIVolumeList", h);
      // The new volume is listed under its name with the prefix "ADSM: " and 99 as its second
      // line.
      assertTrue(rows(c, 2).contains("ADSM: " + name + " 99"));
      c.send("SajsAPILabelList", h);
      assertTrue(rows(c, 2).contains("ADSM: " + name + " 99"));
      c.send("SajsAPISMSStgGrpQuery", h, g);
      // A group query answers description, type and volume count, then a name, class and status
      // triple for each volume.
      assertEquals(List.of(g + " name", "1", "1", "ADSM: " + name, "SC2", "O"), c.ok().lines(6));
      c.send("SajsAPISMSADSMDelete", h, "ADSM: " + name);
      assertEquals(0, c.code());
      c.send("SajsAPIVolumeList", h);
      assertFalse(rows(c, 2).contains("ADSM: " + name + " 99"));
      c.send("SajsAPISMSStgGrpQuery", h, g);
      // With a volume count of 0 the reply ends after three lines.
      assertEquals(List.of(g + " name", "1", "0"), c.ok().lines(3));
    }
  }

  @Test
  void volumeQueryAndModify() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      c.send("SajsAPISMSVOLQuery", h, "VOL2");
      // A volume query answers class, a number and status, followed by a group list that more
      // reads.
      assertEquals(List.of("SC1", "5000", "F"), c.ok().lines(3));
      // Reads VOL2's group list and discards it, so the next reply is read from its start.
      more(c, 1);
      String g1 = group(c, h), g2 = group(c, h), name = GatewayClient.unique("vol"), vol = "ADSM: " + name;
      c.send("SajsAPISMSADSMCreate", h, name, "A", "SC1", 1, g1);
      assertEquals(0, c.code());
      c.send("SajsAPISMSVOLQuery", h, vol);
      // The freshly created volume reports status U here, followed by its group count 1 and g1.
      assertEquals(List.of("SC1", "0", "U", "1", g1), c.ok().lines(5));
      // a new label, the same class: g1 is kept (its links answer 9958, taken as done), g2 added
      c.send("SajsAPISMSVOLModify", h, vol, vol + "b", "A", "SC1", 2, g1, g2);
      assertEquals(0, c.code());
      c.send("SajsAPISMSVOLQuery", h, vol + "b");
      assertEquals(List.of("SC1", "0", "A", "2", g1, g2), c.ok().lines(6));
      c.send("SajsAPISMSVOLQuery", h, vol);
      // After the relabel the old name is unknown and answers 1003.
      assertEquals(1003, c.code());
      // another class: every group is dropped, the requested ones come back with the new class
      c.send("SajsAPISMSVOLModify", h, vol + "b", vol + "b", "F", "SC2", 1, g2);
      assertEquals(0, c.code());
      c.send("SajsAPISMSVOLQuery", h, vol + "b");
      assertEquals(List.of("SC2", "0", "F", "1", g2), c.ok().lines(5));
      c.send("SajsAPISMSStgGrpQuery", h, g2);
      // The group's own query shows the volume under its new class and status.
      assertEquals(List.of(g2 + " name", "1", "1", vol + "b", "SC2", "F"), c.ok().lines(6));
      // status O drops every group
      c.send("SajsAPISMSVOLModify", h, vol + "b", vol + "b", "O", "SC2", 1, g2);
      assertEquals(0, c.code());
      c.send("SajsAPISMSVOLQuery", h, vol + "b");
      // With no groups the reply ends after the count 0, four lines in all.
      assertEquals(List.of("SC2", "0", "O", "0"), c.ok().lines(4));
      c.send("SajsAPISMSADSMDelete", h, vol + "b");
      assertEquals(0, c.code());
    }
  }

  @Test
  void storageGroupInitCreateModifyQueryDelete() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      for (String init : new String[] {"SajsAPISMSStgGrpInit", "SajsAPISMSStgGrpInitAIX"}) {
        c.send(init, h);
        // Both init requests give the same reply: a "2" line, then volume rows of name, class and
        // status.
        assertEquals(List.of("2"), c.ok().lines(1));
        assertTrue(more(c, 3).containsAll(List.of("VOL1 SC1 A", "VOL2 SC1 F", "VOL3 SC2 U")));
      }
      String g = GatewayClient.unique("SG");
      c.send("SajsAPISMSStgGrpCreate", h, g, "first", 3, 2, "VOL1", "VOL2");
      assertEquals(0, c.code());
      c.send("SajsAPISMSStgGrpQuery", h, g);
      // VOL1 and VOL2 are listed in the order they were given.
      assertEquals(List.of("first", "3", "2", "VOL1", "SC1", "A", "VOL2", "SC1", "F"), c.ok().lines(9));
      c.send("SajsAPISMSVOLQuery", h, "VOL1");
      assertEquals(List.of("SC1", "2500", "A"), c.ok().lines(3));
      // The link shows from the volume side too: g is among VOL1's groups.
      assertTrue(more(c, 1).contains(g));
      // VOL1 leaves: its class SC1 stays linked for VOL2 (9954, taken as done)
      c.send("SajsAPISMSStgGrpModify", h, g, "second", 4, 1, "VOL3", 1, "VOL1");
      assertEquals(0, c.code());
      c.send("SajsAPISMSStgGrpQuery", h, g);
      // VOL2 stays and VOL3 follows it; VOL1 is gone.
      assertEquals(List.of("second", "4", "2", "VOL2", "SC1", "F", "VOL3", "SC2", "U"), c.ok().lines(9));
      c.send("SajsAPISMSStgGrpDelete", h, g);
      assertEquals(0, c.code());
      c.send("SajsAPISMSStgGrpQuery", h, g);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSVOLQuery", h, "VOL2");
      // Discards class, number and status so that more reads VOL2's group list.
      c.ok().lines(3);
      assertFalse(more(c, 1).contains(g));
    }
  }

  @Test
  void blankLabelIsSkippedAndTheVolumesAfterItAreListed() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      String g = group(c, h), blank = GatewayClient.unique("blank"), late = GatewayClient.unique("late");
      c.send("SajsAPISMSADSMCreate", h, blank, "A", "SC1", 1, g);
      assertEquals(0, c.code());
      // Relabels the first volume to a single space.
      c.send("SajsAPISMSVOLModify", h, "ADSM: " + blank, " ", "A", "SC1", 1, g);
      assertEquals(0, c.code());
      c.send("SajsAPISMSADSMCreate", h, late, "A", "SC1", 1, g);
      assertEquals(0, c.code());
      for (String init : new String[] {"SajsAPISMSStgGrpInit", "SajsAPISMSStgGrpInitAIX"}) {
        c.send(init, h);
        c.ok().lines(1);
        List<String> volumes = more(c, 3);
        assertTrue(volumes.containsAll(List.of("VOL1 SC1 A", "VOL2 SC1 F", "VOL3 SC2 U", "ADSM: " + late + " SC1 U")));
        // The blank-labelled row would join as "  SC1 A" with two leading spaces; no such row
        // appears, while the volume created after it is still listed.
        assertFalse(volumes.stream().anyMatch(v -> v.startsWith("  ")));
      }
      c.send("SajsAPISMSStgGrpQuery", h, g);
      // The group query also lists only the volume created after the blank one.
      assertEquals(List.of(g + " name", "1", "1", "ADSM: " + late, "SC1", "U"), c.ok().lines(6));
      // Renames the volume back from " " so that the delete by prefixed name below finds it.
      c.send("SajsAPISMSVOLModify", h, " ", "ADSM: " + blank, "A", "SC1", 1, g);
      assertEquals(0, c.code());
      for (String vol : new String[] {blank, late}) {
        c.send("SajsAPISMSADSMDelete", h, "ADSM: " + vol);
        assertEquals(0, c.code());
      }
    }
  }

  @Test
  void unknownHandleVolumeOrGroupAndDuplicates() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      // c.logon() gives a library session, not an object-server handle, and it is refused with
      // 1001 just like the unknown 999999.
      int h = obs(c), session = c.logon();
      for (Object handle : new Object[] {session, 999999}) {
        c.send("SajsAPIVolumeList", handle);
        assertEquals(1001, c.code());
        c.send("SajsAPISMSStgGrpInit", handle);
        assertEquals(1001, c.code());
      }
      c.send("SajsAPISMSVOLQuery", h, "NOVOL");
      assertEquals(1003, c.code());
      c.send("SajsAPISMSVOLModify", h, "NOVOL", "NOVOL", "A", "SC1", 0);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSStgGrpQuery", h, "NOSG");
      assertEquals(1003, c.code());
      c.send("SajsAPISMSStgGrpDelete", h, "NOSG");
      assertEquals(1003, c.code());
      String g = group(c, h, "VOL3");
      c.send("SajsAPISMSStgGrpCreate", h, g, "again", 1, 0);
      assertEquals(1004, c.code());
      // Adding the unknown volume NOVOL answers 1003.
      c.send("SajsAPISMSStgGrpModify", h, g, "n", 1, 1, "NOVOL", 0);
      assertEquals(1003, c.code());
      // An add count of 0, then removal of VOL1, which g does not hold (it has only VOL3), answers
      // 1003.
      c.send("SajsAPISMSStgGrpModify", h, g, "n", 1, 0, 1, "VOL1");
      assertEquals(1003, c.code());
      // An unknown storage class answers 1003.
      c.send("SajsAPISMSADSMCreate", h, "x", "A", "NOSC", 0);
      assertEquals(1003, c.code());
      String name = GatewayClient.unique("dup");
      c.send("SajsAPISMSADSMCreate", h, name, "A", "SC1", 0);
      assertEquals(0, c.code());
      c.send("SajsAPISMSADSMCreate", h, name, "A", "SC1", 0);
      assertEquals(1004, c.code());
      // Here the volume is deleted by the bare name it was created with, without the "ADSM: "
      // prefix.
      c.send("SajsAPISMSADSMDelete", h, name);
      assertEquals(0, c.code());
      c.send("SajsAPISMSADSMDelete", h, name);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSStgGrpDelete", h, g);
      assertEquals(0, c.code());
    }
  }

  @Test
  void alreadyLinkedVolumeAnswers9958() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = obs(c);
      String g = group(c, h, "VOL2"), g2 = GatewayClient.unique("SG");
      // Adding VOL2, already in g, answers 9958, yet the new description and type are still
      // stored, as the query shows.
      c.send("SajsAPISMSStgGrpModify", h, g, "n", 2, 1, "VOL2", 0);
      assertEquals(9958, c.code());
      c.send("SajsAPISMSStgGrpQuery", h, g);
      assertEquals(List.of("n", "2", "1", "VOL2", "SC1", "F"), c.ok().lines(6));
      // Naming VOL1 twice also answers 9958, and the group then holds it once.
      c.send("SajsAPISMSStgGrpCreate", h, g2, "twice", 1, 2, "VOL1", "VOL1");
      assertEquals(9958, c.code());
      c.send("SajsAPISMSStgGrpQuery", h, g2);
      assertEquals(List.of("twice", "1", "1", "VOL1", "SC1", "A"), c.ok().lines(6));
      for (String group : new String[] {g, g2}) {
        c.send("SajsAPISMSStgGrpDelete", h, group);
        assertEquals(0, c.code());
      }
    }
  }
}
