/*
 * Carries a migration policy for native query, create, update and delete calls, together with rows
 * kept in five parallel Vectors. Rows enter one at a time through the five buffer fields:
 * addMigrationPolicy appends them at the end and does not use index. Reading is separate:
 * getMigrationPolicyInit rewinds index, and each getMigrationPolicy copies row index back into the
 * buffers and advances index.
 */
import java.util.Vector;

public class SajsSMSAPIEntityMigrationPolicy {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityMigrationPolicy() {
	}

	public native void SMSQueryMigrationPolicy();

	public native void SMSCreateMigrationPolicy();

	public native void SMSUpdateMigrationPolicy();

	public native void SMSDeleteMigrationPolicy();

	int lLastReferBuffer;

	int lSinceEnterBuffer;

	int lStageCycleBuffer;

	int lStageTimesBuffer;

	String StorageClassNameBuffer = "";

	int Attribute;

	int numberOfRow;

	/**
	 * Each list starts with capacity 5 and grows by 10; position i in all five lists belongs to
	 * the same row.
	 */
	Vector lLastReferList = new Vector(5, 10);

	Vector lSinceEnterList = new Vector(5, 10);

	Vector lStageCycleList = new Vector(5, 10);

	Vector lStageTimesList = new Vector(5, 10);

	Vector StorageClassNameList = new Vector(5, 10);

	/**
	 * Boxes the int buffers as Integer, which getMigrationPolicy relies on when it casts them
	 * back.
	 */
	public void addMigrationPolicy() {
		this.lLastReferList.addElement(new Integer(lLastReferBuffer));
		this.lSinceEnterList.addElement(new Integer(lSinceEnterBuffer));
		this.lStageCycleList.addElement(new Integer(lStageCycleBuffer));
		this.lStageTimesList.addElement(new Integer(lStageTimesBuffer));
		this.StorageClassNameList.addElement(StorageClassNameBuffer);

	}

	int index;

	public void getMigrationPolicyInit() {
		this.index = 0;
	}

	/**
	 * Reading past the last row makes elementAt throw ArrayIndexOutOfBoundsException; with two
	 * rows, the third call after a reset fails.
	 */
	public void getMigrationPolicy() {
		this.lLastReferBuffer = ((Integer) lLastReferList.elementAt(index)).intValue();
		this.lSinceEnterBuffer = ((Integer) lSinceEnterList.elementAt(index)).intValue();
		this.lStageCycleBuffer = ((Integer) lStageCycleList.elementAt(index)).intValue();
		this.lStageTimesBuffer = ((Integer) lStageTimesList.elementAt(index)).intValue();
		// If a null name was added, toString throws NullPointerException here.
		this.StorageClassNameBuffer = StorageClassNameList.elementAt(index).toString();
		index++;
	}

	int hLBOS;

	String EntityName = "";

	String MgtClassName = "";

	int lMgtRetentionPeriod;

	int ulTransitionPeriod;

	String TransitionTargetMgt = "";
	int errorCode = 0;

}
