/*
 * Holds a request made of a UserId at Jce tag 0 and an int flag at tag 1. writeTo and readFrom
 * must use the same tag numbers. The Parcelable path reuses that encoding: writeToParcel stores
 * the Jce bytes in the parcel, and CREATOR decodes them into a fresh instance. equals, hashCode
 * and display cover the same two fields.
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
 * 取消订阅或登录后的推荐内容请求
 */
public class UnSubscribeOrLoginRecContentReq extends JceStruct implements Parcelable, Cloneable {
	public UserId tId = null;
	public int iFreeFlag = 0;

	public UnSubscribeOrLoginRecContentReq() {
		setTId(tId);
		setIFreeFlag(iFreeFlag);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setIFreeFlag(int iFreeFlag) {
		this.iFreeFlag = iFreeFlag;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UnSubscribeOrLoginRecContentReq other = (UnSubscribeOrLoginRecContentReq)obj;
		return (JceUtil.equals(tId, other.tId) && JceUtil.equals(iFreeFlag, other.iFreeFlag));
	}

	@Override
	public int hashCode() {
		int hexResults[] = { 
			JceUtil.hashCode(tId),
			JceUtil.hashCode(iFreeFlag),
		};
		return Arrays.hashCode(hexResults);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// super.clone gives a shallow copy, so the clone and the original share the same tId
			// object.
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		// A null tId writes nothing, so tag 0 is then absent from the encoded bytes.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(iFreeFlag, 1);
	}


	@Override
	public void readFrom(JceInputStream _is) {
		// The static prototype is built on the first read and shared by every instance. It only
		// tells the stream which struct type to decode at tag 0.
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		setTId((UserId)_is.read(defaultTId, 0, false));
		// The current iFreeFlag is passed as the fallback, so a missing tag 1 leaves the field as
		// it was, which is 0 on a fresh instance.
		setIFreeFlag(_is.read(iFreeFlag, 1, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iFreeFlag, "iFreeFlag");
	}


	public static final Parcelable.Creator<UnSubscribeOrLoginRecContentReq> CREATOR = new Parcelable.Creator<UnSubscribeOrLoginRecContentReq>() {
		@Override
		public UnSubscribeOrLoginRecContentReq createFromParcel(Parcel p) {
			byte[] bs = p.createByteArray();
			JceInputStream jceInput = new JceInputStream();
			jceInput.warp(bs);
			UnSubscribeOrLoginRecContentReq ret = new UnSubscribeOrLoginRecContentReq();
			ret.readFrom(jceInput);
			return ret;
		}

		@Override
		public UnSubscribeOrLoginRecContentReq[] newArray(int size) {
			return new UnSubscribeOrLoginRecContentReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	static UserId defaultTId = null;
}
