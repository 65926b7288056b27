/*
 * Pairs a game id and a game name at JCE tags 0 and 1, and serves as the element type of the
 * linked-games list in CGMomentInfo. Both fields are strings that start empty. writeTo skips a
 * null one, and readFrom reads each with readString. The Parcelable methods carry the whole JCE
 * encoding as one byte array, which CREATOR decodes again through readFrom.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGMonGameInfo extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Mirror of writeToParcel: unwraps the stored bytes and decodes them into a new instance.
	 */
	public static final Creator<CGMonGameInfo> CREATOR = new Creator<CGMonGameInfo>() {
		@Override
		public CGMonGameInfo createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			CGMonGameInfo _cls = new CGMonGameInfo();
			_cls.readFrom(jceInputStream);
			return _cls;
		}

		@Override
		public CGMonGameInfo[] newArray(int size) {
			return new CGMonGameInfo[size];
		}
	};
	public String sGameId = "";
	public String sGameName = "";

	public CGMonGameInfo() {
		this.setSGameId(sGameId);
		this.setSGameName(sGameName);
	}

	public void setSGameId(String gameId) {
		sGameId = gameId;
	}

	public void setSGameName(String gameName) {
		sGameName = gameName;
	}

	@Override
	public Object clone() {
		// If cloning is refused, the exception is swallowed and null is returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.sGameId, "sGameId");
		_jd.display(this.sGameName, "sGameName");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;

		if (CGMonGameInfo.class != o.getClass())
			return false;

		CGMonGameInfo t = (CGMonGameInfo) o;
		// Both strings must match, compared through JceUtil, and the hash below combines the same
		// two fields.
		return (JceUtil.equals(this.sGameId, t.sGameId) && JceUtil.equals(
				this.sGameName, t.sGameName));
	}

	@Override
	public int hashCode() {
		int[] iRet = new int[2];
		iRet[0] = JceUtil.hashCode(this.sGameId);
		iRet[1] = JceUtil.hashCode(this.sGameName);
		return Arrays.hashCode(iRet);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.setSGameId(_is.readString(0, false));
		this.setSGameName(_is.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null strings are omitted rather than written, so a null name decodes as whatever
		// readString gives for a missing tag.
		if (null != this.sGameId) {
			_os.write(this.sGameId, 0);
		}
		if (null != this.sGameName) {
			_os.write(this.sGameName, 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

}
