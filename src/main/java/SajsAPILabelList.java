/*
 * Fetches the labels for an object server handle by delegating to SajsSMSAPILabelList rather than
 * to a native method of its own, then sends them to the client as entity and type pairs.
 */
import java.util.Vector;

/**
 * A wrapper for the label list call of 
 *   <code>SajsSMSAPILabelList</code>. */
public class SajsAPILabelList
  extends SajsAPIBase
{
    static final String copyright = "Acme Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n(c ) Copyright Acme Ltd. 1994, 1999.\nLicensed Materials - Property of Acme\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Ltd.\n";
    public int obsHandle;
    public Vector EntityList = new Vector(5, 10);
    public Vector  TypeList = new Vector(5, 10);

    public boolean CAPICall () {
        SajsSMSAPILabelList smslabel = new SajsSMSAPILabelList ();
        smslabel.hLBOS = obsHandle;
        smslabel.SMSLabelList ();
        // On a nonzero error the code is copied and the lists are left as they were, empty for a
        // fresh instance, and true is still returned.
        if (smslabel.errorCode != 0) {
            errorCode = smslabel.errorCode;
            return true;
        }
        // The helper's vectors are adopted by reference, so this object and the helper share them.
        EntityList = smslabel.LabelList;
        TypeList = smslabel.TypeList;
        errorCode = 0;
        return true;
    }

    public boolean ReceiveParameters () {
        try {
            obsHandle     = Integer.parseInt (in.readLine());
            return true;
        } 
        catch (Exception e)  {
            return false;
        }
    }

    public void SendResults () {
        int i,size;

        size = EntityList.size();
        out.println (errorCode);
        if (errorCode == 0) {
            out.println (size);
            // Entry i of each list is written as two consecutive lines; TypeList must have at
            // least as many elements as EntityList, or elementAt throws.
            for (i=0;i<size;i++) { out.println (EntityList.elementAt(i));
                               out.println (TypeList.elementAt(i)); }
        }
    }
 
}
