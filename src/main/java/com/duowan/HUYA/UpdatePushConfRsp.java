/*
 * Holds a reply carrying a list of PhonePushConf entries and converts it to and from the Jce
 * tagged format, with that encoding also carried through Android Parcels. The list is written
 * under tag 0 and omitted when null, and readFrom reads that tag back as optional. writeToParcel
 * stores the Jce bytes as a single array, and CREATOR rebuilds an instance by wrapping those bytes
 * and calling readFrom.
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
 * 推送方式修改回包
 * 
 */
public class UpdatePushConfRsp extends JceStruct implements Parcelable,Cloneable {

	/**
	 * Prototype list built on the first readFrom; its one element shows the reader which element
	 * type to decode.
	 */
	static ArrayList<PhonePushConf> defaultVConfs;

	public ArrayList<PhonePushConf> vConfs = null;

	public UpdatePushConfRsp() {
		setVConfs(vConfs);
	}

	public void setVConfs(ArrayList<PhonePushConf> vConfs) {
		this.vConfs = vConfs;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UpdatePushConfRsp t = (UpdatePushConfRsp) o;
		return (JceUtil.equals(this.vConfs, t.vConfs));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vConfs) });
	}

	public Object clone() {
		Object o = null;
		try {
			// The copy is shallow and shares the vConfs list with this object.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.vConfs != null) {
			_os.write(this.vConfs, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == defaultVConfs) {
			defaultVConfs = new ArrayList<PhonePushConf>();
			PhonePushConf tmp = new PhonePushConf();
			defaultVConfs.add(tmp);
		}
		this.setVConfs((ArrayList<PhonePushConf>) _is.read(defaultVConfs, 0,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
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
		// Only this one byte array goes into the parcel, matching what decodeParcel reads back.
		out.writeByteArray(os.toByteArray());
	}

	public static final Creator<UpdatePushConfRsp> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			return decodeParcel(source);
		}

		@Override
		public Object[] newArray(int size) {
			return createArray(size);
		}

		public UpdatePushConfRsp decodeParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			UpdatePushConfRsp arr = new UpdatePushConfRsp();
			arr.readFrom(is);
			return arr;
		}
		
		// The returned array holds size null slots for the Parcel framework to fill.
		public UpdatePushConfRsp[] createArray(int size) {
			return new UpdatePushConfRsp[size];
		}
	};
}
