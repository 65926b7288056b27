/*
 * Holds a list of CGSignDayInfo entries plus three numeric fields, and converts them to and from
 * the JCE tagged binary format. writeTo and readFrom share tags 0 to 3 in field order. The
 * Parcelable path reuses them by packing the JCE bytes into one Parcel byte array, so a change to
 * a tag or a type must be made in both methods.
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
 * 签到面板
 */
public class CGSignPanel extends JceStruct implements Parcelable ,Cloneable {

	public ArrayList<CGSignDayInfo> vSignInfo = null;// 所有天的签到信息
	public int iSignNo = 0;
	public long lLastSignTime = 0;// 最后签到时间
	public int iSignNoTotal = 0;// 累计签到数

	public CGSignPanel() {
		// Each setter receives the field's own initializer value, so a new instance keeps the
		// defaults: a null list and zero counters.
		this.setVSignInfo(vSignInfo);
		this.setISignNo(iSignNo);
		this.setLLastSignTime(lLastSignTime);
		this.setISignNoTotal(iSignNoTotal);
	}

	public void setVSignInfo(ArrayList<CGSignDayInfo> vSignInfo) {
		this.vSignInfo = vSignInfo;
	}

	public void setISignNo(int iSignNo) {
		this.iSignNo = iSignNo;
	}

	public void setLLastSignTime(long lLastSignTime) {
		this.lLastSignTime = lLastSignTime;
	}

	public void setISignNoTotal(int iSignNoTotal) {
		this.iSignNoTotal = iSignNoTotal;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CGSignPanel t = (CGSignPanel) o;
		// Compares all four fields through JceUtil, and hashCode hashes the same four, so equal
		// instances hash alike; the getClass check keeps a subclass instance from equaling this
		// class.
		return (JceUtil.equals(vSignInfo, t.vSignInfo)
				&& JceUtil.equals(iSignNo, t.iSignNo)
				&& JceUtil.equals(lLastSignTime, t.lLastSignTime) && JceUtil
					.equals(iSignNoTotal, t.iSignNoTotal));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(vSignInfo),
				JceUtil.hashCode(iSignNo),
				JceUtil.hashCode(lLastSignTime),
				JceUtil.hashCode(iSignNoTotal)
		});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// If super.clone throws while assertions are off, the method returns null.
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list is left out of the stream entirely, so a reader finds no tag 0.
		if (vSignInfo != null) {
			_os.write(vSignInfo, 0);
		}
		_os.write(iSignNo, 1);
		_os.write(lLastSignTime, 2);
		_os.write(iSignNoTotal, 3);
	}

	/**
	 * Built once, on the first readFrom, then shared by all instances; its single CGSignDayInfo
	 * gives the list read an element instance of the expected type.
	 */
	static ArrayList<CGSignDayInfo> defaultSignInfo;

	public void readFrom(JceInputStream _is) {
		if (defaultSignInfo == null) {
			defaultSignInfo = new ArrayList<CGSignDayInfo>();
			CGSignDayInfo tRe = new CGSignDayInfo();
			defaultSignInfo.add(tRe);
		}
		setVSignInfo((ArrayList<CGSignDayInfo>) _is.read(defaultSignInfo, 0,
				false));
		// The current field value is passed with each tag, and false marks the tag as not
		// required.
		setISignNo(_is.read(iSignNo, 1, false));
		setLLastSignTime(_is.read(lLastSignTime, 2, false));
		setISignNoTotal(_is.read(iSignNoTotal, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vSignInfo, "vSignInfo");
		_ds.display(iSignNo, "iSignNo");
		_ds.display(lLastSignTime, "lLastSignTime");
		_ds.display(iSignNoTotal, "iSignNoTotal");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CGSignPanel> CREATOR = new Parcelable.Creator<CGSignPanel>() {

		@Override
		public CGSignPanel createFromParcel(Parcel source) {
			JceInputStream _is = null;
			CGSignPanel _t = null;

			byte[] _bs = source.createByteArray();

			_is = new JceInputStream();
			_is.warp(_bs);
			_t = new CGSignPanel();
			_t.readFrom(_is);

			return _t;
		}

		@Override
		public CGSignPanel[] newArray(int size) {
			return new CGSignPanel[size];
		}

	};
}
