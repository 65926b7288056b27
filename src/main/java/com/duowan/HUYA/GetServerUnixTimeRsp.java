/*
 * Carries one long under JCE tag 0, which its field note describes as a millisecond server
 * timestamp. writeTo and readFrom use that tag on the wire. The Parcel path reuses the same JCE
 * bytes, so both forms stay in step.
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
 * 客户端获取服务器时间——回执
 */
public class GetServerUnixTimeRsp extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 服务器时间戳(UNIX时间戳,单位:毫秒)
	 */
	public long lMsTimeStamp = 0L;

	public GetServerUnixTimeRsp() {
		// A new response starts at 0L until a read or the setter replaces it.
		setLMsTimeStamp(lMsTimeStamp);
	}

	public void setLMsTimeStamp(long lMsTimeStamp) {
		this.lMsTimeStamp = lMsTimeStamp;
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
		GetServerUnixTimeRsp obj = (GetServerUnixTimeRsp) other;
		// Compared and hashed by lMsTimeStamp alone. For example, two responses both holding 1000L
		// are equal and give the same hashCode.
		return (
			JceUtil.equals(lMsTimeStamp, obj.lMsTimeStamp) 		);
	}

	@Override
	public int hashCode(){
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(lMsTimeStamp)	});
	}

	@Override
	public Object clone(){
		Object o = null;
		try {
			// A copy made through super.clone() keeps the same timestamp value.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Being primitive, the value is always written, even when it is 0, unlike the nullable
		// fields in the request structs.
		_os.write(lMsTimeStamp, 0);

	}

	@Override
	public void readFrom(JceInputStream _is) {

		// The current value, 0L on a fresh object, is passed as the default for tag 0, which is
		// not required.
		setLMsTimeStamp(_is.read(lMsTimeStamp, 0, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lMsTimeStamp, "lMsTimeStamp");
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The Parcel form is just the JCE encoding, read back by CREATOR below.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetServerUnixTimeRsp> CREATOR = new Parcelable.Creator<GetServerUnixTimeRsp>() {
		@Override
		public GetServerUnixTimeRsp createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// A new instance is decoded from the wrapped bytes through readFrom.
			is.warp(data);

			GetServerUnixTimeRsp result = new GetServerUnixTimeRsp();
			result.readFrom(is);
			return result;
		}

		@Override
		public GetServerUnixTimeRsp[] newArray(int size) {
			return new GetServerUnixTimeRsp[size];
		}
	};
}
