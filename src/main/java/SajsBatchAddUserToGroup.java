/**
 * Stores a session, a user name and an array of group names, then calls the native
 * APIAddUserToGroup from the constructor, so constructing the object performs the operation.
 * GetGroupName hands out the array entries one at a time through group_name, and getErrorCode
 * returns errorCode afterwards.
 */
public class SajsBatchAddUserToGroup{
  static final String copyright =           
  "Northwind Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
  "(c ) Copyright Northwind Systems 1994, 1999.\n" +
  "Licensed Materials - Property of Northwind\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights -\n" + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
  "Contract with Northwind Systems\n";

  public int session;
  public int errorCode;

  public int i;
  public int size;
  public String group_name;
  public String[] group_name_array;
  public String user_name_temp;

    public native void APIAddUserToGroup(int session);

    public SajsBatchAddUserToGroup(int session, String user_name_temp, String[] group_name_array){
      this.session = session;
      this.group_name_array = group_name_array;
      this.user_name_temp = user_name_temp;
      size = group_name_array.length;

      APIAddUserToGroup(this.session);
    }

    public int getErrorCode(){
        return errorCode;
    }

    // Puts the next group name into group_name and advances the position
    public void GetGroupName(){
        // Calling this more than size times throws ArrayIndexOutOfBoundsException, because i only
        // ever increases.
        group_name = group_name_array[i];
        i++;
    }
}
