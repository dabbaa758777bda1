/*
 * Collects pairs of file-system and mount-point strings from a native call. Each pair is placed in
 * the two buffer fields and appended with addVolumeInfo.
 */
import java.util.Vector;

public class SajsSMSAPIVolumeInfo {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";

	public SajsSMSAPIVolumeInfo() {
	}

	public native void SMSVolumeInfo();

	int hLBOS;

	String FileSystemBuffer = "";

	String MountingPointBuffer = "";

	Vector FileSystemList = new Vector(5, 10);

	Vector MountingPointList = new Vector(5, 10);

	/**
	 * Appends both buffers together, so index i in FileSystemList and MountingPointList always
	 * forms one pair.
	 */
	public void addVolumeInfo() {
		this.FileSystemList.addElement(FileSystemBuffer);
		this.MountingPointList.addElement(MountingPointBuffer);
	}

	int errorCode = 0;
}
