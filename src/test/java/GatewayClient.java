import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A client of the gateway, for the tests: SajsServer runs once per test JVM, in-process on a free
 * port, with the native library stand-in; each client is one connection to it.
 */
class GatewayClient implements Closeable {
  static int port;
  static int names;
  final Socket socket;
  final PrintStream out;
  final BufferedReader in;

  static synchronized int port() throws Exception {
    if (port == 0) {
      try (ServerSocket probe = new ServerSocket(0)) {
        port = probe.getLocalPort();
      }
      Thread server = new Thread(() -> SajsServer.main(new String[] {"0", String.valueOf(port)}));
      server.setDaemon(true);
      server.start();
      for (int i = 0; i < 100; i++) {
        try (Socket s = new Socket("127.0.0.1", port)) {
          break;
        } catch (IOException e) {
          Thread.sleep(100);
        }
      }
    }
    return port;
  }

  GatewayClient() throws Exception {
    socket = new Socket("127.0.0.1", port());
    socket.setSoTimeout(20000);
    socket.setTcpNoDelay(true);
    out = new PrintStream(socket.getOutputStream(), true);
    in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
  }

  /** Sends a request: the class line, language 0 and trace level 0, then the parameters. */
  GatewayClient send(String requestClass, Object... params) {
    out.println(requestClass);
    out.println(0);
    out.println(0);
    for (Object p : params)
      out.println(p);
    return this;
  }

  String line() throws IOException {
    return in.readLine();
  }

  int number() throws IOException {
    return Integer.parseInt(line());
  }

  List<String> lines(int n) throws IOException {
    List<String> l = new ArrayList<>();
    for (int i = 0; i < n; i++)
      l.add(line());
    return l;
  }

  /** Reads the two code lines of a reply that worked. */
  GatewayClient ok() throws IOException {
    org.junit.jupiter.api.Assertions.assertEquals(List.of("0", "0"), lines(2));
    return this;
  }

  /** Reads the reply of a request that answers only its error code: the code (0 when it worked). */
  int code() throws IOException {
    int code = number();
    if (code != 0)
      line(); // the error text
    return number() == code ? code : -1;
  }

  /** Logs on as the seeded administrator and answers the session. */
  int logon() throws IOException {
    send("SajsAPILogon", "LIBSRVR1", "ADMIN", "password", "");
    lines(2);
    int session = number();
    lines(17);
    return session;
  }

  /** A name no earlier call of this test JVM has used. */
  static synchronized String unique(String prefix) {
    return prefix + (++names);
  }

  public void close() throws IOException {
    socket.close();
  }
}
