/*
 * Changes a volume's name, storage class, status and storage-group associations through the SMS
 * entity calls, reading the request as lines and replying with one error code. CAPICall runs its
 * phases in a fixed order. saRemoveAssociations works out which groups to drop and detaches them
 * from the volume. saMakeAssociations1 and saMakeAssociations2 attach the requested groups to the
 * new class and then to the volume. SMSUpdateVolume writes the volume itself, and
 * saRemoveAssociations2 detaches the dropped groups from the old class. The phases share results
 * through errorCode, strStorageClassOld and vRemoveAssociateStorageGroup, which the first phase
 * fills and the last reads.
 */
import java.util.Vector;

public class SajsAPISMSVOLModify extends SajsAPIBase {
	
	static final String copyright = "Example Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n" +
		 "(c ) Copyright Example Vendor 1994, 1999.\n" + "Licensed Materials - Property of Example Vendor\n" +
	     "All Rights Reserved.\n"+ "US Government Users Restricted Rights -\n"+
		 "Use, duplication or disclosure restricted by GSA ADP Schedule\n"+"Contract with Example Vendor\n";


	/**
	 * Codes treated as non-fatal: 9958 after an associate call and in CAPICall's checks, 9954
	 * after a disassociate call.
	 */
	final static int  ERRORSMS_ALREADY_ASSOCIATED = 9958;
	final static int  ERRORSMS_ENTITY_ASSOCIATED = 9954;
    

	public int   smsHandle;                 
	/**
	 * "A" and "F" make CAPICall attach the requested groups, while "U" and "O" make
	 * saRemoveAssociations drop every current group.
	 */
	public String  strVol_Status;  
	public String    strName;                 
	public String    strNewName;              
	public String    strStorageClass;   
 	/**
 	 * Stays null when the count read is 0 or less, which is harmless because every loop over it is
 	 * bounded by nAssocStgGrp.
 	 */
 	public String[]   saAssocStgGrp;
	public int  nAssocStgGrp; 

	String    strStorageClassOld;
	Vector  vAssociateStorageGroupOld;
	int  nAssocStgGrpOld;

	/**
	 * Built by saRemoveAssociations and read again by saRemoveAssociations2; it can end up as the
	 * very Vector held in vAssociateStorageGroupOld rather than a filtered one.
	 */
	Vector vRemoveAssociateStorageGroup;

	public SajsAPISMSVOLModify() {
		vRemoveAssociateStorageGroup = new Vector(5,10);
	}

	public boolean CAPICall() {

		errorType = SAERR_SMS_TYPE;

		// Remove the old storage group associations from the volume before setting the new ones.
		saRemoveAssociations();     
		// On an error not let through here, saRemoveAssociations has already tried to re-attach
		// the groups it detached, and no later phase runs.
		if( errorCode != 0 && errorCode != ERRORSMS_ALREADY_ASSOCIATED ) {     
			return true; 
		}

		// For an available or full volume, associate the given storage groups with the new storage class.
		if( strVol_Status.equals("A") || strVol_Status.equals("F") ) {  
			saMakeAssociations1();
			if( errorCode != 0 && errorCode != ERRORSMS_ALREADY_ASSOCIATED ) {
				return true; 
			}
		}

		// associate the given Storage groups with the volume
		if( strVol_Status.equals("A") || strVol_Status.equals("F") ) { 
			saMakeAssociations2();
			if( errorCode != 0 && errorCode != ERRORSMS_ALREADY_ASSOCIATED ) {
				return true; 
			}
		}

		// The volume is written only after the associations are in place; EntityName still carries
		// the current name and Label the new one.
		SajsSMSAPIEntityVolume SMSVolume = new SajsSMSAPIEntityVolume();
	 
		SMSVolume.hLBOS 			= smsHandle;
		SMSVolume.EntityName 	=	strName;     
		SMSVolume.Label 			=  strNewName;   
		SMSVolume.StorageClassName = strStorageClass;    
		SMSVolume.usNumSubDirs=1;            
		SMSVolume.ucStatus = strVol_Status;
 		SMSVolume.SMSUpdateVolume(); 
 
		if( SMSVolume.errorCode != 0 ) {
             errorCode = SMSVolume.errorCode;
			return true; 
		}

		// errorCode is set to 0 afterwards, so the reply reports success whatever
		// saRemoveAssociations2 left there.
		saRemoveAssociations2();
		errorCode = 0;
		return true;
	}

