import java.io.DataInputStream;
import java.io.PrintStream;

/**
 * Base for handlers that read request lines from an input stream, run a native call and write the
 * reply to an output stream. MakeAPICall drives the full exchange. localCall runs only the call
 * and message lookup, for callers that fill the fields themselves. Subclasses supply parsing, the
 * call and the result lines.
 */
public abstract class SajsAPIBase
{
   static final String copyright = 
   "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
   "(c ) Copyright Northwind Systems 1994, 1999.\n" +
   "Licensed Materials - Property of Northwind Systems\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights -\n" +
   "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
   "Contract with Northwind Systems\n";

   public static final int serverSUCCESS = 0;
   /**
    * Written alone, in place of any reply, when the request lines cannot be read or parsed.
    */
   public static final int serverCOMMUNICATIONERROR = 9990;

   final static int SMS_COLLECTION=1;
   final static int SMS_STGGRP=2;
   final static int SMS_STGCLASS=3;
   final static int SMS_VOLUME=4;
   final static int SMS_DEVMGR=5;
   final static int SMS_MGTCLASS=6;
   final static int SMS_CONFIG=7;
   final static int SMS_STAGE=8;
   final static int SMS_LOGON=9;
   final static int SMS_LIBSERVER=10;
   final static int SMS_OBJECTSERVER=11;

   static final int SAERR_DEFAULT_TYPE=0;
   static final int SAERR_SMS_TYPE=1;
   static final int SAERR_FILEROOM_TYPE=2;
   static final int SAERR_WFB_TYPE=3;
   static final int SAERR_LIBSERV_TYPE=4;
   static final int SAERR_OBJSERV_TYPE=5;
   static final int SAERR_USERGRP_TYPE=6;
   static final int SAERR_ACL_TYPE=7;
   static final int SAERR_PREVSET_TYPE=8;

   public int errorCode;
   public int errorType;
   public String errorMsg;
   public int trace_level;
   public int language;
   
   public DataInputStream  in;
   public PrintStream out;

   public SajsAPIBase()
   {
      errorCode = 0;
      errorType = SAERR_DEFAULT_TYPE;
   }

   public void MakeAPICall()
   {
      try {
         // Every request starts with these two lines, language then trace level, before any
         // subclass fields.
         language = Integer.parseInt(in.readLine());
         trace_level = Integer.parseInt(in.readLine());
      }
      catch (Exception e) {
         out.println(serverCOMMUNICATIONERROR);
         return;
      }

      if (!ReceiveParameters())
      {
         out.println(serverCOMMUNICATIONERROR);
         return;
      }
      CAPICall();
      // The reply order is: error code, then a message only when that code is non-zero, then
      // SendResults. Every SendResults shown also starts with errorCode, so the code appears
      // twice.
      out.println(errorCode);
      if (errorCode != 0)
      {
         errorMsg = new SajsErrorMsg().getErrorMsg(errorCode, language);
         out.println(errorMsg);
      }
      
      SendResults();
   }

   public void localCall()
   {
      // Same call and lookup as MakeAPICall, but without touching in or out, so those streams may
      // be unset.
      CAPICall();
      if (errorCode != 0)
         errorMsg = new SajsErrorMsg().getErrorMsg(errorCode, language);
   }

   public boolean ReceiveParameters()
   {
      return true;
   }

   abstract boolean CAPICall();

   abstract void SendResults();
}
