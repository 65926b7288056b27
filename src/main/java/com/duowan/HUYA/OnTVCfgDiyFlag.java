/*
 * Holds a name and a picture string with non-empty defaults and converts them to and from the Jce
 * tagged format as tags 0 and 1. Unlike the other structs here, a new instance starts with both
 * strings already set, and writeTo emits each one only when it is non-null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnTVCfgDiyFlag extends JceStruct implements Cloneable {
	public String sName = "上电视";

	public String sPic = "http://static.example/ontv_<ua>.png";

	public OnTVCfgDiyFlag() {
		setSName(this.sName);
		setSPic(this.sPic);
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public void setSPic(String sPic) {
		this.sPic = sPic;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OnTVCfgDiyFlag other = (OnTVCfgDiyFlag) o;

		return (JceUtil.equals(this.sName, other.sName))
				&& (JceUtil.equals(this.sPic, other.sPic));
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
		// A null string is skipped, which leaves tag 0 absent from the stream for the reader to
		// handle as optional.
		if (this.sName != null) {
			_os.write(this.sName, 0);
		}

		if (this.sPic != null)
			_os.write(this.sPic, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Both tags are read as optional strings, replacing the defaults with whatever the stream
		// yields for each.
		setSName(_is.readString(0, false));

		setSPic(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sName, "sName");
		_ds.display(this.sPic, "sPic");
	}
}
