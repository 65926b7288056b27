/*
 * Holds an unsubscribe request made of three nested Jce structs: a UserId at tag 0, a Subscriber
 * at tag 1 and an Activity at tag 2. Any of them may be null, in which case writeTo omits its tag.
 * readFrom decodes each tag with a lazily built static prototype of the matching type. The
 * Parcelable methods carry the same Jce bytes inside a parcel, so a parcel round trip matches a
 * stream round trip.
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

public class UnsubscribeReq extends JceStruct implements Parcelable, Cloneable {
	public UserId tId = null;
	public Subscriber tFrom = null;
	public Activity tTo = null;

	public UnsubscribeReq() {
		setTId(tId);
		setTFrom(tFrom);
		setTTo(tTo);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setTFrom(Subscriber tFrom) {
		this.tFrom = tFrom;
	}

	public void setTTo(Activity tTo) {
		this.tTo = tTo;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UnsubscribeReq other = (UnsubscribeReq)obj;
		// Equality needs the exact same class and all three fields equal by JceUtil. hashCode is
		// built from the same three fields in the same order.
		return (JceUtil.equals(tId, other.tId) && JceUtil.equals(tFrom, other.tFrom) && JceUtil.equals(tTo, other.tTo));
	}

	@Override
	public int hashCode() {
		int hexResults[] = { 
			JceUtil.hashCode(tId),
			JceUtil.hashCode(tFrom),
			JceUtil.hashCode(tTo),
		};
		return Arrays.hashCode(hexResults);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The copy is shallow: tId, tFrom and tTo are shared with the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags are written in rising order 0, 1, 2, the same order in which readFrom reads them.
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != tFrom) {
			_os.write(tFrom, 1);
		}
		if (null != tTo) {
			_os.write(tTo, 2);
		}
	}


	@Override
	public void readFrom(JceInputStream _is) {
		// Each prototype is created only on the first call and then reused by all instances. It
		// only gives the stream the struct type for that tag.
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		setTId((UserId)_is.read(defaultTId, 0, false));
		if (null == defaultTFrom) {
			defaultTFrom = new Subscriber();
		}
		setTFrom((Subscriber)_is.read(defaultTFrom, 1, false));
		if (null == defaultTTo) {
			defaultTTo = new Activity();
		}
		setTTo((Activity)_is.read(defaultTTo, 2, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(tFrom, "tFrom");
		_ds.display(tTo, "tTo");
	}


	public static final Parcelable.Creator<UnsubscribeReq> CREATOR = new Parcelable.Creator<UnsubscribeReq>() {
		@Override
		public UnsubscribeReq createFromParcel(Parcel p) {
			byte[] bs = p.createByteArray();
			JceInputStream jceInput = new JceInputStream();
			jceInput.warp(bs);
			UnsubscribeReq ret = new UnsubscribeReq();
			ret.readFrom(jceInput);
			return ret;
		}

		@Override
		public UnsubscribeReq[] newArray(int size) {
			return new UnsubscribeReq[size];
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

	static UserId defaultTId = null;
	static Subscriber defaultTFrom = null;
	static Activity defaultTTo = null;
}
