/**
 * Carries configuration settings for native query, create, update and delete calls, plus a
 * seven-slot migration schedule kept in three parallel arrays. Schedule entries move one at a time
 * through the three buffer fields. addMigSchedule copies the buffers into the slot at index and
 * advances index. getMigSchedule copies that slot back into the buffers and advances index. Both
 * methods share index, so MigScheduleInit must reset it between filling and reading.
 */
public class SajsSMSAPIEntityConfiguration {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";


	public SajsSMSAPIEntityConfiguration() {
	}

	public native void SMSQueryConfiguration();

	public native void SMSCreateConfiguration();

	public native void SMSUpdateConfiguration();

	public native void SMSDeleteConfiguration();

	int hLBOS;

	String EntityName = "";

	String szConfigName = "";

	String szConfigDescription = "";

	int usMaxProcess;

	int lLibraryReceiveTimeout;

	int lClientReceiveTimeout;

	int lPurgerTimeout;

	int lMountTimeout;

	int usPurgerCycle;

	int usMigratorCycle;

	int usDestagerCycle;

	int usStagerBatchSize;

	int usMigratorBatchSize;

	int index;

	String migScheduleHrBuffer = "";

	String migScheduleMinsBuffer = "";

	int migScheduleMinutesBuffer;

	/**
	 * Slot i of migScheduleHr, migScheduleMins and migScheduleMinutes holds one entry; String
	 * slots are null and int slots 0 until written.
	 */
	String migScheduleHr[] = new String[7];

	String migScheduleMins[] = new String[7];

	int migScheduleMinutes[] = new int[7];

	/**
	 * Rewinds the shared cursor used by both addMigSchedule and getMigSchedule.
	 */
	public void MigScheduleInit() {

		this.index = 0;
	}

	/**
	 * Index runs from 0 to 6; an eighth add without a reset hits slot 7 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addMigSchedule() {
		this.migScheduleHr[index] = this.migScheduleHrBuffer;
		this.migScheduleMins[index] = this.migScheduleMinsBuffer;
		this.migScheduleMinutes[index] = this.migScheduleMinutesBuffer;
		index++;
	}

	/**
	 * After three adds and a reset, the first call reads slot 0; reading a slot never written
	 * yields null Strings and 0.
	 */
	public void getMigSchedule() {
		this.migScheduleHrBuffer = this.migScheduleHr[index];
		this.migScheduleMinsBuffer = this.migScheduleMins[index];
		this.migScheduleMinutesBuffer = this.migScheduleMinutes[index];
		index++;
	}

	int usCtlMaxListBoxMsgs;

	int usMPurgerCycle;

	int bMDestagerEnable;

	int usMDestagerCycle;

	int usMStageBatchSize;

	int bMediaConfig;

	int bConfigInUse;

	int bMPurgerEnable;
	int errorCode = 0;

}
