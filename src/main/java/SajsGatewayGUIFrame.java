/*
 * Builds a small AWT window that launches rmiregistry.exe, waits, launches frnndbsw.exe, then runs
 * SajsGatewayGUIThread with the same command-line arguments. The constructor parses -u and -l,
 * loads two resource bundles for the chosen locale, places a status label and two buttons by
 * absolute coordinates, then calls runPrograms. Button clicks and window closing lead to shutdown,
 * which destroys both child processes and ends the JVM. runPrograms and shutdown are synchronized
 * on the frame, so a close request made during startup waits until startup returns.
 */
import java.awt.Button;
import java.awt.Color;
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
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Title:        SajsGatewayGUIFrame
 * Description:
 * This class defines frame appearance of the gateway server
 */
class SajsGatewayGUIFrame extends Frame implements WindowListener, ActionListener, SajsVarConst  {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  /**
   * Null until runPrograms starts them; the startup error path uses null to tell which launch
   * failed, and shutdown nulls each one after destroying it.
   */
  private Process frnndbswProcess;
  private Process rmiregistryProcess;
  private Runtime rt;
  private Button shutdownButton;
  private Button aboutButton;
  private Label statusLabel;
  private Insets insets;
  /**
   * Pixel sizes for buttons, frame and label: with these values the frame is 400 by 100 and the
   * label 390 by 25.
   */
  private int bW = 125;
  private int bH = 25;
  private int fW = 400;
  private int fH = bH + 75;
  private int lW = fW - 10;
  private int lH = bH;

   // "DL" or "VI".
  private String productName = "DL";


  /**
   * SajsGatewayGUIFrame constructor
   */
  public SajsGatewayGUIFrame(String[] myarg) {
    // Parse parms: -u <product>, -l <language> <country>
   this.myarg = myarg;
    int arglen = this.myarg.length;
    if (arglen >=1) {
      for(int i=0; i<arglen; i++) {
        try {
          // -u always consumes the next argument, but only VI in any case changes the product; -l
          // consumes two. For -u VI -l en US, i takes loop values 0 and 2, giving product VI and
          // locale en_US.
          if (this.myarg[i].equals("-u")) {
            if (++i<arglen) {
              if (this.myarg[i].equalsIgnoreCase("VI")) {
                setProductName("VI");
              }
            }
          }
          else if (this.myarg[i].equals("-l")) {
            // If a value after -l is missing, the index runs past the end and the empty catch
            // below swallows it, so the locale stays unchanged.
            language_used = this.myarg[++i];
            country_used = this.myarg[++i];
            locale_used = new Locale(language_used, country_used);
            Locale.setDefault(locale_used);
          }
        } catch(Exception e) {
        }
      }

    }

    // Loaded only after parsing so a -l locale applies; every label and message below is looked up
    // in these static bundles.
    rb_str = ResourceBundle.getBundle("SajsxStr", SajsGatewayGUIFrame.saGetLocale());
    rb_msg = ResourceBundle.getBundle("SajsxMsgToUser", SajsGatewayGUIFrame.saGetLocale());

    setLayout(null);
    addWindowListener(this);
    setTitle(rb_str.getString("GATEWAY_TITLE"));
    setBounds(20, 20, fW, fH);
    setBackground(Color.lightGray);
    // Shown before reading insets, since AWT reports the real border sizes only once the window
    // has a native peer.
    show();
    insets = getInsets();

    iconImg = Toolkit.getDefaultToolkit().getImage("images/gatew20.gif");
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(iconImg, 0);
    try {
        // If the wait is interrupted the icon is not set and startup continues.
        tracker.waitForAll();
        this.setIconImage(iconImg);
    } catch (Exception e) { }

    // label to show status of server
    statusLabel = new Label(rb_str.getString("GATEWAY_STARTING"));
    // y = 100 - 3 * 25 = 25.
    statusLabel.setBounds(10, (fH - 3 * bH), lW, lH);
    add(statusLabel);

    // shutdown button
    shutdownButton = new Button(rb_str.getString("BUTTONLABEL_SHUTDOWN"));
    shutdownButton.setActionCommand("shutdown");
    shutdownButton.addActionListener(this);
    // x = (400 - 125) / 4 = 68 by integer division; y sits one button height plus twice the bottom
    // inset above the frame's bottom.
    shutdownButton.setBounds(((fW - bW)/4), (fH - bH - 2 * insets.bottom), bW - 5, bH);
    add(shutdownButton, "Center");

    // about button
    aboutButton = new Button(rb_str.getString("BUTTONLABEL_ABOUT"));
    aboutButton.setActionCommand("about");
    aboutButton.addActionListener(this);
    // x = 275 * 3 / 4 = 206, the mirror position on the right.
    aboutButton.setBounds(((fW - bW)*3/4), (fH - bH - 2 * insets.bottom), bW - 5, bH);
    add(aboutButton, "Center");

    rt = Runtime.getRuntime();
    // Runs on the constructing thread, so the constructor returns only after both launches and the
    // 5-second delay.
    runPrograms();



  }//constructor

