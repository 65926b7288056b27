/*
 * Groups six strings (sLogo, sButtonIcon, sAD, sName, sADJump and sUIJson) and converts them to
 * and from the Jce tagged format as tags 0 through 5 in declaration order. Every field starts as
 * an empty string, and writeTo skips any that is null. readFrom reads each tag as an optional
 * string, so a reader tolerates streams that omit any of them. equals compares all six in the same
 * order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnTVCfgDiyPanel extends JceStruct implements Cloneable {
	public String sLogo = "";

	public String sButtonIcon = "";

	public String sAD = "";

	public String sName = "";

	public String sADJump = "";

	public String sUIJson = "";

	public OnTVCfgDiyPanel() {
		setSLogo(this.sLogo);
		setSButtonIcon(this.sButtonIcon);
		setSAD(this.sAD);
		setSName(this.sName);
		setSADJump(this.sADJump);
		setSUIJson(this.sUIJson);
	}

	public void setSLogo(String sLogo) {
		this.sLogo = sLogo;
	}

	public void setSButtonIcon(String sButtonIcon) {
		this.sButtonIcon = sButtonIcon;
	}

	public void setSAD(String sAD) {
		this.sAD = sAD;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public void setSADJump(String sADJump) {
		this.sADJump = sADJump;
	}

	public void setSUIJson(String sUIJson) {
		this.sUIJson = sUIJson;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OnTVCfgDiyPanel other = (OnTVCfgDiyPanel) o;

		// Comparison goes in declaration order and stops at the first mismatch; the getClass test
		// above keeps subclass instances from matching.
		return (JceUtil.equals(this.sLogo, other.sLogo))
				&& (JceUtil.equals(this.sButtonIcon, other.sButtonIcon))
				&& (JceUtil.equals(this.sAD, other.sAD))
				&& (JceUtil.equals(this.sName, other.sName))
				&& (JceUtil.equals(this.sADJump, other.sADJump))
				&& (JceUtil.equals(this.sUIJson, other.sUIJson));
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
		// Each string is written only when non-null, so a null field drops its tag entirely
		// instead of being sent as an empty string.
		if (this.sLogo != null) {
			_os.write(this.sLogo, 0);
		}

		if (this.sButtonIcon != null) {
			_os.write(this.sButtonIcon, 1);
		}

		if (this.sAD != null) {
			_os.write(this.sAD, 2);
		}

		if (this.sName != null) {
			_os.write(this.sName, 3);
		}

		if (this.sADJump != null) {
			_os.write(this.sADJump, 4);
		}

		if (this.sUIJson != null)
			_os.write(this.sUIJson, 5);
	}

	public void readFrom(JceInputStream _is) {
		// Tags are read in ascending order to mirror writeTo; each read is optional, so a missing
		// tag does not abort the remaining reads.
		setSLogo(_is.readString(0, false));

		setSButtonIcon(_is.readString(1, false));

		setSAD(_is.readString(2, false));

		setSName(_is.readString(3, false));

		setSADJump(_is.readString(4, false));

		setSUIJson(_is.readString(5, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sLogo, "sLogo");
		_ds.display(this.sButtonIcon, "sButtonIcon");
		_ds.display(this.sAD, "sAD");
		_ds.display(this.sName, "sName");
		_ds.display(this.sADJump, "sADJump");
		_ds.display(this.sUIJson, "sUIJson");
	}
}
