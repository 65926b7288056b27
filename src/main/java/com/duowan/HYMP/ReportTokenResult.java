/*
 * Describes the outcome for one token as a type code, a result code and a failure text, tagged 0,
 * 1 and 2 in JCE form. ReportPushPrivilegeReq uses it as the element type of its token list,
 * builds instances through CREATOR when unparceling, and uses a default instance as its decoding
 * prototype. Unlike the message response, it parcels its fields directly in a fixed order.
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

public class ReportTokenResult extends JceStruct implements Cloneable, Parcelable {

	public int iTokenType = 0;
	public int iResult = 0;
	public String sFailReason = "";

	public ReportTokenResult() {
		setITokenType(iTokenType);
		setIResult(iResult);
		setSFailReason(sFailReason);
	}

	public void setITokenType(int iTokenType) {
		this.iTokenType = iTokenType;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public void setSFailReason(String sFailReason) {
		this.sFailReason = sFailReason;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both ints are always written, even when they are zero; only the string is optional.
		_os.write(iTokenType, 0);
		_os.write(iResult, 1);
		if (sFailReason != null) {
			_os.write(sFailReason, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each int read passes the current field as its default, so on a fresh instance a missing
		// tag yields 0.
		setITokenType(_is.read(iTokenType, 0, false));
		setIResult(_is.read(iResult, 1, false));
		setSFailReason(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iTokenType, "iTokenType");
		_ds.display(iResult, "iResult");
		_ds.display(sFailReason, "sFailReason");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || ReportTokenResult.class != o.getClass())
			return false;
		ReportTokenResult t = (ReportTokenResult) o;
		return (JceUtil.equals(iTokenType, t.iTokenType))
				&& (JceUtil.equals(iResult, t.iResult))
				&& (JceUtil.equals(sFailReason, t.sFailReason));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iTokenType),
				JceUtil.hashCode(iResult), JceUtil.hashCode(sFailReason) });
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
	 * The field order must match writeToParcel, two ints followed by the string, which comes back
	 * null if null was written.
	 */
	public ReportTokenResult(Parcel source) {
		iTokenType = source.readInt();
		iResult = source.readInt();
		sFailReason = source.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(iTokenType);
		dest.writeInt(iResult);
		dest.writeString(sFailReason);
	}

	public static final Creator<ReportTokenResult> CREATOR = new Creator<ReportTokenResult>() {

		public ReportTokenResult createFromParcel(Parcel source) {
			return new ReportTokenResult(source);
		}

		public ReportTokenResult[] newArray(int size) {
			return new ReportTokenResult[size];
		}
	};
}
