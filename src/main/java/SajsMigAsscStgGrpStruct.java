/**
 * Plain data holder: migrationPolicy starts as an empty string and stgGroupList as null, both
 * public so callers read and set them directly with no checks.
 */
public class SajsMigAsscStgGrpStruct {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  public String migrationPolicy = "";
  public String[] stgGroupList;
}
