/*
 * Carries a list of PhonePushConf entries as Jce tag 0, encoded by writeTo and decoded by
 * readFrom. It can also travel between Android components as a Parcelable. writeToParcel stores
 * the Jce encoding as one byte array, and CREATOR reverses it by wrapping those bytes in a
 * JceInputStream and calling readFrom on a fresh instance, so both transports share one wire
 * format.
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

/**
 * 获取所有配置信息的push消息的返回
 */
public class GetPushConfRsp extends JceStruct implements Parcelable ,Cloneable{

	/**
	 * Shared by all instances and built on the first readFrom call; its single placeholder element
	 * only tells the stream which element type to decode for tag 0.
	 */
	static ArrayList<PhonePushConf> defaultVConfs;

	public ArrayList<PhonePushConf> vConfs = null;
	public void setVConfs(ArrayList<PhonePushConf> vConfs) {
		this.vConfs = vConfs;
	}
	/**
	 * Each setter is handed the field's own initial value, so a new instance still has vConfs
	 * null.
	 */
	public GetPushConfRsp() {
		setVConfs(this.vConfs);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetPushConfRsp that = (GetPushConfRsp) o;
		return JceUtil.equals(vConfs, that.vConfs);
	}

	public int hashCode() {
		// Hashes the same field that equals compares, so equal responses get equal hash codes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(vConfs)});
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies the field reference, so the clone and the original share one
			// list.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		// A null list is left out of the encoding altogether instead of being written as an empty
		// list.
		if (null != this.vConfs) {
			_os.write(vConfs, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultVConfs) {
			defaultVConfs = new ArrayList<PhonePushConf>();
			PhonePushConf tmpInfo = new PhonePushConf();
			defaultVConfs.add(tmpInfo);
		}
		setVConfs((ArrayList<PhonePushConf>)_is.read(defaultVConfs, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vConfs, "vConfs");
	}

	@Override
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetPushConfRsp> CREATOR = new Creator(){
		public Object createFromParcel(Parcel _is) {
			return readFromParcel(_is);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}

		public GetPushConfRsp readFromParcel(Parcel _is) {
			final byte[] tmpBytes = _is.createByteArray();
			JceInputStream _iis = new JceInputStream();
			_iis.warp(tmpBytes);
			GetPushConfRsp _ret = new GetPushConfRsp();
			_ret.readFrom(_iis);
			return _ret;
		}

		public GetPushConfRsp[] createArray(int size) {
			return new GetPushConfRsp[size];
		}

	};


}
