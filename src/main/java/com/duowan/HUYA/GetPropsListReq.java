/*
 * Carries nine request fields for a props list request, a user id struct, two strings and six
 * numbers, and converts them to and from the JCE tagged format. Unlike the other requests here,
 * writeTo starts at tag 1 and runs to tag 9, with no tag 0, and readFrom reads the same tags back.
 * Android parcelling keeps the encoded bytes as one byte array, and CREATOR decodes them into a
 * new instance.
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

public class GetPropsListReq extends JceStruct
		implements Parcelable, Cloneable {

	public UserId tUserId = null;

	public String sMd5 = "";

	/**
	 * iTemplateType defaults to 64, not zero, and is always written, so an unchanged request sends
	 * 64 under tag 3.
	 */
	public int iTemplateType = 64;

	public String sVersion = "";

	public int iAppId = 0;

	public long lPresenterUid = 0L;

	public long lSid = 0L;

	public long lSubSid = 0L;

	public int iGameId = 0;

	/**
	 * The setter calls keep the declared defaults: tUserId null, both strings empty, iTemplateType
	 * 64 and every other number zero.
	 */
	public GetPropsListReq() {

		setTUserId(this.tUserId);
		setSMd5(this.sMd5);
		setITemplateType(this.iTemplateType);
		setSVersion(this.sVersion);
		setIAppId(this.iAppId);
		setLPresenterUid(this.lPresenterUid);
		setLSid(this.lSid);
		setLSubSid(this.lSubSid);
		setIGameId(this.iGameId);
	}

	public void setTUserId(UserId paramUserId) {
		this.tUserId = paramUserId;
	}

	public void setSMd5(String paramString) {
		this.sMd5 = paramString;
	}

	public void setITemplateType(int paramInt) {
		this.iTemplateType = paramInt;
	}

	public void setSVersion(String paramString) {
		this.sVersion = paramString;
	}

	public void setIAppId(int paramInt) {
		this.iAppId = paramInt;
	}

	public void setLPresenterUid(long paramLong) {
		this.lPresenterUid = paramLong;
	}

	public void setLSid(long paramLong) {
		this.lSid = paramLong;
	}

	public void setLSubSid(long paramLong) {
		this.lSubSid = paramLong;
	}

	public void setIGameId(int paramInt) {
		this.iGameId = paramInt;
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass()))
			return false;
		GetPropsListReq localGetPropsListReq = (GetPropsListReq) paramObject;
		// Compares all nine fields under JceUtil.equals after requiring the exact same runtime
		// class.
		if ((!JceUtil.equals(this.tUserId, localGetPropsListReq.tUserId))
				|| (!JceUtil.equals(this.sMd5, localGetPropsListReq.sMd5))
				|| (!JceUtil.equals(this.iTemplateType,
						localGetPropsListReq.iTemplateType))
				|| (!JceUtil.equals(this.sVersion, localGetPropsListReq.sVersion))
				|| (!JceUtil.equals(this.iAppId, localGetPropsListReq.iAppId))
				|| (!JceUtil.equals(this.lPresenterUid,
						localGetPropsListReq.lPresenterUid))
				|| (!JceUtil.equals(this.lSid, localGetPropsListReq.lSid))
				|| (!JceUtil.equals(this.lSubSid, localGetPropsListReq.lSubSid))
				|| (!JceUtil.equals(this.iGameId, localGetPropsListReq.iGameId)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the nine fields that equals checks, so equal requests share a hash code.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUserId),
				JceUtil.hashCode(this.sMd5),
				JceUtil.hashCode(this.iTemplateType),
				JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.iAppId),
				JceUtil.hashCode(this.lPresenterUid),
				JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid),
				JceUtil.hashCode(this.iGameId) });
	}

	@Override
	public Object clone() {
		Object localObject = null;
		try {
			// When Object.clone performs the copy, the clone and the original share one tUserId
			// object.
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert false;
		}
		return localObject;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		// Tags here begin at 1, and a null tUserId, sMd5 or sVersion is left out. For example, a
		// fresh request writes sMd5 empty under tag 2, 64 under tag 3, sVersion empty under tag 4
		// and zeros under tags 5 to 9.
		if (this.tUserId != null)
			paramJceOutputStream.write(this.tUserId, 1);
		if (this.sMd5 != null)
			paramJceOutputStream.write(this.sMd5, 2);
		paramJceOutputStream.write(this.iTemplateType, 3);
		if (this.sVersion != null)
			paramJceOutputStream.write(this.sVersion, 4);
		paramJceOutputStream.write(this.iAppId, 5);
		paramJceOutputStream.write(this.lPresenterUid, 6);
		paramJceOutputStream.write(this.lSid, 7);
		paramJceOutputStream.write(this.lSubSid, 8);
		paramJceOutputStream.write(this.iGameId, 9);
	}

	// Prototype instance that tells the stream which struct type to decode.
	static UserId cache_tUserId;

	@Override
	public void readFrom(JceInputStream paramJceInputStream) {
		// The UserId prototype is created on the first decode and reused by later ones.
		if (cache_tUserId == null)
			cache_tUserId = new UserId();
		// Reads tUserId from tag 1, matching writeTo. A read from tag 0 would not find it.
		setTUserId((UserId) paramJceInputStream.read(cache_tUserId, 1, false));
		setSMd5(paramJceInputStream.readString(2, false));
		// The fallback for iTemplateType is its current value, so a fresh instance keeps 64 when
		// tag 3 is missing from the input.
		setITemplateType(paramJceInputStream.read(this.iTemplateType, 3, false));
		setSVersion(paramJceInputStream.readString(4, false));
		setIAppId(paramJceInputStream.read(this.iAppId, 5, false));
		setLPresenterUid(paramJceInputStream.read(this.lPresenterUid, 6, false));
		setLSid(paramJceInputStream.read(this.lSid, 7, false));
		setLSubSid(paramJceInputStream.read(this.lSubSid, 8, false));
		setIGameId(paramJceInputStream.read(this.iGameId, 9, false));
	}

	@Override
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		// Lists all nine fields by name, in declaration order, at the given indent level.
		localJceDisplayer.display(this.tUserId, "tUserId");
		localJceDisplayer.display(this.sMd5, "sMd5");
		localJceDisplayer.display(this.iTemplateType, "iTemplateType");
		localJceDisplayer.display(this.sVersion, "sVersion");
		localJceDisplayer.display(this.iAppId, "iAppId");
		localJceDisplayer.display(this.lPresenterUid, "lPresenterUid");
		localJceDisplayer.display(this.lSid, "lSid");
		localJceDisplayer.display(this.lSubSid, "lSubSid");
		localJceDisplayer.display(this.iGameId, "iGameId");
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// Parcelling encodes the struct with writeTo and stores the result as a single byte array.
		// The flags are not used.
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetPropsListReq> CREATOR = new Parcelable.Creator() {
		@Override
		public GetPropsListReq createFromParcel(Parcel paramParcel) {
			return parseFromParcel(paramParcel);
		}

		@Override
		public GetPropsListReq[] newArray(int paramInt) {
			return createArray(paramInt);
		}

		public GetPropsListReq parseFromParcel(Parcel paramParcel) {
			// Reads back the array from writeToParcel and decodes it into a new instance, whose
			// defaults fill any tag the bytes omit.
			byte[] arrayOfByte = paramParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			GetPropsListReq localObject = new GetPropsListReq();
			localObject.readFrom(localJceInputStream);
			return localObject;
		}

		public GetPropsListReq[] createArray(int paramInt) {
			return new GetPropsListReq[paramInt];
		}
	};
}
