/*
 * Carries iCode, sMsg, an optional CGSignAward, iSignNo and lLastSignTime, encoded as JCE tags 0
 * to 4 in field order. readFrom reads the same tags back that writeTo emits. writeToParcel and
 * CREATOR wrap that JCE encoding in a single Parcel byte array, so both directions depend on the
 * tag numbers staying in step.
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
 * 签到授奖回复
 */
public class CGSignRsp extends JceStruct implements Parcelable ,Cloneable {

	public int iCode = 0;// 返回码
	public String sMsg = "";
	public CGSignAward tAward = null;// 授奖信息
	public int iSignNo = 0;
	public long lLastSignTime = 0;

	public CGSignRsp() {
		// Passes each field's initializer value back through its setter, leaving iCode 0, sMsg
		// empty and tAward null.
		this.setICode(iCode);
		this.setSMsg(sMsg);
		this.setTAward(tAward);
		this.setISignNo(iSignNo);
		this.setLLastSignTime(lLastSignTime);
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	public void setTAward(CGSignAward tAward) {
		this.tAward = tAward;
	}

	public void setISignNo(int iSignNo) {
		this.iSignNo = iSignNo;
	}

	public void setLLastSignTime(long lLastSignTime) {
		this.lLastSignTime = lLastSignTime;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CGSignRsp t = (CGSignRsp) o;
		// All five fields take part here and in hashCode, which keeps the two consistent.
		return (JceUtil.equals(iCode, t.iCode)
				&& JceUtil.equals(sMsg, t.sMsg) && JceUtil.equals(tAward, t.tAward)
				&& JceUtil.equals(iSignNo, t.iSignNo) && JceUtil.equals(
				lLastSignTime, t.lLastSignTime));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { 
				JceUtil.hashCode(iCode), JceUtil.hashCode(sMsg),
				JceUtil.hashCode(tAward),JceUtil.hashCode(iSignNo),JceUtil.hashCode(lLastSignTime)
				});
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
		_os.write(iCode, 0);
		// Null objects are skipped: with sMsg and tAward both null, only tags 0, 3 and 4 are
		// written.
		if (sMsg != null) {
			_os.write(sMsg, 1);
		}
		if (tAward != null) {
			_os.write(tAward, 2);
		}
		_os.write(iSignNo, 3);
		_os.write(lLastSignTime, 4);
	}

	/**
	 * Created on the first readFrom and then shared by all instances; it gives the tag 2 read a
	 * CGSignAward instance of the type to decode.
	 */
	static CGSignAward defaultAward;

	public void readFrom(JceInputStream _is) {
		setICode(_is.read(iCode, 0, false));
		setSMsg(_is.readString(1, false));

		if (defaultAward == null) {
			defaultAward = new CGSignAward();
		}

		setTAward((CGSignAward) _is.read(defaultAward, 2, false));

		setISignNo(_is.read(iSignNo, 3, false));
		setLLastSignTime(_is.read(lLastSignTime, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sMsg, "sMsg");
		_ds.display(tAward, "tAward");
		_ds.display(iSignNo, "iSignNo");
		_ds.display(lLastSignTime, "lLastSignTime");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CGSignRsp> CREATOR = new Parcelable.Creator<CGSignRsp>() {

		@Override
		public CGSignRsp createFromParcel(Parcel source) {
			JceInputStream _is = null;
			CGSignRsp _t = null;

			// createByteArray reads back the array that writeToParcel stored, and readFrom then
			// decodes it into a fresh instance.
			byte[] _bs = source.createByteArray();

			_is = new JceInputStream();
			_is.warp(_bs);
			_t = new CGSignRsp();
			_t.readFrom(_is);

			return _t;
		}

		@Override
		public CGSignRsp[] newArray(int size) {
			return new CGSignRsp[size];
		}

	};
}
