/*
 * Talks to the gateway over sockets, with one GatewayClient connection per test, and checks each
 * reply line by line. A reply starts with the error code, then the error text only when the code
 * is nonzero, then the code again, and then the request's own data lines. Every read must
 * therefore take exactly the lines sent, or the next reply is misread.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The gateway server's protocol and the logon jobs, as a client of SajsServer sees them. */
class GatewayTest {
  @Test
  void logonAnswersSessionAndRights() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      c.send("SajsAPILogon", "LIBSRVR1", "ADMIN", "password", "");
      // Twenty lines: the two codes, the session number, the language and sixteen rights flags.
      List<String> r = c.lines(20);
      assertEquals("0", r.get(0));
      assertEquals("0", r.get(1));
      assertNotEquals("0", r.get(2));
      assertEquals("ENU", r.get(3));
      assertEquals(List.of("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"), r.subList(4, 20));
    }
  }

  @Test
  void logonRefusesWrongPasswordUnknownUserAndUnknownServer() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      String[][] bad = {{"LIBSRVR1", "ADMIN", "wrong"}, {"LIBSRVR1", "NOBODY", "password"}, {"NOSUCHLIB", "ADMIN", "password"}};
      // A wrong password and an unknown user both answer 1002; only an unknown library server
      // answers 1003.
      int[] codes = {1002, 1002, 1003};
      for (int i = 0; i < bad.length; i++) {
        c.send("SajsAPILogon", bad[i][0], bad[i][1], bad[i][2], "");
        assertEquals(codes[i], c.number());
        // PrintStream writes a null string as the word null, so this checks that a real error text
        // was sent.
        assertNotEquals("null", c.line());
        assertEquals(codes[i], c.number());
        // The session and seventeen further lines follow even on failure; they are read so that
        // the next request starts in step.
        c.lines(18);
      }
    }
  }

  @Test
  void logoffEndsTheSession() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      int session = c.logon();
      c.send("SajsAPILibLogoff", session);
      assertEquals(0, c.code());
      c.send("SajsAPILibLogoff", session);
      assertEquals(1001, c.number());
      assertEquals("The session or handle is not known or has ended.", c.line());
    }
  }

  @Test
  void serverListAndInit() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      c.send("SajsAPISAInit");
      assertEquals(List.of("0", "0"), c.lines(2));
      c.send("SajsAPILibServerList");
      assertEquals(List.of("0", "0", "2", "LIBSRVR1", "DL", "LIBSRVR2", "VI"), c.lines(7));
    }
  }

  @Test
  void lineNamingNoRequestClassAnswers9990() throws Exception {
    try (GatewayClient c = new GatewayClient()) {
      c.out.println("SajsNoSuchRequest");
      assertEquals("9990", c.line());
      c.out.println("SajsServer");
      assertEquals("9990", c.line());
      c.send("SajsAPISAInit");
      assertEquals(List.of("0", "0"), c.lines(2));
    }
  }
}
