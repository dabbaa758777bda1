/*
 * Fetches the SMS storage class and storage group names for a handle and sends them back as two
 * counted lists. ReceiveParameters reads only the handle. CAPICall runs two SajsSMSAPIEntityList
 * queries, classes first and then groups, stops at the first nonzero errorCode, and keeps each
 * helper's EntityList by reference. SendResults writes the error code and, only when it is zero,
 * the class count and names followed by the group count and names.
 */
import java.util.Vector;

/*------------------------------------------------*/

public class

SajsAPISMSADSMInit

		extends SajsAPIBase

{
	static final String copyright =

			"Examplesoft Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
			"(c ) Copyright Examplesoft Ltd. 1994, 1999.\n" +
			"Licensed Materials - Property of Examplesoft\n" +
			"All Rights Reserved.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with Examplesoft Ltd.\n";
	public int smsHandle;
	public Vector vStorageClassList;
	public Vector vStorageGroupList;

	/*--------------------------------------------------------*/

	public boolean
	CAPICall()

	{
            // Marks any errorCode set below as coming from the SMS layer.
            errorType = SAERR_SMS_TYPE;

            SajsSMSAPIEntityList entityList;

// First Get the list of Storage Classes.
            entityList = new SajsSMSAPIEntityList();
            entityList.hLBOS = smsHandle;
            entityList.smsEntityType = SMS_STGCLASS;
            entityList.SMSEntityList();

            if(entityList.errorCode != 0)
                {
                errorCode = entityList.errorCode;
                return true;
                }


            // Keeps a reference to the helper's vector, and a new helper is built for the group
            // query rather than reusing this one.
            vStorageClassList = entityList.EntityList;


// Next getting the list of Storage Groups.
            entityList= new SajsSMSAPIEntityList();
            entityList.hLBOS = smsHandle;
            entityList.smsEntityType = SMS_STGGRP;
            entityList.SMSEntityList();


            if(entityList.errorCode != 0)
                {
		// If the group query fails, vStorageClassList is already set, but SendResults does not
		// send it because errorCode is nonzero.
		errorCode = entityList.errorCode;
		return true;
            }



            vStorageGroupList = entityList.EntityList;

            // errorCode is set to 0 explicitly, so the lists are reported only after both queries
            // succeeded.
            errorCode = 0;
            return true;

    }


    /*--------------------*/

    public boolean
    ReceiveParameters()

    /*--------------------*/
    {
		try {
			smsHandle = Integer.parseInt(in.readLine());
		} catch (Exception e) {
			return false;
		}
		return true;
    }

/*----------------*/

    public void
    SendResults()

/*----------------*/
    {
	int i;

        out.println (errorCode);            /* Set the error code   */


        if (errorCode != 0)                 /* If error, return */
			return;

	// The lists are only set when CAPICall succeeded.
	int szStrgClsList = vStorageClassList.size();
	int szStrgGrpList = vStorageGroupList.size();

	out.println(szStrgClsList);
        for (i=0; i < szStrgClsList; i++)
			{
			out.println(vStorageClassList.elementAt(i));
			}

	out.println(szStrgGrpList);
        for (i=0; i < szStrgGrpList; i++)
			{
			out.println(vStorageGroupList.elementAt(i));
			}
    }
}
