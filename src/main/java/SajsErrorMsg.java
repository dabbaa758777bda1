/**
 * Looks up message text for an error code and a language through the native APIGetErrorMessage.
 * getErrorMsg calls it and then returns the ErrorMsg field, so the result is whatever that field
 * holds after the call.
 */
public class SajsErrorMsg {
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

	public int errorCode = 0;
	public String ErrorMsg;

	public native void APIGetErrorMessage(int code, int language);

         public String getErrorMsg(int code, int language){
        	APIGetErrorMessage(code, language);
   		return ErrorMsg;
   	}
   	      

}
