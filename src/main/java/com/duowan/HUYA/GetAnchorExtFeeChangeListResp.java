/*
 * Carries a reply made of an ExtCommonResponse and a map from string keys to integer values, and
 * converts it to and from JCE bytes under tags 0 and 1. Parcel transport sends that same encoding
 * as one byte array, which the CREATOR decodes into a new instance. readFrom first builds shared
 * static prototypes, so any later decode can reuse them.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetAnchorExtFeeChangeListResp extends JceStruct implements
		Parcelable, Cloneable {

	public ExtCommonResponse response = null;

	public Map<String, Integer> feeStatus = null;

	/**
	 * Both fields start null.
	 */
	public GetAnchorExtFeeChangeListResp() {
		setResponse(this.response);
		setFeeStatus(this.feeStatus);
	}

	public void setResponse(ExtCommonResponse response) {
		this.response = response;
	}

	public void setFeeStatus(Map<String, Integer> feeStatus) {
		this.feeStatus = feeStatus;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetAnchorExtFeeChangeListResp that = (GetAnchorExtFeeChangeListResp) o;
		// Both fields are compared by value through JceUtil.equals.
		return (JceUtil.equals(this.response, that.response) && JceUtil
				.equals(this.feeStatus, that.feeStatus));
	}

	/**
	 * Arrays.hashCode gives 31*(31+h0)+h1 for field hashes h0 and h1, the same fields that equals
	 * compares.
	 */
	public int hashCode() {
		int hash [] = new int [] { JceUtil.hashCode(response),
				JceUtil.hashCode(feeStatus) };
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
		// Either field is skipped when it is null, so the stream may hold neither tag.
		if (this.response != null) {
			_os.write(response, 0);
		}
		if (this.feeStatus != null) {
			_os.write(feeStatus, 1);
		}
	}

	/**
	 * Prototype struct for tag 0, shared by all instances and created on the first readFrom.
	 */
	static ExtCommonResponse defaultResponse;

	/**
	 * Prototype map for tag 1. Its one entry exists only so the stream can see the key type,
	 * String, and the value type, Integer.
	 */
	static Map<String, Integer> defaultFeeStatus;

	public void readFrom(JceInputStream _is) {
		if (defaultResponse == null) {
			defaultResponse = new ExtCommonResponse();
		}
		setResponse((ExtCommonResponse) _is.read(defaultResponse, 0, false));
		if (defaultFeeStatus == null) {
			defaultFeeStatus = new HashMap<String, Integer>();
			Integer tempInteger = 0;
			defaultFeeStatus.put("", tempInteger);
		}
		// The prototype gives the types only, and what comes back is assigned to feeStatus.
		setFeeStatus((Map<String, Integer>) _is.read(defaultFeeStatus, 1,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(response, "response");
		_ds.display(feeStatus, "feeStatus");
	}

	/**
	 * flags is ignored. The whole reply goes into the Parcel as one JCE-encoded byte array.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetAnchorExtFeeChangeListResp> CREATOR = new Parcelable.Creator<GetAnchorExtFeeChangeListResp>() {
		public GetAnchorExtFeeChangeListResp createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public GetAnchorExtFeeChangeListResp[] newArray(int size) {
			return newTypedArray(size);
		}

		// Reverses writeToParcel by reading one byte array and decoding it into a fresh reply.
		public GetAnchorExtFeeChangeListResp readFromParcel(Parcel source) {
			byte[] array = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(array);
			GetAnchorExtFeeChangeListResp cls = new GetAnchorExtFeeChangeListResp();
			cls.readFrom(_is);
			return cls;
		}

		public GetAnchorExtFeeChangeListResp[] newTypedArray(int size) {
			return new GetAnchorExtFeeChangeListResp[size];
		}
	};
}
