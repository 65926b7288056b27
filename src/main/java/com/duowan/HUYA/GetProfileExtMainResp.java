/*
 * Holds the answer to a single profile-extension request, a common response struct and one
 * ExtMain, and converts it to and from the JCE tagged format and Android parcels. The response
 * travels under tag 0 and the ExtMain under tag 1, in both writeTo and readFrom. Parcelling stores
 * the encoded bytes as a single byte array.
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

public class GetProfileExtMainResp extends JceStruct
		implements Parcelable, Cloneable {

	public ExtCommonResponse response = null;

	public ExtMain extMain = null;

	/**
	 * Both fields start null, so a fresh instance encodes to no tagged entries.
	 */
	public GetProfileExtMainResp() {

		setResponse(this.response);
		setExtMain(this.extMain);
	}

	public void setResponse(ExtCommonResponse paramExtCommonResponse) {
		this.response = paramExtCommonResponse;
	}

	public void setExtMain(ExtMain paramExtMain) {
		this.extMain = paramExtMain;
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass()))
			return false;
		GetProfileExtMainResp localGetProfileExtMainResp = (GetProfileExtMainResp) paramObject;
		// The two objects are equal only when their runtime classes are identical and both the
		// response and the ExtMain match under JceUtil.equals.
		if ((!JceUtil.equals(this.response,
				localGetProfileExtMainResp.response))
				|| (!JceUtil.equals(this.extMain,
						localGetProfileExtMainResp.extMain)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.response),
				JceUtil.hashCode(this.extMain) });
	}

	@Override
	public Object clone() {
		Object localObject = null;
		try {
			// A copy made by Object.clone points at the same response and ExtMain objects as the
			// original.
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert false;
		}
		return localObject;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		// Either struct may be null and is then left out, while the other is still written under
		// its own tag.
		if (this.response != null)
			paramJceOutputStream.write(this.response, 0);
		if (this.extMain != null)
			paramJceOutputStream.write(this.extMain, 1);
	}

	// Prototype instances that tell the stream which struct types to decode.
	static ExtCommonResponse cache_response;
	static ExtMain cache_extMain;

	@Override
	public void readFrom(JceInputStream paramJceInputStream) {
		if (cache_response == null)
			cache_response = new ExtCommonResponse();
		setResponse((ExtCommonResponse) paramJceInputStream.read(
				cache_response, 0, false));
		// Each prototype is built once, on the first decode, and then shared by every instance's
		// decode.
		if (cache_extMain == null)
			cache_extMain = new ExtMain();
		setExtMain((ExtMain) paramJceInputStream.read(cache_extMain, 1, false));
	}

	@Override
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.response, "response");
		localJceDisplayer.display(this.extMain, "extMain");
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// Encodes through writeTo. The flags argument is ignored.
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetProfileExtMainResp> CREATOR = new Parcelable.Creator() {
		@Override
		public GetProfileExtMainResp createFromParcel(Parcel paramParcel) {
			return parseFromParcel(paramParcel);
		}

		@Override
		public GetProfileExtMainResp[] newArray(int paramInt) {
			return createArray(paramInt);
		}

		public GetProfileExtMainResp parseFromParcel(Parcel paramParcel) {
			// Mirrors writeToParcel by taking the whole byte array and decoding it into a new
			// instance.
			byte[] arrayOfByte = paramParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			GetProfileExtMainResp localObject = new GetProfileExtMainResp();
			localObject.readFrom(localJceInputStream);
			return localObject;
		}

		public GetProfileExtMainResp[] createArray(int paramInt) {
			return new GetProfileExtMainResp[paramInt];
		}
	};
}
