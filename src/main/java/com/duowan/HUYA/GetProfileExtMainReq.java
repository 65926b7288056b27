/*
 * Carries a user id struct, two strings and a numeric uid for a single profile-extension request,
 * and converts them to and from the JCE tagged format. writeTo puts tId, appId, extUuid and uid
 * under tags 0 to 3, and readFrom reads those same tags, so both must change together. Android
 * parcelling stores the encoded bytes as one byte array, and CREATOR decodes them into a new
 * instance.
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

public class GetProfileExtMainReq extends JceStruct
		implements Parcelable, Cloneable {

	public UserId tId = null;

	public String appId = "";

	public String extUuid = "";

	public long uid = 0L;

	/**
	 * The setter calls leave tId null, both strings empty and uid zero.
	 */
	public GetProfileExtMainReq() {

		setTId(this.tId);
		setAppId(this.appId);
		setExtUuid(this.extUuid);
		setUid(this.uid);
	}

	public void setTId(UserId paramUserId) {
		this.tId = paramUserId;
	}

	public void setAppId(String paramString) {
		this.appId = paramString;
	}

	public void setExtUuid(String paramString) {
		this.extUuid = paramString;
	}

	public void setUid(long paramLong) {
		this.uid = paramLong;
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass()))
			return false;
		GetProfileExtMainReq localGetProfileExtMainReq = (GetProfileExtMainReq) paramObject;
		// All four fields must match under JceUtil.equals, and the two strings are compared by
		// content, not by identity.
		if ((!JceUtil.equals(this.tId, localGetProfileExtMainReq.tId))
				|| (!JceUtil.equals(this.appId, localGetProfileExtMainReq.appId))
				|| (!JceUtil.equals(this.extUuid,
						localGetProfileExtMainReq.extUuid))
				|| (!JceUtil.equals(this.uid, localGetProfileExtMainReq.uid)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal requests get equal hash
		// codes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId),
				JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid),
				JceUtil.hashCode(this.uid) });
	}

	@Override
	public Object clone() {
		Object localObject = null;
		try {
			// When Object.clone does the copy, the clone shares the original's tId object, so a
			// change to that struct through one is seen through the other.
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert false;
		}
		return localObject;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		// Empty strings are not null and are therefore written. Only a null tId, appId or extUuid
		// is left out, and uid is always written, even when it is zero.
		if (this.tId != null)
			paramJceOutputStream.write(this.tId, 0);
		if (this.appId != null)
			paramJceOutputStream.write(this.appId, 1);
		if (this.extUuid != null)
			paramJceOutputStream.write(this.extUuid, 2);
		paramJceOutputStream.write(this.uid, 3);
	}

	// Prototype instance that tells the stream which struct type to decode.
	static UserId cache_tId;

	@Override
	public void readFrom(JceInputStream paramJceInputStream) {
		// The UserId prototype is made on the first decode by any instance and reused after that.
		if (cache_tId == null)
			cache_tId = new UserId();
		setTId((UserId) paramJceInputStream.read(cache_tId, 0, false));
		setAppId(paramJceInputStream.readString(1, false));
		setExtUuid(paramJceInputStream.readString(2, false));
		// Passing the current uid as the fallback keeps it unchanged when tag 3 is absent.
		setUid(paramJceInputStream.read(this.uid, 3, false));
	}

	@Override
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.tId, "tId");
		localJceDisplayer.display(this.appId, "appId");
		localJceDisplayer.display(this.extUuid, "extUuid");
		localJceDisplayer.display(this.uid, "uid");
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetProfileExtMainReq> CREATOR = new Parcelable.Creator() {
		@Override
		public GetProfileExtMainReq createFromParcel(Parcel paramParcel) {
			return parseFromParcel(paramParcel);
		}

		@Override
		public GetProfileExtMainReq[] newArray(int paramInt) {
			return createArray(paramInt);
		}

		public GetProfileExtMainReq parseFromParcel(Parcel paramParcel) {
			byte[] arrayOfByte = paramParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			GetProfileExtMainReq localObject = new GetProfileExtMainReq();
			localObject.readFrom(localJceInputStream);
			return localObject;
		}

		public GetProfileExtMainReq[] createArray(int paramInt) {
			return new GetProfileExtMainReq[paramInt];
		}
	};
}
