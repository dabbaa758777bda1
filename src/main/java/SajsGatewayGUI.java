/**
 * Checks that at least two command-line arguments are given, printing a usage line and exiting
 * with status 1 otherwise. It then passes all the arguments to a new SajsGatewayGUIFrame.
 */
public class SajsGatewayGUI {
	static final String copyright =           
	"Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
	"(c ) Copyright Northwind Systems 1994, 1999.\n" +
	"Licensed Materials - Property of Northwind\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights -\n" + 
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
	"Contract with Northwind Systems\n";

	public static void main(String args[])
	{
		if (args.length < 2) {
			System.out.println("Usage: java SajsGatewayGUI flag port# <options>");
			System.exit(1);
			return;
		}

		new SajsGatewayGUIFrame(args);
	}
}
