/**
 * Runs SajsServer.main on a separate thread so the frame is not blocked by the server. The command
 * line arguments pass through unchanged.
 */
class SajsGatewayGUIThread extends java.lang.Thread {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  String[] clArg;

  SajsGatewayGUIThread(String[] clArg) {

   /**
   This thread is in the server mode so, have to pass the arguments
   coming from command line
   **/
    this.clArg = clArg;
  }

  public void run() {
    SajsServer.main(clArg);
  }

}
