/**
 * Holds three longs l, c and r. The no-argument constructor sets all three to -1, and the other
 * constructor takes them from left, center and right. print writes a header and then all three
 * values on one line.
 */
class SajsENgreat {
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

	public long l ;
	public long c ;
	public long r ;
	
	SajsENgreat()
	{
	  l = -1 ;
	  c = -1 ;
	  r = -1 ;
	}
	
	SajsENgreat( long left, long center, long right )
	{
	  l = left ;
	  c = center ;
	  r = right ;
	}
	
	void print() 
	{
		System.out.println("Great") ;
		System.out.println("l c r : "+l+" "+c+" "+r) ;
	}
}
