/*
 * Collects the entries reported by a native listing call into three parallel Vectors. For each
 * entry, Buffer, typeBuffer and attributeBuffer are set and then addEntity appends all three, so
 * position i in every list describes the same entry.
 */
import java.util.Vector;

public class SajsSMSAPIEntityList {
	static final String copyright =
		 "IBM Content Manager for Multiplatforms V6.1  (program number 5648-D04)\n"
		+"(c ) Copyright IBM Corp. 1994, 1999.\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
		+ "Contract with IBM Corporation\n";
	public SajsSMSAPIEntityList() {
	}
	public native void SMSEntityList();

	/**
	 * Starts with capacity 5 and grows by 10, so the sixth entry enlarges it to 15 slots.
	 */
	Vector EntityList = new Vector(5, 10);

	Vector TypeList = new Vector(5, 10);

	Vector AttributeList = new Vector(5, 10);

	int hLBOS;

	int smsEntityType;
	int errorCode;

	public String Buffer = "";

	public int typeBuffer;

	public int attributeBuffer;

	/**
	 * Buffer is stored by reference; since Strings are immutable, later reassigning Buffer does
	 * not change entries already added.
	 */
	public void addEntity() {
		this.EntityList.addElement(Buffer);
		this.TypeList.addElement(new Integer(typeBuffer));
		this.AttributeList.addElement(new Integer(attributeBuffer));

	}
}
