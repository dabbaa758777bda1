/**
 * Declares the native SMSAssociateEntity, which takes no arguments and returns nothing, beside
 * package-private fields for hLBOS, two entity types, two names and an error code; both names
 * start as empty strings and errorCode as 0.
 */
public class SajsSMSAPIAssociateEntity {
  static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
                                 +"(c ) Copyright Example Corp. 1994, 1999.\n"
                                 +"Licensed Materials - Property of Example\n"
                                 +"All Rights Reserved.\n"
                                 +"US Government Users Restricted Rights -\n"
                                 +"Use, duplication or disclosure restricted by GSA ADP Schedule\n"
                                 +"Contract with Example Corporation\n";

  native public void SMSAssociateEntity();
  int hLBOS;
  int smsEntityType;
  String EntityName = "";
  int smsAssociateEntityType;
  String AssociateEntityName = "";
  int errorCode = 0;

}
