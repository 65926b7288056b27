/*
 * Carries a push-privilege report made of a user id, an int privilege value and a list of
 * per-token results, encoded both as a JCE struct and as an Android Parcel. writeTo and readFrom
 * use tags 0, 1 and 3 for the three fields, so a peer must use the same tags, and tag 2 is left
 * unused. The Parcel path writes the fields one by one in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportPushPrivilegeReq extends JceStruct implements Cloneable, Parcelable {

	public BizUserId tId = null;
	public int iPrivilege = 0;
	/**
	 * The element type matches the prototype element that readFrom supplies for tag 3, and the
	 * same type is built through ReportTokenResult.CREATOR when unparceling.
	 */
	public ArrayList<ReportTokenResult> vTokenResult = null;

	public ReportPushPrivilegeReq() {
		setTId(tId);
		setIPrivilege(iPrivilege);
		setVTokenResult(vTokenResult);
	}

	public void setTId(BizUserId tId) {
		this.tId = tId;
	}

	public void setIPrivilege(int iPrivilege) {
		this.iPrivilege = iPrivilege;
	}

	public void setVTokenResult(ArrayList<ReportTokenResult> vTokenResult) {
		this.vTokenResult = vTokenResult;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null fields are skipped rather than written, so the encoding of a null field simply
		// lacks its tag; iPrivilege is always written.
		if (tId != null) {
			_os.write(tId, 0);
		}
		_os.write(iPrivilege, 1);
		if (vTokenResult != null) {
			_os.write(vTokenResult, 3);
		}

	}

	/**
	 * These static prototypes are shared by all instances and created lazily on the first readFrom
	 * call; they tell the stream which type to decode for tags 0 and 3.
	 */
	public static BizUserId defaultTId = null;

	public static ArrayList<ReportTokenResult> defaultVTokenResult = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (defaultTId == null) {
			defaultTId = new BizUserId();
		}
		setTId((BizUserId) _is.read(defaultTId, 0, false));
		// The current value is passed as the default, so on a fresh instance a missing tag 1
		// leaves iPrivilege at 0.
		setIPrivilege(_is.read(iPrivilege, 1, false));
		// The list prototype needs one element so that the decoder knows the element type; an
		// empty list would carry none.
		if (defaultVTokenResult == null) {
			defaultVTokenResult = new ArrayList<ReportTokenResult>();
			ReportTokenResult result = new ReportTokenResult();
			defaultVTokenResult.add(result);
		}
		setVTokenResult((ArrayList<ReportTokenResult>) _is.read(
				defaultVTokenResult, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iPrivilege, "iPrivilege");
		_ds.display(vTokenResult, "vTokenResult");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || ReportPushPrivilegeReq.class != o.getClass())
			return false;
		ReportPushPrivilegeReq t = (ReportPushPrivilegeReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(iPrivilege, t.iPrivilege))
				&& (JceUtil.equals(vTokenResult, t.vTokenResult));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(iPrivilege), JceUtil.hashCode(vTokenResult) });
	}

	@Override
	public Object clone() {
		// Object.clone makes a shallow copy, so tId and vTokenResult stay shared with the
		// original; null is returned only if the exception is caught.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Reads in the order that writeToParcel writes: a parcelable id, an int, then a typed list
	 * built through ReportTokenResult.CREATOR.
	 */
	public ReportPushPrivilegeReq(Parcel source) {
		tId = source.readParcelable(BizUserId.class.getClassLoader());
		iPrivilege = source.readInt();
		vTokenResult = source
				.createTypedArrayList(ReportTokenResult.CREATOR);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(tId, flags);
		dest.writeInt(iPrivilege);
		dest.writeTypedList(vTokenResult);
	}

	public static final Creator<ReportPushPrivilegeReq> CREATOR = new Creator<ReportPushPrivilegeReq>() {
		public ReportPushPrivilegeReq createFromParcel(Parcel source) {
			return new ReportPushPrivilegeReq(source);
		}

		public ReportPushPrivilegeReq[] newArray(int size) {
			return new ReportPushPrivilegeReq[size];
		}
	};
}
