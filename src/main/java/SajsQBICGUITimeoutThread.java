/**
 * Gives a SajsQBICGUIConsoleOutputThread a time limit: started by that thread, it sleeps 140
 * seconds and then sets the watched thread's isTimedOut flag, which the reader loop checks on each
 * pass. An interrupted sleep sets the flag at once, while stopping this thread before the sleep
 * ends leaves the flag false.
 */
public class SajsQBICGUITimeoutThread extends Thread {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  private SajsQBICGUIConsoleOutputThread thr;

  /**
   *
   * remember the calling thread
   */
  SajsQBICGUITimeoutThread(SajsQBICGUIConsoleOutputThread thr) {
    this.thr = thr;
  }

  /**
   *
   * sleep for 140 secs, set isTimedOut when timeout
   */
  public void run() {
    System.out.println("Timeout thread started");
    try {
      Thread.sleep(140000);
    }
    catch (Exception e) {
      System.out.println(e);
    }

    thr.isTimedOut = true;
    System.out.println("Timeout thread timed out");
  }//run

}