	/**
	 * Reads handle, current name, new name, status, class and group count, then one line per
	 * group. A bad or missing number, or end of input inside the group list, returns false; a
	 * missing text line just leaves that field null.
	 */
	public boolean ReceiveParameters() {
		try {
			smsHandle		    = Integer.parseInt(in.readLine());
			strName	    		= in.readLine();
			strNewName 			= in.readLine();
			strVol_Status		= in.readLine();
			strStorageClass 	= in.readLine();
			nAssocStgGrp        = Integer.parseInt(in.readLine());
			if(nAssocStgGrp > 0) {
				Vector vAssocStgGrp = new Vector(5,10);
				for( int i=0; i < nAssocStgGrp; i++ ) { 
					String sLine = in.readLine();
					if( sLine == null ) {
						throw new java.io.EOFException();
					}
					vAssocStgGrp.addElement(sLine);
				}
				saAssocStgGrp = new String[vAssocStgGrp.size()];
				vAssocStgGrp.copyInto(saAssocStgGrp);
			}
		} catch(Exception e) { 
			return false;
		}				
		return true;
	} 
	
	public void SendResults() {
		out.println(errorCode); 
	}

	private boolean saRemoveAssociations() {

		SajsSMSAPIQueryAssociateEntity smsAPIQueryAssociateEntity = new SajsSMSAPIQueryAssociateEntity();
		smsAPIQueryAssociateEntity.hLBOS = smsHandle;     
		smsAPIQueryAssociateEntity.smsEntityType = SMS_VOLUME;
		smsAPIQueryAssociateEntity.EntityName = strName; 
		smsAPIQueryAssociateEntity.smsAssociatedEntityType = SMS_STGGRP;
		smsAPIQueryAssociateEntity.SMSQueryAssociateEntity(); 

		int i = 0;
		if( smsAPIQueryAssociateEntity.errorCode != 0 ) {
			errorCode = smsAPIQueryAssociateEntity.errorCode;
			return true; 
		} else {
			vAssociateStorageGroupOld = smsAPIQueryAssociateEntity.AssociateEntityList;
			nAssocStgGrpOld = vAssociateStorageGroupOld.size();
			
			SajsSMSAPIEntityVolume smsVolume = new SajsSMSAPIEntityVolume();
	
			smsVolume.hLBOS = smsHandle;      
			smsVolume.EntityName = strName;     
			smsVolume.SMSQueryVolume(); 
	
			if( smsVolume.errorCode != 0 ) {
				errorCode = smsVolume.errorCode;
				return true; 
			} else {
				strStorageClassOld = smsVolume.StorageClassName;
				boolean bRequested = false;            
				// Keeps each current group that the request does not name. For example, current
				// G1, G2, G3 with requested G2, G4 gives G1 and G3 to remove.
				for( int s=0; s < nAssocStgGrpOld; s++ ){

					bRequested = false;
					String  sName;                  
					sName = (String)vAssociateStorageGroupOld.elementAt(s);

					for( int i1=0; !bRequested && i1 < nAssocStgGrp; i1++ ){

						if( sName.equals(saAssocStgGrp[i1] )) {
							bRequested = true;
							break;
						}
					}
					if( !bRequested ) {
						vRemoveAssociateStorageGroup.addElement(sName);
					}
				}
				//  For preparing Actual Old Associations to be used by removeassociations later.
				if( strVol_Status.equals("U") || strVol_Status.equals("O") ) {
					vRemoveAssociateStorageGroup = vAssociateStorageGroupOld;
				}

				// A class change, or status U or O, swaps the filtered list for all current
				// groups, so in the example above a new class gives G1, G2 and G3.
				if( !strStorageClassOld.equals(strStorageClass) ) {
					vRemoveAssociateStorageGroup = vAssociateStorageGroupOld;
				}
				strStorageClassOld = smsVolume.StorageClassName;

				SajsSMSAPIDisassociateEntity smsDisassociate = new SajsSMSAPIDisassociateEntity();
					// Disassociate the storage groups from the volume
				for( i=0; i < vRemoveAssociateStorageGroup.size()  ; i++) {

					smsDisassociate.hLBOS = smsHandle;        
					smsDisassociate.smsEntityType = SMS_STGGRP;
					smsDisassociate.EntityName=(String)vRemoveAssociateStorageGroup.elementAt(i);    
					smsDisassociate.smsAssociateEntityType = SMS_VOLUME;
					smsDisassociate.AssociateEntityName = strName;  
					smsDisassociate.SMSDisassociateEntity(); 

					// 9954 counts as success here. On any other code, the groups detached before
					// this one are re-attached in reverse order, and the restore calls' errors are
					// not checked. For example, list G1, G3, G5 failing at G5 (i = 2) re-attaches
					// G3, then G1; a failure at i = 0 restores nothing.
					if( smsDisassociate.errorCode != 0 && smsDisassociate.errorCode != ERRORSMS_ENTITY_ASSOCIATED ) {
						errorCode = smsDisassociate.errorCode;
						if( i > 0 ) {
							SajsSMSAPIAssociateEntity smsAssociate = new SajsSMSAPIAssociateEntity();
							for( int s=i-1; s > -1; s-- ) {
								smsAssociate.hLBOS = smsHandle;        
								smsAssociate.smsEntityType                = SMS_STGGRP;
								smsAssociate.EntityName                    = (String)vRemoveAssociateStorageGroup.elementAt(s); 
								smsAssociate.smsAssociateEntityType     = SMS_VOLUME;
								smsAssociate.AssociateEntityName  = strName;  
								smsAssociate.SMSAssociateEntity(); // restore the associations removed so far

							}
							return true; 
						}
						return true; 
					}
				}
			}
		}
		errorCode = 0;
		return true;
	}

