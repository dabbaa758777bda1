/*
 * Drives the gateway's object-server configuration, device-manager and staging-area calls through
 * create, query, modify and delete, and checks both reply codes and exact reply lines. Each test
 * gets a handle from StorageTest.obs and sends every request on one GatewayClient, reading each
 * reply before the next send. In these tests 0 is success, 1001 an unknown handle, 1003 an unknown
 * name and 1004 a name already taken.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The object server's configurations, device managers and staging area, as a client of the gateway sees them. */
class StorageConfigTest {
  /**
   * Seven triples, 21 values in all, that params appends to every configuration create or modify
   * and that every query echoes after its leading fields.
   */
  static final List<Object> SCHEDULE = List.of("01", "00", 30, "02", "15", 45, "03", "30", 60, "04", "45", 15,
      "05", "00", 0, "06", "10", 20, "07", "20", 10);

  /**
   * Builds a request's argument array from the given leading values followed by SCHEDULE, so
   * params(h, e) yields 23 values.
   */
  static Object[] params(Object... head) {
    List<Object> p = new ArrayList<>();
    Collections.addAll(p, head);
    p.addAll(SCHEDULE);
    return p.toArray();
  }

  /**
   * Turns values into their String.valueOf text so they compare equal to reply lines.
   */
  static List<String> strings(Object... values) {
    List<String> l = new ArrayList<>();
    for (Object v : values)
      l.add(String.valueOf(v));
    return l;
  }

  @Test
  void configurationCreateQueryModifyDelete() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = StorageTest.obs(c);
      String e = GatewayClient.unique("CFG");
      // media lines: purger on, cycle 10, destager on, cycle 20; stage batch 6
      c.send("SajsAPISMSConfigurationCreate",
          params(h, e, "config", "first", 5, 30, 60, 90, 120, 1, 2, 3, 1, 1, 10, 1, 20, 4, 5, 6));
      assertEquals(0, c.code());
      c.send("SajsAPISMSConfigurationQuery", h, e);
      // The query echoes the 18 created values, then a 100 that was never sent, then the schedule:
      // 18 + 1 + 21 = 40 lines.
      List<String> want = strings("config", "first", 5, 30, 60, 90, 120, 1, 2, 3, 1, 1, 10, 1, 20, 4, 5, 6, 100);
      want.addAll(strings(SCHEDULE.toArray()));
      assertEquals(want, c.ok().lines(40));
      c.send("SajsAPISMSConfigurationModify", params(h, e, "config2", "second", 7, 1, 2, 3, 4, 8, 9, 10, 0, 11, 12));
      assertEquals(0, c.code());
      c.send("SajsAPISMSConfigurationQuery", h, e);
      // Modify's shorter layout comes back the same way: 13 values, the 100 and 21 schedule values
      // make 35 lines.
      want = strings("config2", "second", 7, 1, 2, 3, 4, 8, 9, 10, 0, 11, 12, 100);
      want.addAll(strings(SCHEDULE.toArray()));
      assertEquals(want, c.ok().lines(35));
      // The name is still taken after the modify, so a second create answers 1004.
      c.send("SajsAPISMSConfigurationCreate", params(h, e, "config", "again", 5, 30, 60, 90, 120, 1, 2, 3, 0, 4, 5));
      assertEquals(1004, c.code());
      c.send("SajsAPISMSConfigurationDelete", h, e);
      assertEquals(0, c.code());
      c.send("SajsAPISMSConfigurationQuery", h, e);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSConfigurationModify", params(h, e, "config", "gone", 5, 30, 60, 90, 120, 1, 2, 3, 0, 4, 5));
      assertEquals(1003, c.code());
      c.send("SajsAPISMSConfigurationDelete", h, e);
      assertEquals(1003, c.code());
    }
  }

  @Test
  void deviceManagerInitCreateQueryModifyDelete() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = StorageTest.obs(c);
      c.send("SajsAPISMSDMInit", h);
      assertEquals(List.of("4"), c.ok().lines(1));
      String e = GatewayClient.unique("DM");
      c.send("SajsAPISMSDMCreate", h, e, "dm", "a manager", "-p 1", 2, 3, 1);
      assertEquals(0, c.code());
      c.send("SajsAPISMSDMQuery", h, e);
      // The last two create values come back swapped: 2, 3, 1 is queried as 2, 1, 3.
      assertEquals(List.of("dm", "a manager", "-p 1", "2", "1", "3"), c.ok().lines(6));
      c.send("SajsAPISMSDMModify", h, e, "dm2", "changed", "-p 2", 4, 5, 0);
      assertEquals(0, c.code());
      c.send("SajsAPISMSDMQuery", h, e);
      // The same swap holds after modify: 4, 5, 0 reads back as 4, 0, 5.
      assertEquals(List.of("dm2", "changed", "-p 2", "4", "0", "5"), c.ok().lines(6));
      c.send("SajsAPISMSDMCreate", h, e, "dm", "again", "", 1, 1, 1);
      assertEquals(1004, c.code());
      c.send("SajsAPISMSDMDelete", h, e);
      assertEquals(0, c.code());
      c.send("SajsAPISMSDMQuery", h, e);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSDMModify", h, e, "dm", "gone", "", 1, 1, 1);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSDMDelete", h, e);
      assertEquals(1003, c.code());
    }
  }

  @Test
  void stagingAreaQueryAndModify() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int h = StorageTest.obs(c);
      c.send("SajsAPISMSStagingAreaQuery", h);
      // The first of the five lines is the area's current name, which the modify must give in
      // order to rename the area to next.
      String name = c.ok().lines(5).get(0), next = GatewayClient.unique("STAGE");
      c.send("SajsAPISMSStagingAreaModify", h, name, next, "2000.5", "100", 90, 70);
      assertEquals(0, c.code());
      c.send("SajsAPISMSStagingAreaQuery", h);
      // The first size echoes as sent, but "100" is answered as 100.0.
      assertEquals(List.of(next, "2000.5", "100.0", "90", "70"), c.ok().lines(5));
      // The old name no longer matches after the rename, so this modify answers 1003.
      c.send("SajsAPISMSStagingAreaModify", h, name, "x", "1", "1", 1, 1);
      assertEquals(1003, c.code());
      c.send("SajsAPISMSStagingAreaQuery", 999999);
      assertEquals(1001, c.code());
    }
  }
}
