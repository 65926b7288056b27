/*
 * Pairs an award type with a count as a JCE struct using tags 0 and 1, with equality over both
 * fields. Unlike the neighbouring structs it is final and has no Parcel support.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChestAwardInfo extends JceStruct implements Cloneable {
	public int iChestAwardType = 0;
	public long lChestAwardCnt = 0;

	public ChestAwardInfo() {
		setIChestAwardType(this.iChestAwardType);
		setLChestAwardCnt(this.lChestAwardCnt);
	}

	public void setIChestAwardType(int iChestAwardType) {
		this.iChestAwardType = iChestAwardType;
	}

	public void setLChestAwardCnt(long lChestAwardCnt) {
		this.lChestAwardCnt = lChestAwardCnt;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			ChestAwardInfo info = (ChestAwardInfo)other;
			// Both fields must match, and the type is checked first.
			return !JceUtil.equals(this.iChestAwardType, info.iChestAwardType)?false:JceUtil.equals(this.lChestAwardCnt, info.lChestAwardCnt);
		} else {
			return false;
		}
	}

	// No key fields are defined for this struct, so hashing is unsupported.
	public int hashCode() {
		// The exception is thrown and caught on the spot, so it only prints a stack trace. Every
		// call then returns 0, so all instances share one hash value, which stays consistent with
		// equals.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object copy = null;

		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return copy;
	}

	public void writeTo(JceOutputStream stream) {
		// These tag numbers must agree with readFrom: 0 for the type and 1 for the count.
		stream.write(this.iChestAwardType, 0);
		stream.write(this.lChestAwardCnt, 1);
	}

	public void readFrom(JceInputStream stream) {
		// The current field values serve as fallbacks for tags that are missing from the stream.
		this.setIChestAwardType(stream.read(this.iChestAwardType, 0, false));
		this.setLChestAwardCnt(stream.read(this.lChestAwardCnt, 1, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.iChestAwardType, "iChestAwardType");
		displayer.display(this.lChestAwardCnt, "lChestAwardCnt");
	}
}
