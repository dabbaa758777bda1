import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Title: SajsQBICGUIFrame
 * Description: This class defines frame appearance of the image search server
*/
public class SajsQBICGUIFrame extends Frame implements WindowListener, ActionListener {

  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  private Process commsrvProcess;
  private Runtime rt;
  private SajsQBICGUIConsoleOutputThread conIOt;
  private BufferedReader buffReader;
  private BufferedWriter buffWriter;
  private OutputStreamWriter outStreamWriter;
  private InputStreamReader inStreamReader;
  public Button shutdownButton;
  private Button aboutButton;
  private Label statusLabel;
  private Insets insets;
  private int bW = 125;
  private int bH = 25;
  private int fW = 400;
  private int fH = bH + 75;
  private int lW = fW - 10;
  private int lH = bH;
  /**
   * start_stop and started both become true once the start attempt ends, and shutdown does nothing
   * until then.
   */
  private boolean start_stop = false;  // false = stop and true = start
  private boolean started = false;
  private String instanceName;
  private String productName = "DL"; // "DL" or "VI".
  private SajsShowMsg msgDialog;

  public static Locale locale_used= Locale.getDefault();
  public static ResourceBundle rb_str = null;
  public static ResourceBundle rb_msg = null;
  public static Image  iconImg = null;
  private String language_used;
  private String country_used;
  private boolean isTimedOut = false;
  public static Boolean exitCondition;
  private static final boolean DEBUG = false;

  /**
   * SajsQBICGUIFrame constructor
   */
  public SajsQBICGUIFrame(String[] args) {

    // args[0] is the instance name handed to commsrv, and main guarantees it exists. The loop
    // below also scans from index 0, so a first argument of -u or -l is read as a flag too.
    instanceName = args[0];


    int arglen = args.length;
    if (arglen >=1) {
      for(int i=0; i<arglen; i++) {
        try {
          if (args[i].equals("-u")) {
            if (++i<arglen) {
              if (args[i].equalsIgnoreCase("VI")) {
                setProductName("VI");
              }
            }
          }
          else if (args[i].equals("-l")) {
            language_used = args[++i];
            country_used = args[++i];
            // saSetLocale updates both locale_used and the JVM default, so the bundle lookups
            // below pick up the new locale.
            saSetLocale(new Locale(language_used, country_used));
            System.out.println("Locale: " + locale_used);
          }
        } catch(Exception e) {
        }
      }
    }
    rb_str = ResourceBundle.getBundle("SajsxQBICStr", saGetLocale());
    rb_msg = ResourceBundle.getBundle("SajsxQBICMsgToUser", saGetLocale());

    setLayout(null);
    addWindowListener(this);
    setTitle(rb_str.getString("IMAGESEARCH_TITLE"));
    // This x position places the frame beside the gateway frame, which sits at x 20 and is 400
    // wide.
    setBounds(425, 20, fW, fH);
    setBackground(Color.lightGray);
    // The frame is shown before insets are read, because the button rows are placed from
    // insets.bottom.
    show();
    insets = getInsets();

    iconImg = Toolkit.getDefaultToolkit().getImage("images/imgsrc_s.gif");
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(iconImg, 0);
    try {
        tracker.waitForAll();
        this.setIconImage(iconImg);
    } catch (Exception e) { }


    statusLabel = new Label(rb_str.getString("IMAGE_STARTING"));
    statusLabel.setBounds(10, (fH - 3 * bH), lW, lH);
    add(statusLabel);

    shutdownButton = new Button(rb_str.getString("BUTTONLABEL_SHUTDOWN"));
    shutdownButton.setActionCommand("shutdown");
    shutdownButton.addActionListener(this);
    shutdownButton.setBounds(((fW - bW)/4), (fH - bH - 2 * insets.bottom), bW - 5, bH);
    add(shutdownButton, "Center");

    aboutButton = new Button(rb_str.getString("BUTTONLABEL_ABOUT"));
    aboutButton.setActionCommand("about");
    aboutButton.addActionListener(this);
    aboutButton.setBounds(((fW - bW)*3/4), (fH - bH - 2 * insets.bottom), bW - 5, bH);
    add(aboutButton, "Center");

    // Must be set before runPrograms, because the output thread may set it to TRUE on timeout and
    // shutdown reads it.
    exitCondition = Boolean.FALSE;

    rt = Runtime.getRuntime();
    // runPrograms joins the reader thread, so the constructor returns only after a marker matches,
    // the timer fires, or the process exits.
    runPrograms();

  }//constructor


