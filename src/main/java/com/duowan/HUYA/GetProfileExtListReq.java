/*
 * Carries the fields of a profile-extension list request and converts them to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads
 * the same tags back in the same order, so the two tag lists must change together and must match
 * whatever decodes the bytes. Android parcelling reuses that encoding: writeToParcel stores the
 * JCE bytes as one byte array and CREATOR rebuilds an instance from it. The static prototype
 * fields are shared by every instance and filled on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetProfileExtListReq extends JceStruct
		implements Parcelable, Cloneable {

	public UserId tId = null;

	public long uid = 0L;

	public String extExperienceCode = "";

	public ExtCommonRequest request = null;

	public int gameType = 0;

	public int gameId = 0;

	public long signChannel = 0L;

	public int iScreenType = 0;

	public int iSourceType = 0;

	/**
	 * Routes each field's declared initial value through its setter, so a new instance starts with
	 * tId and request null, extExperienceCode empty and every number zero.
	 */
	public GetProfileExtListReq() {

		setTId(this.tId);
		setUid(this.uid);
		setExtExperienceCode(this.extExperienceCode);
		setRequest(this.request);
		setGameType(this.gameType);
		setGameId(this.gameId);
		setSignChannel(this.signChannel);
		setIScreenType(this.iScreenType);
		setISourceType(this.iSourceType);
	}

	public void setTId(UserId paramUserId) {
		this.tId = paramUserId;
	}

	public void setUid(long paramLong) {
		this.uid = paramLong;
	}

	public void setExtExperienceCode(String paramString) {
		this.extExperienceCode = paramString;
	}

	public void setRequest(ExtCommonRequest paramExtCommonRequest) {
		this.request = paramExtCommonRequest;
	}

	public void setGameType(int paramInt) {
		this.gameType = paramInt;
	}

	public void setGameId(int paramInt) {
		this.gameId = paramInt;
	}

	public void setSignChannel(long paramLong) {
		this.signChannel = paramLong;
	}

	public void setIScreenType(int paramInt) {
		this.iScreenType = paramInt;
	}

	public void setISourceType(int paramInt) {
		this.iSourceType = paramInt;
	}

	@Override
	public boolean equals(Object paramObject) {
		// Equality requires the exact same runtime class, so a subclass instance never equals one
		// of this class; after that, all nine fields must match under JceUtil.equals.
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass()))
			return false;
		GetProfileExtListReq localGetProfileExtListReq = (GetProfileExtListReq) paramObject;
		if ((!JceUtil.equals(this.tId, localGetProfileExtListReq.tId))
				|| (!JceUtil.equals(this.uid, localGetProfileExtListReq.uid))
				|| (!JceUtil.equals(this.extExperienceCode,
						localGetProfileExtListReq.extExperienceCode))
				|| (!JceUtil.equals(this.request, localGetProfileExtListReq.request))
				|| (!JceUtil.equals(this.gameType, localGetProfileExtListReq.gameType))
				|| (!JceUtil.equals(this.gameId, localGetProfileExtListReq.gameId))
				|| (!JceUtil.equals(this.signChannel,
						localGetProfileExtListReq.signChannel))
				|| (!JceUtil.equals(this.iScreenType,
						localGetProfileExtListReq.iScreenType))
				|| (!JceUtil.equals(this.iSourceType,
						localGetProfileExtListReq.iSourceType)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the per-field JceUtil hashes over the same fields equals compares, so equal
		// requests always hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId),
				JceUtil.hashCode(this.uid),
				JceUtil.hashCode(this.extExperienceCode),
				JceUtil.hashCode(this.request),
				JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.gameId),
				JceUtil.hashCode(this.signChannel),
				JceUtil.hashCode(this.iScreenType),
				JceUtil.hashCode(this.iSourceType) });
	}

	@Override
	public Object clone() {
		Object localObject = null;
		try {
			// When Object.clone does the copy, the copy and the original share the same tId and
			// request objects; if cloning is refused, the result stays null.
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert false;
		}
		return localObject;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		// Null references are skipped while primitives always go out. For example, tId null and
		// uid 5 give no tag 0 entry, a tag 1 entry holding 5, and entries for tags 4 to 8 even
		// when they are zero.
		if (this.tId != null)
			paramJceOutputStream.write(this.tId, 0);
		paramJceOutputStream.write(this.uid, 1);
		if (this.extExperienceCode != null)
			paramJceOutputStream.write(this.extExperienceCode, 2);
		if (this.request != null)
			paramJceOutputStream.write(this.request, 3);
		paramJceOutputStream.write(this.gameType, 4);
		paramJceOutputStream.write(this.gameId, 5);
		paramJceOutputStream.write(this.signChannel, 6);
		paramJceOutputStream.write(this.iScreenType, 7);
		paramJceOutputStream.write(this.iSourceType, 8);
	}

	// Prototype instances that tell the stream which struct type to decode.
	static UserId cache_tId;
	static ExtCommonRequest cache_request;

	@Override
	public void readFrom(JceInputStream paramJceInputStream) {
		// The prototype is created on the first decode by any instance and then reused by every
		// later one.
		if (cache_tId == null)
			cache_tId = new UserId();
		setTId((UserId) paramJceInputStream.read(cache_tId, 0, false));
		// Each optional read passes the field's current value as the fallback, so a tag missing
		// from the input leaves that field as it was.
		setUid(paramJceInputStream.read(this.uid, 1, false));
		setExtExperienceCode(paramJceInputStream.readString(2, false));
		if (cache_request == null)
			cache_request = new ExtCommonRequest();
		setRequest((ExtCommonRequest) paramJceInputStream.read(cache_request,
				3, false));
		setGameType(paramJceInputStream.read(this.gameType, 4, false));
		setGameId(paramJceInputStream.read(this.gameId, 5, false));
		setSignChannel(paramJceInputStream.read(this.signChannel, 6, false));
		setIScreenType(paramJceInputStream.read(this.iScreenType, 7, false));
		setISourceType(paramJceInputStream.read(this.iSourceType, 8, false));
	}

	@Override
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		// Appends every field with its name to the builder at the given indent level, in
		// declaration order.
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.tId, "tId");
		localJceDisplayer.display(this.uid, "uid");
		localJceDisplayer.display(this.extExperienceCode, "extExperienceCode");
		localJceDisplayer.display(this.request, "request");
		localJceDisplayer.display(this.gameType, "gameType");
		localJceDisplayer.display(this.gameId, "gameId");
		localJceDisplayer.display(this.signChannel, "signChannel");
		localJceDisplayer.display(this.iScreenType, "iScreenType");
		localJceDisplayer.display(this.iSourceType, "iSourceType");
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// Fields are not written one by one: the whole struct is encoded with writeTo and stored
		// as a single byte array, and the flags argument is not used.
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		// No file descriptors are placed in the parcel, so no content flags are reported.
		return 0;
	}

	public static final Parcelable.Creator<GetProfileExtListReq> CREATOR = new Parcelable.Creator() {
		@Override
		public GetProfileExtListReq createFromParcel(Parcel paramParcel) {
			return parseFromParcel(paramParcel);
		}

		@Override
		public GetProfileExtListReq[] newArray(int paramInt) {
			return createArray(paramInt);
		}

		public GetProfileExtListReq parseFromParcel(Parcel paramParcel) {
			// createByteArray reads back the array written by writeToParcel, so the parcel must be
			// positioned at that array.
			byte[] arrayOfByte = paramParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			// A fresh instance is decoded, so fields absent from the bytes keep the constructor
			// defaults.
			GetProfileExtListReq localObject = new GetProfileExtListReq();
			localObject.readFrom(localJceInputStream);
			return localObject;
		}

		public GetProfileExtListReq[] createArray(int paramInt) {
			return new GetProfileExtListReq[paramInt];
		}
	};
}
