/*
 * Holds a request carrying a UserId and a list of PhonePushConf entries, and converts it to and
 * from the Jce tagged format so it can also cross Android Parcel boundaries. writeTo emits tId
 * under tag 0 and vConfs under tag 1, skipping either when null, and readFrom reads the same tags
 * back as optional fields. writeToParcel stores the whole Jce encoding as one byte array, and
 * CREATOR reverses this by wrapping those bytes in a JceInputStream and calling readFrom on a
 * fresh instance.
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
 * 推送设置修改请求
 */
public class UpdatePushConfReq extends JceStruct implements Parcelable,Cloneable{

	/**
	 * Shared prototypes, built lazily on the first readFrom, that tell the input stream which type
	 * to decode for each tag.
	 */
	static UserId defaultTId;
	static ArrayList<PhonePushConf> defaultVConfs;

	public UserId tId = null;
	public ArrayList<PhonePushConf> vConfs = null;

	public UpdatePushConfReq() {
		// Both fields are still null at this point, so a new request starts empty.
		setTId(tId);
		setVConfs(vConfs);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setVConfs(ArrayList<PhonePushConf> vConfs) {
		this.vConfs = vConfs;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UpdatePushConfReq t = (UpdatePushConfReq) o;
		return (JceUtil.equals(this.tId, t.tId)
				&& JceUtil.equals(this.vConfs, t.vConfs));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId),
				JceUtil.hashCode(this.vConfs) });
	}

	public Object clone() {
		Object o = null;
		try {
			// super.clone is shallow, so the copy shares the same tId object and vConfs list with
			// this one.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		if (this.vConfs != null) {
			_os.write(this.vConfs, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		// The false flag marks tag 0 as optional, so a missing tId does not make the read fail.
		this.setTId((UserId) _is.read(defaultTId, 0, false));
		if (null == defaultVConfs) {
			defaultVConfs = new ArrayList<PhonePushConf>();
			// The single element tells the reader the list's element type, which it needs to
			// decode the list contents.
			PhonePushConf tmp = new PhonePushConf();
			defaultVConfs.add(tmp);
		}
		this.setVConfs((ArrayList<PhonePushConf>) _is.read(defaultVConfs, 1,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(vConfs, "vConfs");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The parcel holds only this byte array, so decodeParcel must read it back with
		// createByteArray.
		out.writeByteArray(os.toByteArray());
	}

	public static final Creator<UpdatePushConfReq> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			return decodeParcel(source);
		}

		@Override
		public Object[] newArray(int size) {
			return createArray(size);
		}

		public UpdatePushConfReq decodeParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			UpdatePushConfReq arr = new UpdatePushConfReq();
			arr.readFrom(is);
			return arr;
		}
		
		public UpdatePushConfReq[] createArray(int size) {
			return new UpdatePushConfReq[size];
		}
	};

}