  static public Locale saGetLocale() {
    return locale_used;
  }

  public void saSetLocale(Locale loc_used) {
      locale_used = loc_used;
      Locale.setDefault(locale_used);
  }

  public void setProductName(String productName) {
    if (productName.equals("DL") || productName.equals("VI"))
      this.productName = productName;
  }

  public String getProductName() {
    return this.productName;
  }

  /**
   * This method is to execute commsrv
   * Parameter: none
   * Returns: none
   */
  private synchronized void runPrograms() {
    try {

      shutdownButton.setEnabled(false);
      // The wait cursor stays on until the start result is known.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      shutdownButton.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));


      start_stop = true; // this indicating start is being executed

      System.out.println("Exec'ing commsrv");
      // The instance name is appended to the command string, and exec splits that string on
      // whitespace into arguments.
      commsrvProcess = rt.exec("commsrv " + instanceName);

      // start_stop is true here, so the reader looks for the start markers.
      conIOt = new SajsQBICGUIConsoleOutputThread(shutdownButton, statusLabel, commsrvProcess, start_stop, rb_str, rb_msg);
      conIOt.start();

      // wait until the start result has been read or the timeout hits
      conIOt.join();
    }catch(Exception e) {
      // A failed exec shows the failure and sets up the exit path, as a timeout does.
      System.out.println(e);
      statusLabel.setText(rb_msg.getString("IMAGE_FAILERROR01"));
      shutdownButton.setLabel(rb_str.getString("BUTTONLABEL_EXIT"));
      exitCondition = Boolean.TRUE;
    } finally {
      // started is set even after a timeout or a failed exec, so shutdown can run and take the
      // exit path.
      started = true;

      shutdownButton.setEnabled(true);
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      shutdownButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }//runPrograms

  /**
   * This method is to shutdown the spawned process
   * Parameter: none
   * Returns: none
   */
  private synchronized void shutdown() {
    // if start is finished, then this method can be executed
    if ( start_stop && started) {
      try {
        // After a timeout or a failed exec, commsrv (if it was started) is destroyed and the
        // process exits with status 1.
        if (exitCondition.booleanValue()) {
          //must close the process started.
          if (commsrvProcess != null)
            commsrvProcess.destroy();
          System.exit(1);
        }
        else {
          start_stop = false;  // stop is being executed
          shutdownButton.setEnabled(false);

          // Normal stop: destroy commsrv, show the stopping message for 2 seconds, then exit with
          // 0.
          commsrvProcess.destroy();
          statusLabel.setText(rb_str.getString("IMAGE_STOPPING"));
          try {
            Thread.sleep(2000);
          } catch(Exception e2) {
          }
          System.exit(0);
        }
      }
      catch (Exception e) {
      }

      // Reached only if the block above throws before it exits.
      try {
          Thread.sleep(2000);
      }
      catch (Exception e) {
      }

      System.exit(0);
    }
  }//shutdown

  /**
   * This method is to handle button action
   * Parameter: ActionEvent
   * Returns: none
   */
  public void actionPerformed(ActionEvent e) {
    // Any command other than "shutdown" opens the about dialog.
    if (e.getActionCommand().equals("shutdown"))
      shutdown();
    else {
      // display about dialog
      if (this.getProductName().equals("DL")) {
        Sajslabl label = new Sajslabl(rb_msg.getString("ABOUT_DL_STRING"));
        SajsShowMsg.saShowDialog(this, rb_msg.getString("APPLET_ABOUT_DL_STRING"), label, 1, rb_str);
      }
      else { // VI
        Sajslabl label = new Sajslabl(rb_msg.getString("ABOUT_VI_STRING"));
        SajsShowMsg.saShowDialog(this, rb_msg.getString("APPLET_ABOUT_VI_STRING"), label, 1, rb_str);
      }
    }
  }//actionPerformed


  /**
   * This method implements the WindowListener
   * It is to intercept the windowClosing event to destroy the spawned process
   */
  public void windowClosing(WindowEvent event) {
    // A window close is ignored while the button is disabled, as it is during start.
    if(shutdownButton.isEnabled())
      shutdown();
  }//windowClosing

  public void windowActivated(WindowEvent event) {}

  public void windowClosed(WindowEvent event) {}

  public void windowDeactivated(WindowEvent event) {}

  public void windowDeiconified(WindowEvent event) {}

  public void windowIconified(WindowEvent event) {}

  public void windowOpened(WindowEvent event) {}



}//SajsQBICGUIFrame
