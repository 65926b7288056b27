/*
 * Holds the reply to an unsubscribe: a Subscriber at Jce tag 0, an Activity at tag 1 and an int
 * flag at tag 3. writeTo and readFrom use the same tag numbers, and tag 2 is never written or
 * read. The parcel methods wrap those same Jce bytes. equals, hashCode and display all cover the
 * three fields in declaration order.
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

public class UnsubscribeResp extends JceStruct implements Parcelable, Cloneable {
	public Subscriber tFrom = null;
	public Activity tTo = null;
	public int iFlag = 0;

	public UnsubscribeResp() {
		setTFrom(tFrom);
		setTTo(tTo);
		setIFlag(iFlag);
	}

	public void setTFrom(Subscriber tFrom) {
		this.tFrom = tFrom;
	}

	public void setTTo(Activity tTo) {
		this.tTo = tTo;
	}

	public void setIFlag(int iFlag) {
		this.iFlag = iFlag;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UnsubscribeResp other = (UnsubscribeResp)obj;
		return (JceUtil.equals(tFrom, other.tFrom) && JceUtil.equals(tTo, other.tTo) && JceUtil.equals(iFlag, other.iFlag));
	}

	@Override
	public int hashCode() {
		int hexResults[] = { 
			JceUtil.hashCode(tFrom),
			JceUtil.hashCode(tTo),
			JceUtil.hashCode(iFlag),
		};
		return Arrays.hashCode(hexResults);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// super.clone gives a shallow copy, so tFrom and tTo are shared with the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tFrom) {
			_os.write(tFrom, 0);
		}
		if (null != tTo) {
			_os.write(tTo, 1);
		}
		// The flag is always written, even when it is 0, and it goes under tag 3, not tag 2.
		_os.write(iFlag, 3);
	}


	@Override
	public void readFrom(JceInputStream _is) {
		if (null == defaultTFrom) {
			defaultTFrom = new Subscriber();
		}
		setTFrom((Subscriber)_is.read(defaultTFrom, 0, false));
		if (null == defaultTTo) {
			defaultTTo = new Activity();
		}
		setTTo((Activity)_is.read(defaultTTo, 1, false));
		// Passing the current iFlag as the fallback keeps 0 on a fresh instance when tag 3 is
		// absent.
		setIFlag(_is.read(iFlag, 3, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tFrom, "tFrom");
		_ds.display(tTo, "tTo");
		_ds.display(iFlag, "iFlag");
	}


	public static final Parcelable.Creator<UnsubscribeResp> CREATOR = new Parcelable.Creator<UnsubscribeResp>() {
		@Override
		public UnsubscribeResp createFromParcel(Parcel p) {
			// A new object is always built, so its fields come only from the bytes, with defaults
			// for any missing tag.
			byte[] bs = p.createByteArray();
			JceInputStream jceInput = new JceInputStream();
			jceInput.warp(bs);
			UnsubscribeResp ret = new UnsubscribeResp();
			ret.readFrom(jceInput);
			return ret;
		}

		@Override
		public UnsubscribeResp[] newArray(int size) {
			return new UnsubscribeResp[size];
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

	static Subscriber defaultTFrom = null;
	static Activity defaultTTo = null;
}