	private boolean saRemoveAssociations2() {

		SajsSMSAPIDisassociateEntity smsDisassociate = new SajsSMSAPIDisassociateEntity();
	 
		// Disassociate the removed storage groups from the old storage class.
		for( int s=0; s < vRemoveAssociateStorageGroup.size(); s++ ) {

			smsDisassociate.hLBOS = smsHandle;        
			smsDisassociate.smsEntityType = SMS_STGGRP;
			smsDisassociate.EntityName=(String)vRemoveAssociateStorageGroup.elementAt(s);    
			smsDisassociate.smsAssociateEntityType = SMS_STGCLASS;
			smsDisassociate.AssociateEntityName = strStorageClassOld;  
			smsDisassociate.SMSDisassociateEntity(); 

			if( smsDisassociate.errorCode != 0 && smsDisassociate.errorCode != ERRORSMS_ENTITY_ASSOCIATED ) {
				errorCode = smsDisassociate.errorCode;
				return true;     
			}
		}
		errorCode = 0;
		return true;
	}

	/**
	 * Attaches each requested group to strStorageClass, stopping at the first error other than
	 * 9958; with a count of 0 it only clears errorCode.
	 */
	private boolean saMakeAssociations1() {

		SajsSMSAPIAssociateEntity smsAssociate = new SajsSMSAPIAssociateEntity();

		//  ASSOCIATE StorageGroup with StorageClass
		for( int s=0; s <nAssocStgGrp; s++ ) {

			smsAssociate.hLBOS = smsHandle;        
			smsAssociate.smsEntityType = SMS_STGGRP;
			smsAssociate.EntityName = saAssocStgGrp[s]; 
			smsAssociate.smsAssociateEntityType  = SMS_STGCLASS;
			smsAssociate.AssociateEntityName = strStorageClass;  
			smsAssociate.SMSAssociateEntity(); 

			if( smsAssociate.errorCode != 0 && smsAssociate.errorCode != ERRORSMS_ALREADY_ASSOCIATED ) {
				errorCode = smsAssociate.errorCode;
				return true; 
			}
		}
		errorCode = 0;
		return true; 
	}

	/**
	 * Attaches each requested group to the volume, naming the volume by strName, since the update
	 * that sets its new label comes after.
	 */
	private boolean saMakeAssociations2() {

		SajsSMSAPIAssociateEntity smsAssociate = new SajsSMSAPIAssociateEntity();

		// Associate the given storage groups with the volume
		for( int s=0; s < nAssocStgGrp; s++ ) {

			smsAssociate.hLBOS = smsHandle;        
			smsAssociate.smsEntityType = SMS_STGGRP;
			smsAssociate.EntityName = saAssocStgGrp[s]; 
			smsAssociate.smsAssociateEntityType = SMS_VOLUME;
			smsAssociate.AssociateEntityName = strName;
			smsAssociate.SMSAssociateEntity(); 

			if( smsAssociate.errorCode != 0 && smsAssociate.errorCode != ERRORSMS_ALREADY_ASSOCIATED ) {
				errorCode = smsAssociate.errorCode;
				return true; 
			}
		}
		errorCode = 0;
		return true; 
	}
}
