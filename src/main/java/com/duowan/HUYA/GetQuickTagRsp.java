/*
 * Carries the list of QuickTag entries returned for a quick-tag query, as Jce tag 0. writeTo
 * encodes the list only when it is non-null, and readFrom decodes it using a shared one-element
 * sample list. The Parcelable methods reuse exactly that Jce encoding, so a parcel round trip
 * gives the same contents as a network round trip.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetQuickTagRsp extends JceStruct implements Parcelable ,Cloneable{

	/**
	 * Built lazily and kept for the life of the class; the QuickTag inside is a placeholder that
	 * only shows the stream what each list element is.
	 */
	static ArrayList<QuickTag> defaultVQuickTag;

	public ArrayList<QuickTag> vQuickTag = null;
	public void setVQuickTag(ArrayList<QuickTag> vQuickTag) {
		this.vQuickTag = vQuickTag;
	}
	public GetQuickTagRsp() {
		setVQuickTag(this.vQuickTag);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetQuickTagRsp that = (GetQuickTagRsp) o;
		// JceUtil.equals compares the two lists, covering the case where either one is null.
		return JceUtil.equals(vQuickTag, that.vQuickTag);
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(vQuickTag)});
	}

	public Object clone() {
		Object o = null;
		// The copy is shallow: both objects point at the same vQuickTag list, so editing the list
		// through one changes the other.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		if (null != this.vQuickTag) {
			_os.write(vQuickTag, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultVQuickTag) {
			defaultVQuickTag = new ArrayList<QuickTag>();
			QuickTag tmpInfo = new QuickTag();
			defaultVQuickTag.add(tmpInfo);
		}
		// Uses tag 0, the same tag writeTo uses for vQuickTag.
		setVQuickTag((ArrayList<QuickTag>)_is.read(defaultVQuickTag, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vQuickTag, "vQuickTag");
	}

	@Override
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		// flags is ignored; the parcel always receives the full Jce byte encoding.
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetQuickTagRsp> CREATOR = new Creator(){
		public Object createFromParcel(Parcel _is) {
			return readFromParcel(_is);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}

		public GetQuickTagRsp readFromParcel(Parcel _is) {
			final byte[] tmpBytes = _is.createByteArray();
			JceInputStream _iis = new JceInputStream();
			_iis.warp(tmpBytes);
			GetQuickTagRsp _ret = new GetQuickTagRsp();
			_ret.readFrom(_iis);
			return _ret;
		}

		public GetQuickTagRsp[] createArray(int size) {
			return new GetQuickTagRsp[size];
		}

	};


}
