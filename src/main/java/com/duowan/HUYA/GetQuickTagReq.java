/*
 * Holds one UserId at Jce tag 0, for use as a request body. The same encoding serves the network
 * path (writeTo and readFrom) and the Android Parcel path. writeToParcel packs the Jce bytes into
 * a byte array, and CREATOR unpacks them into a new instance through readFrom.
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

public class GetQuickTagReq extends JceStruct implements Parcelable ,Cloneable{

	/**
	 * Created on the first readFrom and shared by every instance; it is passed to the stream only
	 * as the template for decoding the struct at tag 0.
	 */
	static UserId defaultTId;

	public UserId tId = null;
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public GetQuickTagReq() {
		setTId(this.tId);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetQuickTagReq that = (GetQuickTagReq) o;
		return JceUtil.equals(tId, that.tId);
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId)});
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
		// When tId is null, tag 0 is not written, so the encoded request can be empty.
		if (null != this.tId) {
			_os.write(tId, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		// The tag read here must match the tag written in writeTo; if the two drift apart, the
		// user id never reaches the decoded copy.
		setTId((UserId)_is.read(defaultTId, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	@Override
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		// The whole struct goes into the parcel as a single byte array, which createByteArray in
		// CREATOR reads back.
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetQuickTagReq> CREATOR = new Creator(){
		public Object createFromParcel(Parcel _is) {
			return readFromParcel(_is);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}

		// The order matters: wrap the bytes, build an empty request, then let readFrom fill it.
		public GetQuickTagReq readFromParcel(Parcel _is) {
			final byte[] tmpBytes = _is.createByteArray();
			JceInputStream _iis = new JceInputStream();
			_iis.warp(tmpBytes);
			GetQuickTagReq _ret = new GetQuickTagReq();
			_ret.readFrom(_iis);
			return _ret;
		}

		public GetQuickTagReq[] createArray(int size) {
			return new GetQuickTagReq[size];
		}

	};


}
