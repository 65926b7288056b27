/*
 * Carries a reply made of a common ExtCommonResponse header and an IncrementalUpdateSource, and
 * both are optional. writeTo encodes them as JCE tags 0 and 1, and readFrom decodes the same two
 * tags. The Parcelable members reuse that pair, so an Android Parcel holds a single byte array of
 * the JCE encoding. Both fields start null and stay null until a setter or readFrom fills them.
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

public class GetIncrementalUpdateSourceResp extends JceStruct implements Parcelable, Cloneable {
	public ExtCommonResponse response = null;
	public IncrementalUpdateSource incrementalUpdateSource = null;

	/**
	 * Runs each field's declared null through its setter, so a new instance has both fields null
	 * until readFrom or the setters fill them.
	 */
	public GetIncrementalUpdateSourceResp() {
		this.setResponse(this.response);
		this.setIncrementalUpdateSource(this.incrementalUpdateSource);
	}

	public void setResponse(ExtCommonResponse response) {
		this.response = response;
	}

	public void setIncrementalUpdateSource(
			IncrementalUpdateSource incrementalUpdateSource) {
		this.incrementalUpdateSource = incrementalUpdateSource;
	}

	/**
	 * Only an object of exactly this class can be equal, and then only when both fields match
	 * under JceUtil.equals, so a subclass instance never compares equal.
	 */
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass())) {
			return false;
		}
		GetIncrementalUpdateSourceResp localGetIncrementalUpdateSourceResp = (GetIncrementalUpdateSourceResp) paramObject;
		return (JceUtil.equals(this.response,
				localGetIncrementalUpdateSourceResp.response))
				&& (JceUtil
						.equals(
								this.incrementalUpdateSource,
								localGetIncrementalUpdateSourceResp.incrementalUpdateSource));
	}

	/**
	 * Folds the JceUtil hash of each field through Arrays.hashCode, using the same two fields as
	 * equals so that equal objects hash alike.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.response),
				JceUtil.hashCode(this.incrementalUpdateSource) });
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the same response and
	 * incrementalUpdateSource objects as the original.
	 */
	public Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert (false);
		}
		return localObject;
	}

	/**
	 * A null field is skipped and its tag is absent from the output, which is why readFrom reads
	 * both tags as not required.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		if (this.response != null) {
			paramJceOutputStream.write(this.response, 0);
		}
		if (this.incrementalUpdateSource != null) {
			paramJceOutputStream.write(this.incrementalUpdateSource, 1);
		}
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		// The static sample objects are built on the first read and shared by every instance; they
		// give the stream the struct type expected at tag 0 and tag 1.
		if (defaultResponse == null) {
			defaultResponse = new ExtCommonResponse();
		}

		setResponse((ExtCommonResponse) paramJceInputStream.read(
				defaultResponse, 0, false));
		if (defaultIncrementalUpdateSource == null) {
			defaultIncrementalUpdateSource = new IncrementalUpdateSource();
		}

		setIncrementalUpdateSource((IncrementalUpdateSource) paramJceInputStream
				.read(defaultIncrementalUpdateSource, 1, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.response, "response");
		localJceDisplayer.display(this.incrementalUpdateSource,
				"incrementalUpdateSource");
	}

	public static final Parcelable.Creator<GetIncrementalUpdateSourceResp> CREATOR = new Parcelable.Creator<GetIncrementalUpdateSourceResp>() {
		public GetIncrementalUpdateSourceResp createFromParcel(
				Parcel paramAnonymousParcel) {
			return parseFromParcel(paramAnonymousParcel);
		}

		public GetIncrementalUpdateSourceResp[] newArray(int paramAnonymousInt) {
			return createArray(paramAnonymousInt);
		}

		// Takes the byte array that writeToParcel stored, wraps it in a JceInputStream and decodes
		// it into a fresh instance, so both sides must keep this single byte-array layout.
		public GetIncrementalUpdateSourceResp parseFromParcel(
				Parcel paramAnonymousParcel) {
			byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			GetIncrementalUpdateSourceResp localGetIncrementalUpdateSourceResp = new GetIncrementalUpdateSourceResp();
			localGetIncrementalUpdateSourceResp.readFrom(localJceInputStream);
			return localGetIncrementalUpdateSourceResp;
		}

		public GetIncrementalUpdateSourceResp[] createArray(int paramAnonymousInt) {
			return new GetIncrementalUpdateSourceResp[paramAnonymousInt];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes this object with writeTo and stores the result as one byte array; the flags argument
	 * is not used.
	 */
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		byte[] arrayOfByte = localJceOutputStream.toByteArray();
		paramParcel.writeByteArray(arrayOfByte);
	}

	static ExtCommonResponse defaultResponse;
	static IncrementalUpdateSource defaultIncrementalUpdateSource;
}
