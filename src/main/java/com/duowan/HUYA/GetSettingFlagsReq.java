/*
 * Holds one optional UserId under JCE tag 0 for a settings-flag query. writeTo skips the field
 * when it is null, and readFrom reads it as optional using a shared prototype. The Parcelable
 * methods move the same JCE bytes across Android processes, so both paths agree on tags.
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
 * 获取设置标志请求
 */
public class GetSettingFlagsReq extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 用户ID
	 */
	public UserId tUserId = null;

	public GetSettingFlagsReq() {
		// The setter receives the initial null, so the request starts with no user.
		setTUserId(tUserId);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}


	@Override
	public boolean equals(Object other){
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// Because getClass() is compared, subclass instances never count as equal.
		if (getClass() != other.getClass()) {
			return false;
		}
		GetSettingFlagsReq obj = (GetSettingFlagsReq) other;
		// Equality and hashCode depend only on tUserId, which keeps them consistent with each
		// other.
		return (
			JceUtil.equals(tUserId, obj.tUserId) 		);
	}

	@Override
	public int hashCode(){
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(tUserId)	});
	}

	@Override
	public Object clone(){
		Object o = null;
		try {
			// If the exception is caught, null is returned unless assertions are enabled.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Nothing is written for a null user, which leaves tag 0 absent in the output.
		if (null != tUserId) {
			_os.write(tUserId, 0);
		}

	}

	/**
	 * Static prototype that names the type decoded at tag 0. It is created lazily once and shared
	 * by every instance.
	 */
	static UserId defaultUserId;

	@Override
	public void readFrom(JceInputStream _is) {

		if (null == defaultUserId) {
			defaultUserId = new UserId();
		}

		// Tag 0 must stay in line with writeTo; the false flag lets the field be missing.
		setTUserId((UserId) _is.read(defaultUserId, 0, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// Serializes through writeTo and hands the resulting bytes to the Parcel; flags are not
		// used.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetSettingFlagsReq> CREATOR = new Parcelable.Creator<GetSettingFlagsReq>() {
		@Override
		public GetSettingFlagsReq createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// Reverses writeToParcel: the stream wraps the bytes and a new object reads itself
			// from them.
			is.warp(data);

			GetSettingFlagsReq result = new GetSettingFlagsReq();
			result.readFrom(is);
			return result;
		}

		@Override
		public GetSettingFlagsReq[] newArray(int size) {
			return new GetSettingFlagsReq[size];
		}
	};
}
