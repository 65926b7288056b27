/*
 * Holds two integers, iTVType and iTVColor, and moves them through the Jce tagged format as tags 0
 * and 1; readFrom must use the same tags writeTo writes. Both fields are primitives, so writeTo
 * always emits both tags, and equals compares exactly these two values.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnTVBarrageType extends JceStruct implements Cloneable {
	public int iTVType = 0;

	public int iTVColor = 0;

	public OnTVBarrageType() {
		setITVType(this.iTVType);
		setITVColor(this.iTVColor);
	}

	public void setITVType(int iTVType) {
		this.iTVType = iTVType;
	}

	public void setITVColor(int iTVColor) {
		this.iTVColor = iTVColor;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OnTVBarrageType other = (OnTVBarrageType) o;

		return (JceUtil.equals(this.iTVType, other.iTVType))
				&& (JceUtil.equals(this.iTVColor, other.iTVColor));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iTVType, 0);

		_os.write(this.iTVColor, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The flag false marks the tag optional. Passing the current value as the fallback means a
		// missing tag leaves the field at 0 on a freshly constructed instance rather than failing
		// the read.
		setITVType(_is.read(this.iTVType, 0, false));

		setITVColor(_is.read(this.iTVColor, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iTVType, "iTVType");
		_ds.display(this.iTVColor, "iTVColor");
	}
}
