/*
 * Wraps a single list of rank items as a JCE struct under tag 0. writeTo skips the list when it is
 * null, readFrom decodes it with a one-element template, and the Parcel methods move the same
 * encoded bytes as one byte array.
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

public class ACGetGlobalMTRankRsp extends JceStruct implements Parcelable,
		Cloneable {

	public ArrayList<ACGlobalMTItem> vRankItem = null;

	/**
	 * Stores the list's initial null through the setter, leaving it unchanged.
	 */
	public ACGetGlobalMTRankRsp() {
		setVRankItem(vRankItem);
	}

	public void setVRankItem(ArrayList<ACGlobalMTItem> vRankItem) {
		this.vRankItem = vRankItem;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ACGetGlobalMTRankRsp other = (ACGetGlobalMTRankRsp) o;
		return (JceUtil.equals(this.vRankItem, other.vRankItem));
	}

	@Override
	public int hashCode() {
		// With one field the result is 31 plus the list's hash, for example 31 + 5 = 36 when the
		// list hashes to 5.
		int[] value = new int[1];
		value[0] = JceUtil.hashCode(vRankItem);
		return Arrays.hashCode(value);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list is left out, so decoding sees tag 0 as absent.
		if (null != this.vRankItem) {
			_os.write(this.vRankItem, 0);
		}
	}

	/**
	 * Static template shared by every instance; its single element gives the stream the item type,
	 * which erasure would otherwise hide.
	 */
	static ArrayList<ACGlobalMTItem> cachedVRankItem;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedVRankItem) {
			cachedVRankItem = new ArrayList<ACGlobalMTItem>();
			ACGlobalMTItem tempVRankItem = new ACGlobalMTItem();
			cachedVRankItem.add(tempVRankItem);
		}
		// The false flag makes tag 0 optional.
		setVRankItem((ArrayList<ACGlobalMTItem>) _is.read(cachedVRankItem, 0,
				false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vRankItem, "vRankItem");
	}

	public static final Parcelable.Creator<ACGetGlobalMTRankRsp> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return new ACGetGlobalMTRankRsp[size];
		}

		public ACGetGlobalMTRankRsp createFromParcel(Parcel in) {
			byte[] s = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(s);
			ACGetGlobalMTRankRsp _data = new ACGetGlobalMTRankRsp();
			_data.readFrom(_is);
			return _data;
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		// Encodes through writeTo first, so the Parcel carries exactly the bytes that CREATOR will
		// hand to readFrom.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
