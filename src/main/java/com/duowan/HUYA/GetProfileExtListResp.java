/*
 * Holds the reply to a profile-extension list request, a common response struct plus a list of
 * ExtMain entries, and moves it through the JCE tagged format and Android parcels. Tag 0 carries
 * the response and tag 1 carries the list, and writeTo and readFrom must use the same pair.
 * Parcelling wraps the JCE bytes in a single byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetProfileExtListResp extends JceStruct
		implements Parcelable, Cloneable {

	public ExtCommonResponse response = null;

	public ArrayList<ExtMain> extMainList = null;

	/**
	 * Both fields start null, so an unfilled response writes no tags at all.
	 */
	public GetProfileExtListResp() {

		setResponse(this.response);
		setExtMainList(this.extMainList);
	}

	public void setResponse(ExtCommonResponse paramExtCommonResponse) {
		this.response = paramExtCommonResponse;
	}

	public void setExtMainList(ArrayList<ExtMain> paramArrayList) {
		this.extMainList = paramArrayList;
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass()))
			return false;
		GetProfileExtListResp localGetProfileExtListResp = (GetProfileExtListResp) paramObject;
		// Two responses are equal only when their runtime classes are identical and both fields
		// match under JceUtil.equals.
		if ((!JceUtil.equals(this.response,
				localGetProfileExtListResp.response))
				|| (!JceUtil.equals(this.extMainList,
						localGetProfileExtListResp.extMainList)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.response),
				JceUtil.hashCode(this.extMainList) });
	}

	@Override
	public Object clone() {
		Object localObject = null;
		try {
			// When Object.clone does the copy, the clone holds the same list object as the
			// original, so adding to one list shows in the other.
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert false;
		}
		return localObject;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		// A null field is left out of the output entirely, but an empty list is not null and is
		// still written under tag 1.
		if (this.response != null)
			paramJceOutputStream.write(this.response, 0);
		if (this.extMainList != null)
			paramJceOutputStream.write(this.extMainList, 1);
	}

	// Prototype instances that tell the stream which types to decode.
	static ExtCommonResponse cache_response;
	static ArrayList<ExtMain> cache_extMainList;

	@Override
	public void readFrom(JceInputStream paramJceInputStream) {
		if (cache_response == null)
			cache_response = new ExtCommonResponse();
		setResponse((ExtCommonResponse) paramJceInputStream.read(
				cache_response, 0, false));
		// The list prototype needs one element, because an empty list would carry no element type.
		// It is built on the first decode and reused afterwards.
		if (cache_extMainList == null) {
			cache_extMainList = new ArrayList<>();
			ExtMain localExtMain = new ExtMain();
			cache_extMainList.add(localExtMain);
		}
		// The decoded list replaces extMainList outright and is not merged into it.
		setExtMainList((ArrayList) paramJceInputStream.read(cache_extMainList,
				1, false));
	}

	@Override
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.response, "response");
		localJceDisplayer.display(this.extMainList, "extMainList");
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// Encodes through writeTo and stores the bytes as one array. The flags argument plays no
		// part.
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetProfileExtListResp> CREATOR = new Parcelable.Creator() {
		@Override
		public GetProfileExtListResp createFromParcel(Parcel paramParcel) {
			return parseFromParcel(paramParcel);
		}

		@Override
		public GetProfileExtListResp[] newArray(int paramInt) {
			return createArray(paramInt);
		}

		public GetProfileExtListResp parseFromParcel(Parcel paramParcel) {
			// Reads the byte array written by writeToParcel and decodes it into a new instance.
			byte[] arrayOfByte = paramParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			GetProfileExtListResp localObject = new GetProfileExtListResp();
			localObject.readFrom(localJceInputStream);
			return localObject;
		}

		public GetProfileExtListResp[] createArray(int paramInt) {
			return new GetProfileExtListResp[paramInt];
		}
	};
}
