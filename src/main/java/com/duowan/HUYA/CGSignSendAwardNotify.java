/*
 * Carries two long values, lUid and lAwardTime, encoded as JCE tags 0 and 1. readFrom reads those
 * tags in the same order that writeTo emits them. The Parcelable methods carry the encoded bytes
 * as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 发奖推送
 */
public class CGSignSendAwardNotify extends JceStruct implements Parcelable ,Cloneable {

	public long lUid = 0;
	public long lAwardTime = 0;

	public CGSignSendAwardNotify() {
		// The setters receive the zero defaults, so a new instance has both fields at 0.
		this.setLUid(lUid);
		this.setLAwardTime(lAwardTime);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setLAwardTime(long lAwardTime) {
		this.lAwardTime = lAwardTime;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CGSignSendAwardNotify t = (CGSignSendAwardNotify) o;
		// Example: two instances with lUid 5 and lAwardTime 100 compare equal, and because
		// hashCode hashes the same two fields, they give the same hash.
		return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(lAwardTime,
				t.lAwardTime));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(lUid),
				JceUtil.hashCode(lAwardTime)
		});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Both fields are primitives, so nothing is skipped here; each call emits both tags.
		_os.write(lUid, 0);
		_os.write(lAwardTime, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Each read passes the current value and false, so the tag is not treated as required.
		setLUid(_is.read(lUid, 0, false));
		setLAwardTime(_is.read(lAwardTime, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(lAwardTime, "lAwardTime");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CGSignSendAwardNotify> CREATOR = new Parcelable.Creator<CGSignSendAwardNotify>() {

		@Override
		public CGSignSendAwardNotify createFromParcel(Parcel source) {
			JceInputStream _is = null;
			CGSignSendAwardNotify _t = null;

			byte[] _bs = source.createByteArray();

			_is = new JceInputStream();
			_is.warp(_bs);
			_t = new CGSignSendAwardNotify();
			_t.readFrom(_is);

			return _t;
		}

		@Override
		public CGSignSendAwardNotify[] newArray(int size) {
			return new CGSignSendAwardNotify[size];
		}

	};
}
