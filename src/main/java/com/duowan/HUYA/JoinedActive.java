/*
 * Holds one record of an int id and three strings and converts it between memory, the Jce tagged
 * binary format and Android Parcels. writeTo and readFrom pair iID with tag 0 and the strings with
 * tags 1 to 3. The Parcel path only wraps those Jce bytes in one byte array, so the tag numbers
 * are the whole contract between writer and reader.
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

public class JoinedActive extends JceStruct implements Parcelable, Cloneable {
	public int iID;
	public String sTitle;
	public String sDetailUrl;
	public String sAppIcon;

	/**
	 * Each field is set directly and then again through its setter, ending at 0 and empty strings;
	 * no field starts null.
	 */
	public JoinedActive() {
		this.iID = 0;

		this.sTitle = "";

		this.sDetailUrl = "";

		this.sAppIcon = "";

		setId(this.iID);
		setTitle(this.sTitle);
		setDetailUrl(this.sDetailUrl);
		setAppIcon(this.sAppIcon);
	}

	public void setId(int paramInt) {
		this.iID = paramInt;
	}

	public void setTitle(String paramString) {
		this.sTitle = paramString;
	}

	public void setDetailUrl(String paramString) {
		this.sDetailUrl = paramString;
	}

	public void setAppIcon(String paramString) {
		this.sAppIcon = paramString;
	}

	/**
	 * Requires the exact same class and all four fields equal via JceUtil.equals; hashCode below
	 * hashes the same fields in the same order, which keeps the two consistent.
	 */
	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (paramObject == null) {
			return false;
		}
		if (getClass() != paramObject.getClass()) {
			return false;
		}
		JoinedActive localJoinedActive = (JoinedActive) paramObject;
		return (JceUtil.equals(this.iID, localJoinedActive.iID))
				&& (JceUtil.equals(this.sTitle, localJoinedActive.sTitle))
				&& (JceUtil.equals(this.sDetailUrl, localJoinedActive.sDetailUrl))
				&& (JceUtil.equals(this.sAppIcon, localJoinedActive.sAppIcon));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iID),
				JceUtil.hashCode(this.sTitle),
				JceUtil.hashCode(this.sDetailUrl),
				JceUtil.hashCode(this.sAppIcon) });
	}

	/**
	 * Returns null if super.clone throws, since the catch only asserts and assertions may be
	 * disabled.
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
	 * iID is always written; a null string is skipped, so its tag is absent and the reader sees
	 * that field as missing.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.iID, 0);
		if (this.sTitle != null) {
			paramJceOutputStream.write(this.sTitle, 1);
		}
		if (this.sDetailUrl != null) {
			paramJceOutputStream.write(this.sDetailUrl, 2);
		}
		if (this.sAppIcon != null) {
			paramJceOutputStream.write(this.sAppIcon, 3);
		}
	}

	/**
	 * Uses the same tags as writeTo; the current iID is passed as the default, so a missing tag 0
	 * leaves 0 on a fresh instance.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		setId(paramJceInputStream.read(this.iID, 0, false));

		setTitle(paramJceInputStream.readString(1, false));

		setDetailUrl(paramJceInputStream.readString(2, false));

		setAppIcon(paramJceInputStream.readString(3, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.iID, "iID");
		localJceDisplayer.display(this.sTitle, "sTitle");
		localJceDisplayer.display(this.sDetailUrl, "sDetailUrl");
		localJceDisplayer.display(this.sAppIcon, "sAppIcon");
	}

	/**
	 * The flags argument is ignored; the whole struct travels as a single Jce-encoded byte array.
	 */
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks this field up by name; createFromParcel and newArray delegate to readActive
	 * and createActiveArray.
	 */
	public static final Parcelable.Creator<JoinedActive> CREATOR = new Parcelable.Creator<JoinedActive>() {
		// Takes back the byte array written by writeToParcel, wraps it with warp and decodes it
		// into a new instance.
		public JoinedActive readActive(Parcel paramAnonymousParcel) {
			byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(arrayOfByte);
			JoinedActive localJoinedActive = new JoinedActive();
			localJoinedActive.readFrom(localJceInputStream);
			return localJoinedActive;
		}

		public JoinedActive[] createActiveArray(int paramAnonymousInt) {
			return new JoinedActive[paramAnonymousInt];
		}

		public JoinedActive[] newArray(int paramAnonymousInt) {
			return createActiveArray(paramAnonymousInt);
		}

		public JoinedActive createFromParcel(Parcel paramAnonymousParcel) {
			return readActive(paramAnonymousParcel);
		}
	};
}
