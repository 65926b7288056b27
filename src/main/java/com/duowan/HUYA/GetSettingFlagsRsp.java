/*
 * Carries two int flags under JCE tags 0 and 1. writeTo always emits both, and readFrom pulls them
 * back by the same tag numbers, keeping the current values as defaults. The Parcelable path
 * encodes through writeTo and decodes through readFrom, so changing a tag in one method without
 * the other would mix up the flags.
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
 * 获取设置标志响应
 */
public class GetSettingFlagsRsp extends JceStruct implements Parcelable, Cloneable{

	public int iFlag4Pm = 0;

	public int iFlag4Ar = 0;

	/**
	 * Both flags start at 0 through their setters.
	 */
	public GetSettingFlagsRsp() {
		setIFlag4Pm(iFlag4Pm);
		setIFlag4Ar(iFlag4Ar);
	}

	public void setIFlag4Pm(int iFlag4Pm) {
		this.iFlag4Pm = iFlag4Pm;
	}

	public void setIFlag4Ar(int iFlag4Ar) {
		this.iFlag4Ar = iFlag4Ar;
	}


	@Override
	public boolean equals(Object other){
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		GetSettingFlagsRsp obj = (GetSettingFlagsRsp) other;
		// Both flags must match for equality. For example, (1, 0) and (1, 1) differ only in
		// iFlag4Ar and are not equal.
		return (
			JceUtil.equals(iFlag4Pm, obj.iFlag4Pm) &&
			JceUtil.equals(iFlag4Ar, obj.iFlag4Ar) 		);
	}

	@Override
	public int hashCode(){
		// Arrays.hashCode mixes the two per-field hashes in order, so swapping the flag values
		// generally changes the hash.
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(iFlag4Pm), 
			JceUtil.hashCode(iFlag4Ar)	});
	}

	@Override
	public Object clone(){
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Writing tag 0 with 1 and tag 1 with 0 gives bytes that readFrom turns back into iFlag4Pm
		// 1 and iFlag4Ar 0.
		_os.write(iFlag4Pm, 0);
		_os.write(iFlag4Ar, 1);

	}

	@Override
	public void readFrom(JceInputStream _is) {

		// Each read passes the field's current value as the default, so a missing tag leaves that
		// flag as it was, 0 on a fresh object.
		setIFlag4Pm(_is.read(iFlag4Pm, 0, false));
		setIFlag4Ar(_is.read(iFlag4Ar, 1, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iFlag4Pm, "iFlag4Pm");
		_ds.display(iFlag4Ar, "iFlag4Ar");
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The Parcel stores only the JCE bytes produced by writeTo.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetSettingFlagsRsp> CREATOR = new Parcelable.Creator<GetSettingFlagsRsp>() {
		@Override
		public GetSettingFlagsRsp createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// A fresh object decodes the wrapped bytes through readFrom.
			is.warp(data);

			GetSettingFlagsRsp result = new GetSettingFlagsRsp();
			result.readFrom(is);
			return result;
		}

		@Override
		public GetSettingFlagsRsp[] newArray(int size) {
			return new GetSettingFlagsRsp[size];
		}
	};
}
