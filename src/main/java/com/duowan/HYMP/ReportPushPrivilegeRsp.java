/*
 * Holds a single message string as JCE tag 0. It parcels that string by embedding its JCE encoding
 * as a byte array rather than writing the field directly. writeToParcel encodes with writeTo and
 * the private Parcel constructor decodes the same bytes with readFrom, so both paths depend on tag
 * 0.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportPushPrivilegeRsp extends JceStruct implements Cloneable,
		Parcelable {

	public String sMessage = "";

	public ReportPushPrivilegeRsp() {
		setSMessage(sMessage);
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null message is left out of the encoding, so the byte array sent through a Parcel then
		// holds no tag 0 at all.
		if (sMessage != null) {
			_os.write(sMessage, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setSMessage(_is.readString(0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || ReportPushPrivilegeRsp.class != o.getClass())
			return false;
		ReportPushPrivilegeRsp t = (ReportPushPrivilegeRsp) o;
		return (JceUtil.equals(sMessage, t.sMessage));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(sMessage) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * This constructor is reachable only through CREATOR; it wraps the parcelled byte array in a
	 * fresh JceInputStream and decodes it with readFrom.
	 */
	private ReportPushPrivilegeRsp(Parcel source) {
		byte[] temp = source.createByteArray();
		JceInputStream jis = new JceInputStream();
		jis.warp(temp);
		this.readFrom(jis);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Creator<ReportPushPrivilegeRsp> CREATOR = new Creator<ReportPushPrivilegeRsp>() {
		public ReportPushPrivilegeRsp createFromParcel(Parcel source) {
			return new ReportPushPrivilegeRsp(source);
		}

		public ReportPushPrivilegeRsp[] newArray(int size) {
			return new ReportPushPrivilegeRsp[size];
		}
	};
}