  public static Locale locale_used= Locale.getDefault();
  public static ResourceBundle rb_str = null;
  public static ResourceBundle rb_msg = null;
  public static Image  iconImg = null;
  String language_used;
  String country_used;
  private static final boolean DEBUG = false;
  String[] myarg;
    
  public void setProductName(String productName) {
    // Only exact DL or VI are stored; any other value is ignored and null throws.
    if (productName.equals("DL") || productName.equals("VI"))
      this.productName = productName;
  }
  public String getProductName() {
    return this.productName;
  }



  /**
   * This method is to execute rmiregistry.exe and frnndbsw.exe
   * Parameter: none
   * Returns: none
   */
  private synchronized void runPrograms() {
    String errorText;
    try {

      shutdownButton.setEnabled(false);

      rmiregistryProcess = rt.exec("rmiregistry.exe");


      try {
        // Delay between launching rmiregistry.exe and frnndbsw.exe.
        Thread.sleep(5000);
      } catch(Exception e) {
        System.out.println("Error: " + e);
      }

      frnndbswProcess = rt.exec("frnndbsw.exe");

      SajsGatewayGUIThread serverThread = new SajsGatewayGUIThread(myarg);
      serverThread.start();

      if (frnndbswProcess != null && rmiregistryProcess != null) {
        statusLabel.setText(rb_str.getString("GATEWAY_STARTED"));
        shutdownButton.setEnabled(true);
      }
    } catch(Exception e) {

      // Reached when any step above throws, for instance an exec that cannot start its program.
      errorText = "Error - ";

      if (frnndbswProcess == null)
        errorText += "frnndbsw.exe ";
      if (rmiregistryProcess == null)
        errorText += "rmiregistry.exe ";

      errorText += "not started.  Shutting down.";
      System.out.println(errorText + " " + e);

      // ERROR01 when neither process exists, ERROR02 otherwise, such as when rmiregistry started
      // but frnndbsw did not.
      if (frnndbswProcess == null && rmiregistryProcess == null)
        statusLabel.setText(rb_msg.getString("GATEWAY_ERROR01"));
      else
        statusLabel.setText(rb_msg.getString("GATEWAY_ERROR02"));


      try {
        // Keeps the error text on screen for 5 seconds before any started process is destroyed and
        // the JVM exits with status 2.
        Thread.sleep(5000);
      } catch(Exception e2) {
      }

      if (frnndbswProcess != null)
        frnndbswProcess.destroy();

      if (rmiregistryProcess != null)
        rmiregistryProcess.destroy();

      System.exit(2);
    }
  }//runPrograms

  public static Locale saGetLocale() {
    return locale_used;
  }


  /**
   * This method will shutdown the spawned processes
   * Parameter: none
   * Returns:none
   */
  private synchronized void shutdown() {
    shutdownButton.setEnabled(false);
    statusLabel.setText(rb_str.getString("GATEWAY_STOPPING"));

    if (frnndbswProcess != null) {
      frnndbswProcess.destroy();
      frnndbswProcess = null;
    }

    if (rmiregistryProcess != null) {
      rmiregistryProcess.destroy();
      rmiregistryProcess = null;
    }

    // The pause lets the stopping text show before the exit with status 0.
    try {
      Thread.sleep(3000);
    } catch(Exception e2) {
    }

    System.exit(0);
  }//shutdown


  /**
   * This method is to handle actions from button
   */
  public void actionPerformed(ActionEvent e) {
    // Any command other than shutdown opens the about dialog, with title and text keys picked by
    // productName.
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
    // Unlike the button, closing is never disabled during startup.
    shutdown();
  }//windowClosing

  public void windowActivated(WindowEvent event) {}

  public void windowClosed(WindowEvent event) {}

  public void windowDeactivated(WindowEvent event) {}

  public void windowDeiconified(WindowEvent event) {}

  public void windowIconified(WindowEvent event) {}

  public void windowOpened(WindowEvent event) {}

}//class
