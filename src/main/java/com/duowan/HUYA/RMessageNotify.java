/*
 * Carries a single live id as a JCE struct, written and read at tag 0 and passed through a Parcel
 * as the encoded JCE byte array.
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
 * Equality, hashing and display all depend on lLiveId alone, so two notifies for the same live id
 * are equal.
 */
public class RMessageNotify extends JceStruct implements Parcelable, Cloneable{
	/**
	 * 直播id
	 */
	public long lLiveId = 0;

	public RMessageNotify() {
		setLLiveId(this.lLiveId);
	}

	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()){
			return false;
		}
		RMessageNotify t = (RMessageNotify) o;
		return (JceUtil.equals(lLiveId, t.lLiveId));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lLiveId)});
	}

	@Override
	public Object clone(){
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The long is written unconditionally, so even a zero id occupies tag 0 in the stream.
		_os.write(lLiveId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is optional; when it is absent, the current value is kept, which is zero for a new
		// instance.
		setLLiveId(_is.read(lLiveId, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lLiveId, "lLiveId");
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		// The payload is one length-prefixed byte array, which createByteArray in parseFromParcel
		// reads back.
		_pc.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<RMessageNotify> CREATOR = new Parcelable.Creator<RMessageNotify>() {
		@Override
		public RMessageNotify createFromParcel(Parcel _pc) {
			return parseFromParcel(_pc);
		}

		@Override
		public RMessageNotify[] newArray(int size) {
			return new RMessageNotify[size];
		}

		public RMessageNotify parseFromParcel(Parcel _pc) {
			byte[] _bytes = _pc.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_bytes);
			RMessageNotify _t = new RMessageNotify();
			_t.readFrom(_jis);
			return _t;
		};
	};

	@Override
	public int describeContents() {
		return 0;
	}

}
