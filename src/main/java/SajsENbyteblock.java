/**
 * Holds two long values in RL and a nine-character array in BSTR. print writes the class name,
 * both longs and BSTR as a string to standard output.
 */
class SajsENbyteblock {
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

	public long[] RL = new long[2] ;
	public char[] BSTR = new char[9] ;

	void print()
	{
		System.out.println("SajsENbyteblock") ;
		System.out.println("RL : "+RL[0]+" "+RL[1]) ;		
		System.out.println("BSTR : "+new String(BSTR)) ;		
	} 
}
