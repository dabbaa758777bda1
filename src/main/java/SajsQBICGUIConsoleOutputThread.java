import java.awt.Button;
import java.awt.Label;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

/**
 * Reads the error stream of a commsrv process line by line, sets the status label from markers
 * found in a line, and stops when a marker matches or the timer fires.
 */
class SajsQBICGUIConsoleOutputThread extends java.lang.Thread {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  private Label label;
  private Process process;
  private BufferedReader br;
  private InputStreamReader isr;
  private String str;
  /**
   * Clearing this flag ends the read loop, after either a matched marker or a timeout.
   */
  private boolean more = true;
  private boolean start_stop;
  private ResourceBundle rbStr;
  private ResourceBundle rbMsg;
  private SajsQBICGUITimeoutThread timeThr;
  public boolean isTimedOut = false;
  private Button button;  

    /**
   * This constructor remembers the passed parameters
   * Parameter: button: the button on the frame which is enabled when error occurs.
   * label: the label on the frame that display current status message
   * process: handle to the Process object, start_stop: start/stop indicator
   * rbS: handle to the string resource bundle object
   * rbM: handle to the message resource bundle object
   */

  SajsQBICGUIConsoleOutputThread(Button button, Label label, Process process, boolean start_stop, ResourceBundle rbS, ResourceBundle rbM) {
    this.button = button;
    this.label = label;
    this.process = process;
    this.start_stop = start_stop;
    this.rbStr = rbS;
    this.rbMsg = rbM;
  }//SajsQBICGUIConsoleOutputThread


  /**
   * This method will start a Timeout thread and get error output from
   * Commsrv process when commsrv starts/stops.
   * Parameter:none
   * Returns: none
   */
  public synchronized void run() {
    // start the timeout thread

    timeThr = new SajsQBICGUITimeoutThread(this);
    // The timer only sets isTimedOut, which is checked at the top of each pass. A line is read only
    // when the stream has one ready, so a commsrv that writes nothing does not hold the loop there.
    timeThr.start();

    isr = new InputStreamReader(process.getErrorStream());
    br = new BufferedReader(isr);

    while(more) {

      if (!isTimedOut) {

        try {
          str = br.ready() ? br.readLine() : null;
          System.out.println("Stream: " + str);

          // A null line means no line is ready yet or the stream has ended. The loop then keeps
          // passing every 2 seconds until a line comes or the timer sets isTimedOut.
          if(str != null) {

      // commsrv starts...
            if(start_stop) {

              // During start, a line containing 0000 ends the wait with the started message.
              if(str.indexOf("0000") != -1) {

          if (timeThr != null) {
            try {
              System.out.println("Stopping timer thread");
              timeThr.stop();
            }
            catch (Exception e) {
            }
          }

                str = str.trim();
                System.out.println(str);
                System.out.println(rbStr.getString("IMAGE_STARTED"));
                label.setText(rbStr.getString("IMAGE_STARTED"));
                more = false;
              }

              // During start, a line containing 0001 shows the running message, waits 10 seconds,
              // then exits the process with status 1.
              if(str.indexOf("0001") != -1) {

          // stop timeout thread
          if (timeThr != null) {
            try {
              System.out.println("Stopping timer thread");
              timeThr.stop();
            }
            catch (Exception e) {
            }
          }

          label.setText(rbMsg.getString("IMAGE_RUNNING"));
                System.out.println(str);
                try {
                  sleep(10000);
                } catch(Exception e){
                }
                System.exit(1);
              }

              if(str.indexOf("0001") != -1) {

          // stop timeout thread
          if (timeThr != null) {
            try {
              timeThr.stop();
            }
            catch (Exception e) {
            }
          }
          label.setText(rbMsg.getString("IMAGE_LSNOTUP"));
                try {
                  sleep(10000);
                } catch(Exception e){
          }
                label.setText(rbMsg.getString("IMAGE_STARTED"));
                more = false;
              }

            }
      // commsrv stops...
      else {
             // During stop, a line containing 0001 ends the loop with the stopped message.
             if(str.indexOf("0001") != -1) {
                str = str.trim();
                System.out.println(str);
              label.setText(rbStr.getString("IMAGE_STOPPED"));
                more = false;

              }
            }
          }
        }catch (Exception e) {
          System.out.println("Error: " + e);
        }
      } // end of if
      else { //isTimedOut
    // On timeout the shutdown button becomes an exit button, and exitCondition TRUE makes the
    // frame's shutdown destroy commsrv and exit with status 1.
    more = false;
    label.setText(rbMsg.getString("IMAGE_FAILERROR01"));
    button.setLabel(rbStr.getString("BUTTONLABEL_EXIT"));
        button.setEnabled(true);  // enable the button
          SajsQBICGUIFrame.exitCondition=Boolean.TRUE;
      }

     try {
    // Each pass waits 2 seconds, so the timeout is noticed up to about 2 seconds late.
    sleep(2000);
      } catch(Exception e){
      }
    }
  }//run

}
