/*
 * Bundles a long id with a nested OnTVSettingInfo and a nested OnTVData and converts them to and
 * from the Jce tagged format as tags 0, 1 and 2. Nested structs are written only when non-null.
 * They are decoded through static prototypes that are created on the first readFrom and shared by
 * all instances, so encoding or decoding this struct recurses into the nested ones.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnTVGameInfo extends JceStruct implements Cloneable {
	public long lOnTVId = 0L;

	public OnTVSettingInfo tSettingInfo = null;

	public OnTVData tData = null;

	public OnTVGameInfo() {
		setLOnTVId(this.lOnTVId);
		setTSettingInfo(this.tSettingInfo);
		setTData(this.tData);
	}

	public void setLOnTVId(long lOnTVId) {
		this.lOnTVId = lOnTVId;
	}

	public void setTSettingInfo(OnTVSettingInfo tSettingInfo) {
		this.tSettingInfo = tSettingInfo;
	}

	public void setTData(OnTVData tData) {
		this.tData = tData;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OnTVGameInfo other = (OnTVGameInfo) o;

		return (JceUtil.equals(this.lOnTVId, other.lOnTVId))
				&& (JceUtil.equals(this.tSettingInfo, other.tSettingInfo))
				&& (JceUtil.equals(this.tData, other.tData));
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
		_os.write(this.lOnTVId, 0);
		// A null nested struct drops its tag, so a reader sees tag 1 or 2 as absent and the
		// matching field comes back from the optional read.
		if (this.tSettingInfo != null) {
			_os.write(this.tSettingInfo, 1);
		}

		if (this.tData != null)
			_os.write(this.tData, 2);
	}

	static OnTVSettingInfo defaultSettingInfo;
	static OnTVData defaultData;
	public void readFrom(JceInputStream _is) {
		setLOnTVId(_is.read(this.lOnTVId, 0, false));
		// Lazily creates the prototype that tells the stream which struct type to decode for tag
		// 1; tag 2 repeats the pattern with defaultData.
		if(null == defaultSettingInfo) {
			defaultSettingInfo = new OnTVSettingInfo();
		}

		setTSettingInfo((OnTVSettingInfo)(_is.read(defaultSettingInfo, 1, false)));

		if(null == defaultData) {
			defaultData = new OnTVData();
		}

		setTData((OnTVData)(_is.read(defaultData, 2, false)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lOnTVId, "lOnTVId");
		_ds.display(this.tSettingInfo, "tSettingInfo");
		_ds.display(this.tData, "tData");
	}
}
