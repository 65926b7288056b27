/*
 * Holds one optional UserId under JCE tag 0. writeTo and readFrom move it to and from the JCE wire
 * format. The Parcelable path wraps those same JCE bytes in a Parcel, so an Android Parcel round
 * trip decodes exactly what writeTo produced.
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
 * 客户端获取服务器时间——请求
 */
public class GetServerUnixTimeReq extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 用户ID
	 */
	public UserId tId = null;

	public GetServerUnixTimeReq() {
		// The setter receives the field's own initial null, so a new request carries no user until
		// setTId is called.
		setTId(tId);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}


	@Override
	public boolean equals(Object other){
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// Comparing getClass() rather than using instanceof means a subclass instance is never
		// equal to this class.
		if (getClass() != other.getClass()) {
			return false;
		}
		GetServerUnixTimeReq obj = (GetServerUnixTimeReq) other;
		// Equality and the hash below both rest only on tId, so two requests with equal users are
		// equal and hash alike.
		return (
			JceUtil.equals(tId, obj.tId) 		);
	}

	@Override
	public int hashCode(){
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(tId)	});
	}

	@Override
	public Object clone(){
		Object o = null;
		try {
			// If CloneNotSupportedException is ever thrown, the assert only fires with assertions
			// enabled; otherwise null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null tId writes nothing, so tag 0 can be absent and readFrom must read it as optional.
		if (null != tId) {
			_os.write(tId, 0);
		}

	}

	/**
	 * This is a prototype shared by all instances that tells the stream which struct type to
	 * decode at tag 0. It is created on the first readFrom and reused afterwards.
	 */
	static UserId defaultUserId;

	@Override
	public void readFrom(JceInputStream _is) {

		if (null == defaultUserId) {
			defaultUserId = new UserId();
		}

		// The tag 0 here must match writeTo; false marks the field as not required.
		setTId((UserId) _is.read(defaultUserId, 0, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The Parcel holds only the JCE byte array, so CREATOR must decode it with the same tags.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetServerUnixTimeReq> CREATOR = new Parcelable.Creator<GetServerUnixTimeReq>() {
		@Override
		public GetServerUnixTimeReq createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// warp points the stream at the bytes, then a fresh instance fills itself through
			// readFrom.
			is.warp(data);

			GetServerUnixTimeReq result = new GetServerUnixTimeReq();
			result.readFrom(is);
			return result;
		}

		@Override
		public GetServerUnixTimeReq[] newArray(int size) {
			return new GetServerUnixTimeReq[size];
		}
	};
}
