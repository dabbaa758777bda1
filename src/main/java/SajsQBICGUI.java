/**
 * Title:        class SajsQBICGUI
 * Description: This is the main class which will take
 * the parameters from the command line and launches the GUI frame.
 */
public class SajsQBICGUI {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  public static void main(String[] args) {
    // The first argument is the alias, so at least one is required. Without it, the usage line is
    // printed and the program exits with status 1.
    if (args.length < 1) {
      System.out.println("Usage: java SajsQBICGUI <alias> -u DL");
      System.exit(1);
    }
    else{
      // The frame does all further work, including launching commsrv, from its constructor.
      new SajsQBICGUIFrame(args);
    }

  }
}
