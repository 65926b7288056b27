/*
 * Carries a request made of a UserId, a numeric uid and a list of string identifiers, and converts
 * it to and from JCE bytes under tags 0, 1 and 2. writeToParcel and the CREATOR pass the same JCE
 * encoding through an Android Parcel as one byte array. readFrom depends on two static prototypes,
 * shared by all instances, that describe the types to decode.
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

public class GetAnchorExtFeeChangeListReq extends JceStruct implements
		Parcelable, Cloneable {

	public UserId tId = null;

	public long uid = 0L;

	public ArrayList<String> extUuids = null;

	/**
	 * Starts with tId and extUuids null and uid zero.
	 */
	public GetAnchorExtFeeChangeListReq() {
		setTId(this.tId);
		setUid(this.uid);
		setExtUuids(this.extUuids);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setExtUuids(ArrayList<String> extUuids) {
		this.extUuids = extUuids;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetAnchorExtFeeChangeListReq that = (GetAnchorExtFeeChangeListReq) o;
		// uid goes through JceUtil.equals like the object fields, so all three are compared by
		// value.
		return (JceUtil.equals(this.tId, that.tId)
				&& JceUtil.equals(this.uid, that.uid) && JceUtil.equals(
				this.extUuids, that.extUuids));
	}

	public int hashCode() {
		// The three field hashes are combined with Arrays.hashCode, giving 31*(31*(31+h0)+h1)+h2
		// for hashes h0, h1 and h2.
		int hash [] = new int [] { JceUtil.hashCode(tId), JceUtil.hashCode(uid),
				JceUtil.hashCode(extUuids) };
		return Arrays .hashCode(hash);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(tId, 0);
		}
		// uid is a primitive, so it is always written, even when it is zero. Only the two object
		// fields can be left out.
		_os.write(uid, 1);
		if (this.extUuids != null) {
			_os.write(extUuids, 2);
		}
	}

	/**
	 * Prototype UserId that tells the stream which struct type tag 0 holds.
	 */
	static UserId defaultTId;

	/**
	 * Prototype list for tag 2. Its one empty-string element only marks the element type as
	 * String.
	 */
	static ArrayList<String> defaultExtUuids;

	public void readFrom(JceInputStream _is) {
		if (defaultTId == null) {
			defaultTId = new UserId();
		}
		setTId((UserId) _is.read(defaultTId, 0, false));
		// The current uid is passed as the default value for tag 1.
		setUid(_is.read(uid, 1, false));
		if (defaultExtUuids == null) {
			defaultExtUuids = new ArrayList<String>();
			defaultExtUuids.add("");
		}
		setExtUuids((ArrayList<String>) _is.read(defaultExtUuids, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(uid, "uid");
		_ds.display(extUuids, "extUuids");
	}

	/**
	 * The Parcel carries only the JCE bytes; flags plays no part.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetAnchorExtFeeChangeListReq> CREATOR = new Parcelable.Creator<GetAnchorExtFeeChangeListReq>() {
		public GetAnchorExtFeeChangeListReq createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public GetAnchorExtFeeChangeListReq[] newArray(int size) {
			return newTypedArray(size);
		}

		// Decodes the byte array that writeToParcel wrote into a new request.
		public GetAnchorExtFeeChangeListReq readFromParcel(Parcel source) {
			byte[] array = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(array);
			GetAnchorExtFeeChangeListReq cls = new GetAnchorExtFeeChangeListReq();
			cls.readFrom(_is);
			return cls;
		}

		public GetAnchorExtFeeChangeListReq[] newTypedArray(int size) {
			return new GetAnchorExtFeeChangeListReq[size];
		}
	};
}
