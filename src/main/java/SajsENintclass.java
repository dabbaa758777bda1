/**
 * Wraps one int i, which is -1 unless a value is passed to the constructor. print writes the class
 * name and i on two lines.
 */
class SajsENintclass {
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

	public int i ;

	SajsENintclass() { i = -1 ; }
	SajsENintclass( int value ) { i = value ; }

	void print()
	{
		System.out.println("SajsENintclass") ;
		System.out.println("i : "+i) ;	
	} 
}
