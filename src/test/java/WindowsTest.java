/*
 * These tests build the gateway and image-search frames in this JVM, read their private Process
 * and Label fields by reflection, and drive each frame's About dialog. The gateway test also talks
 * to its server over TCP on a port found free beforehand. Two tests start a second JVM with this
 * class path: one runs SajsQBICGUI on an alias that a commsrv process already holds, the other
 * runs Probe with a changed PATH. The in-process tests destroy the frame's child processes and
 * dispose the frame in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** The two windows, run as their start commands run them, with the stand-in programs on PATH. */
class WindowsTest {
  /**
   * Looks only at the fields declared by the object's own runtime class, so an inherited field
   * throws NoSuchFieldException.
   */
  static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  /** Presses About, checks the dialog's title and text, and closes it with its OK button. */
  static void about(Frame frame, String title, String firstLine) throws Exception {
    // The action runs on its own thread because the test expects it to return only once the dialog
    // has closed; the join and the isAlive check below verify this.
    Thread press = new Thread(() -> ((java.awt.event.ActionListener) frame).actionPerformed(
        new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "about")));
    press.start();
    Dialog dialog = null;
    // Polls up to 100 times at 100 ms intervals, about 10 s in all; if no dialog shows, dialog
    // stays null and the title check throws NullPointerException.
    for (int i = 0; i < 100 && dialog == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && w.getOwner() == frame)
          dialog = (Dialog) w;
    }
    assertEquals(title, dialog.getTitle());
    List<String> texts = new ArrayList<>();
    Button ok = collect(dialog, texts);
    assertEquals(firstLine, texts.get(0));
    assertEquals("OK", ok.getLabel());
    // Calls the OK button's first listener directly rather than posting an event to the event
    // queue.
    ok.getActionListeners()[0].actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
    press.join(5000);
    assertTrue(!press.isAlive() && !dialog.isShowing());
  }

  /**
   * Walks the tree depth first and appends label texts in component order. A Button that is a
   * direct child replaces any button found so far, while a nested container's button is kept only
   * when none was found yet. The result is null when there is no button.
   */
  static Button collect(Container c, List<String> texts) {
    Button button = null;
    for (Component k : c.getComponents()) {
      if (k instanceof Label)
        texts.add(((Label) k).getText());
      else if (k instanceof Button)
        button = (Button) k;
      else if (k instanceof Container && button == null)
        button = collect((Container) k, texts);
      else if (k instanceof Container)
        collect((Container) k, texts);
    }
    return button;
  }

  @Test
  void gatewayWindowStartsItsProgramsAndTheServer() throws Exception {
    int port;
    // Port 0 makes the system choose a free port; the probe socket is closed before the frame
    // starts so that the gateway can bind that port.
    try (ServerSocket probe = new ServerSocket(0)) {
      port = probe.getLocalPort();
    }
    SajsGatewayGUIFrame frame = new SajsGatewayGUIFrame(new String[] {"0", String.valueOf(port)});
    Process rmi = (Process) field(frame, "rmiregistryProcess");
    Process frnndbsw = (Process) field(frame, "frnndbswProcess");
    try {
      assertEquals("Gateway server started.", ((Label) field(frame, "statusLabel")).getText());
      assertTrue(rmi.isAlive() && frnndbsw.isAlive());
      Socket s = null;
      // The server may not be listening yet, so connecting is retried up to 50 times at 100 ms
      // intervals; if every try fails, s is null and the write throws.
      for (int i = 0; i < 50 && s == null; i++) {
        try {
          s = new Socket("127.0.0.1", port);
        } catch (java.io.IOException e) {
          Thread.sleep(100);
        }
      }
      s.getOutputStream().write("SajsAPILibServerList\n0\n0\n".getBytes(StandardCharsets.US_ASCII));
      java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream()));
      assertEquals("0", in.readLine());
      assertEquals("0", in.readLine());
      assertEquals("2", in.readLine());
      s.close();
      about(frame, "About the Gateway Server (DL)", "Content Manager System Administration");
    } finally {
      rmi.destroy();
      frnndbsw.destroy();
      frame.dispose();
    }
  }

  @Test
  void imageSearchWindowShowsStarted() throws Exception {
    // The process id in the alias keeps simultaneous runs on one machine from sharing an alias.
    String alias = "IMG" + ProcessHandle.current().pid();
    SajsQBICGUIFrame frame = new SajsQBICGUIFrame(new String[] {alias, "-u", "VI"});
    Process commsrv = (Process) field(frame, "commsrvProcess");
    try {
      assertEquals("Image search server started.", ((Label) field(frame, "statusLabel")).getText());
      assertTrue(commsrv.isAlive() && frame.shutdownButton.isEnabled());
      about(frame, "About the Image Search Server (VI)", "Content Manager System Administration");
    } finally {
      commsrv.destroy();
      frame.dispose();
    }
  }

  @Test
  void imageSearchWindowShowsRunningWhenTheAliasRunsAndEnds() throws Exception {
    String alias = "IMGRUN" + ProcessHandle.current().pid();
    // Starts commsrv from PATH so that the alias is already taken; the check below waits for its
    // first stderr line, which must contain "0000".
    Process first = new ProcessBuilder("commsrv", alias).start();
    try {
      assertTrue(new java.io.BufferedReader(new java.io.InputStreamReader(first.getErrorStream())).readLine().contains("0000"));
      // Runs the same java executable with the current class path; "-l de DE" should appear in the
      // output as the locale de_DE.
      ProcessBuilder pb = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp",
          System.getProperty("java.class.path"), "SajsQBICGUI", alias, "-u", "DL", "-l", "de", "DE");
      pb.redirectErrorStream(true);
      Process window = pb.start();
      // Reads the whole output, up to end of stream, before waiting, so that the child cannot
      // stall on a full pipe.
      String output = new String(window.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(window.waitFor(60, TimeUnit.SECONDS));
      assertEquals(1, window.exitValue());
      assertTrue(output.contains("Locale: de_DE"), output);
      assertTrue(output.contains("0001"), output);
      assertTrue(first.isAlive());
    } finally {
      first.destroy();
    }
  }

  /** Runs the image-search window as SajsQBICGUI does, cuts its start timer short, prints what it shows, then closes it. */
  public static class Probe {
    public static void main(String[] args) throws Exception {
      // Checks all threads every 100 ms for about 10 s and interrupts the first
      // SajsQBICGUITimeoutThread it finds. The daemon flag keeps this watcher from holding the JVM
      // open.
      Thread cut = new Thread(() -> {
        for (int i = 0; i < 100; i++) {
          for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof SajsQBICGUITimeoutThread) {
              t.interrupt();
              return;
            }
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            return;
          }
        }
      });
      cut.setDaemon(true);
      cut.start();
      SajsQBICGUIFrame frame = new SajsQBICGUIFrame(args);
      System.out.println("shown: " + ((Label) field(frame, "statusLabel")).getText() + " / "
          + frame.shutdownButton.getLabel() + " / " + frame.shutdownButton.isEnabled());
      // The test running Probe expects this close to end the JVM with exit code 1.
      frame.windowClosing(null);
    }
  }

  @Test
  void imageSearchWindowShowsFailureAndClosesWhenCommsrvIsMissingOrSilent() throws Exception {
    Path missing = Files.createTempDirectory("nocommsrv"), silent = Files.createTempDirectory("silentcommsrv");
    // The script sleeps 60 s, longer than the 30 s wait below, so commsrv starts but never
    // reports.
    Path commsrv = Files.writeString(silent.resolve("commsrv"), "#!/bin/sh\nexec sleep 60\n");
    assertTrue(commsrv.toFile().setExecutable(true));
    // In the first run PATH holds only the empty directory, so commsrv cannot be found; in the
    // second, the silent directory is put before the inherited PATH.
    for (String path : new String[] {missing.toString(), silent + java.io.File.pathSeparator + System.getenv("PATH")}) {
      ProcessBuilder pb = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp",
          System.getProperty("java.class.path"), "WindowsTest$Probe", "IMGFAIL" + ProcessHandle.current().pid());
      pb.environment().put("PATH", path);
      pb.redirectErrorStream(true);
      Process window = pb.start();
      try {
        assertTrue(window.waitFor(30, TimeUnit.SECONDS), path);
        String output = new String(window.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(1, window.exitValue(), output);
        assertTrue(output.contains("shown: Error: the image search server did not start. / Exit / true"), output);
      } finally {
        // Kills the child if the wait above timed out or an assertion failed.
        window.destroyForcibly();
      }
    }
  }
}
