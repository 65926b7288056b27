/*
 * Carries a UserId and a task id string, encoded as JCE tags 0 and 1. writeTo and readFrom must
 * agree on those tags. writeToParcel and CREATOR pass the object across a Parcel as its JCE bytes.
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

public class CGTaskAwardReq extends JceStruct implements Parcelable ,Cloneable {

	public UserId tId = null;
	public String sTaskId = "";

	public CGTaskAwardReq() {
		// Feeds the initializer values through the setters, so tId starts null and sTaskId empty.
		this.setTId(tId);
		this.setSTaskId(sTaskId);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setSTaskId(String sTaskId) {
		this.sTaskId = sTaskId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CGTaskAwardReq t = (CGTaskAwardReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(sTaskId,
				t.sTaskId));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(tId),
				JceUtil.hashCode(sTaskId)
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
		// Either field is left out when null; an instance built with only the default constructor
		// writes just tag 1, holding the empty task id.
		if (tId != null) {
			_os.write(tId, 0);
		}
		if (sTaskId != null) {
			_os.write(sTaskId, 1);
		}
	}

	/**
	 * Made on first use in readFrom and then shared by every instance, giving the tag 0 read a
	 * UserId to decode into.
	 */
	static UserId defaultUserId;

	public void readFrom(JceInputStream _is) {
		if (defaultUserId == null) {
			defaultUserId = new UserId();
		}

		setTId((UserId) _is.read(defaultUserId, 0, false));
		setSTaskId(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sTaskId, "sTaskId");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CGTaskAwardReq> CREATOR = new Parcelable.Creator<CGTaskAwardReq>() {

		@Override
		public CGTaskAwardReq createFromParcel(Parcel source) {
			JceInputStream _is = null;
			CGTaskAwardReq _t = null;

			// The parcel must hold the byte array that writeToParcel wrote for this type.
			byte[] _bs = source.createByteArray();

			_is = new JceInputStream();
			_is.warp(_bs);
			_t = new CGTaskAwardReq();
			_t.readFrom(_is);

			return _t;
		}

		@Override
		public CGTaskAwardReq[] newArray(int size) {
			return new CGTaskAwardReq[size];
		}

	};
}
