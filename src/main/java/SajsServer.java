import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The gateway server: loads the native library that the request classes call, listens on the
 * port given as the second argument and serves each connection on its own thread. A request is a
 * line naming the request class, then the lines that its MakeAPICall reads; the reply is what
 * MakeAPICall writes. A line that names no request class is answered with
 * serverCOMMUNICATIONERROR.
 * Usage: java SajsServer flag port# [options]
 */
public class SajsServer {
  public static final String LIBRARY = "sajsapi";

  public static void main(String[] args) {
    if (args.length < 2) {
      System.out.println("Usage: java SajsServer flag port# <options>");
      return;
    }
    try {
      System.loadLibrary(LIBRARY);
    } catch (Throwable e) {
      System.out.println("SajsServer: the native library " + LIBRARY + " did not load: " + e);
      return;
    }
    try (ServerSocket listener = new ServerSocket(Integer.parseInt(args[1]))) {
      System.out.println("SajsServer: listening on port " + args[1]);
      while (true) {
        Socket client = listener.accept();
        Thread t = new Thread(() -> serve(client), client.getInetAddress().getHostAddress());
        t.start();
      }
    } catch (Exception e) {
      System.out.println("SajsServer: " + e);
    }
  }

  /** Serves the requests of one connection until the client closes it. */
  static void serve(Socket client) {
    try (Socket s = client) {
      DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
      PrintStream out = new PrintStream(s.getOutputStream(), false);
      String line;
      while ((line = in.readLine()) != null) {
        SajsAPIBase request = request(line.trim());
        if (request == null) {
          out.println(SajsAPIBase.serverCOMMUNICATIONERROR);
        } else {
          request.in = in;
          request.out = out;
          request.MakeAPICall();
        }
        out.flush();
      }
    } catch (Exception e) {
      System.out.println("SajsServer: connection ended: " + e);
    }
  }

  /** A new request object of the named class, or null when the name is not a request class. */
  static SajsAPIBase request(String name) {
    try {
      Class<?> c = Class.forName(name);
      if (!name.startsWith("SajsAPI") || !SajsAPIBase.class.isAssignableFrom(c)
          || Modifier.isAbstract(c.getModifiers()))
        return null;
      return (SajsAPIBase) c.getDeclaredConstructor().newInstance();
    } catch (Exception | LinkageError e) {
      return null;
    }
  }
}
