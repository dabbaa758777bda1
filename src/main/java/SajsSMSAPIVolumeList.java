/*
 * Collects volume entries from a native listing call into two parallel Vectors. Each call to
 * addVolumeList appends the current Buffer and typeBuffer together.
 */
import java.util.Vector;

public class SajsSMSAPIVolumeList {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";

	public SajsSMSAPIVolumeList() {
	}

	public native void SMSVolumeList();

	Vector VolumeList = new Vector(5, 10);

	Vector TypeList = new Vector(5, 10);

	int hLBOS;

	public String Buffer = "";

	public int typeBuffer;

	/**
	 * Both lists grow by one per call; starting at capacity 5, the sixth call grows them to 15.
	 */
	public void addVolumeList() {
		this.VolumeList.addElement(Buffer);
		this.TypeList.addElement(new Integer(typeBuffer));
	}

	int errorCode = 0;

}
