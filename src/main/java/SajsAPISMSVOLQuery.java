/*
 * Reports a volume's storage class, size, status and associated storage groups. CAPICall first
 * lists the groups tied to the volume, then queries the volume itself, and SendResults writes what
 * those two calls left in the fields. A failure in either query stops CAPICall, leaving only
 * errorCode for the reply.
 */
import java.util.Vector;

public class SajsAPISMSVOLQuery extends SajsAPIBase {
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";

	public int smsHandle;
	public String strVol_Status;
	public String strName;
	public String strStorageClass;
	public Vector  vAssociateStorageGroup;
	public double  dSize;

	public boolean CAPICall() {
		errorType = SAERR_SMS_TYPE;
		SajsSMSAPIQueryAssociateEntity smsAPIQueryAssociateEntity= new SajsSMSAPIQueryAssociateEntity();
		smsAPIQueryAssociateEntity.hLBOS = smsHandle;
		smsAPIQueryAssociateEntity.smsEntityType =  SMS_VOLUME;
		smsAPIQueryAssociateEntity.EntityName = strName;
		smsAPIQueryAssociateEntity.smsAssociatedEntityType = SMS_STGGRP;
		smsAPIQueryAssociateEntity.SMSQueryAssociateEntity(); 
		if (smsAPIQueryAssociateEntity.errorCode != 0 ) {
			errorCode = smsAPIQueryAssociateEntity.errorCode;
			return true;
		} else {
			vAssociateStorageGroup = smsAPIQueryAssociateEntity.AssociateEntityList;

			SajsSMSAPIEntityVolume smsVolume = new SajsSMSAPIEntityVolume();
			smsVolume.hLBOS = smsHandle;           
			smsVolume.EntityName = strName;          
			smsVolume.Label = strName;             
			smsVolume.SMSQueryVolume(); 

			if( smsVolume.errorCode != 0 ) {
				errorCode = smsVolume.errorCode;
				return true;
			} else {
				strStorageClass = smsVolume.StorageClassName;
				dSize = smsVolume.dSize; 
				strVol_Status= smsVolume.ucStatus;
				errorCode = 0;
				return true;
			}
		}
	}

	public boolean ReceiveParameters() {
		try {
			smsHandle	= Integer.parseInt(in.readLine());
			strName	    	= in.readLine();
		} catch(Exception e) { 
			return false; 
		}
		return true;
	}										

	public void SendResults() {
		String str;
		int i, size=0, iSize = 0;    
		out.println(errorCode);
		if( errorCode == 0 ) {
			out.println(strStorageClass); 
			// The cast binds before the division, so the truncated size is integer-divided: 2500.7
			// becomes 2500, then 2. A size beyond int range is clamped to Integer.MAX_VALUE first.
			iSize = (int)dSize/1000;
			out.println(iSize);
			out.println(strVol_Status);
		} else {
			return;
		}

		// The group count line comes before the names, one per line; this part is reached only on
		// success, when vAssociateStorageGroup has been set.
		size=vAssociateStorageGroup.size();
		out.println(size);
		for( i=0; i < size; i++ ) {
			str = (String)vAssociateStorageGroup.elementAt(i);
			out.println(str);
		}
	}
}
