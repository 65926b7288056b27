/*
 * Request identifying a user, a game and a numeric comment id, encoded with JCE tags 0, 1 and 2
 * and carried through Parcels as that encoding in a byte array. readFrom and writeTo must agree on
 * the tag of each field; the Parcelable methods only wrap them. The static defaultTId, declared
 * after writeTo, is shared by every instance and used only as the template when reading tag 0.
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

public class DelCloudGameCommentReq extends JceStruct implements Cloneable, Parcelable {

	public UserId tId = null;

	public String sGameId = "";

	public long lCommentId = 0;

	/**
	 * A fresh object has a null tId, an empty game id and a comment id of 0.
	 */
	public DelCloudGameCommentReq() {
		setTId(this.tId);
		setSGameId(this.sGameId);
		setLCommentId(this.lCommentId);
	}

	public DelCloudGameCommentReq(UserId tId, String sGameId, long lCommentId) {
		setTId(tId);
		setSGameId(sGameId);
		setLCommentId(lCommentId);
	}

	public void setLCommentId(long j) {
		this.lCommentId = j;
	}

	public void setSGameId(String str) {
		this.sGameId = str;
	}

	public void setTId(UserId uId) {
		this.tId = uId;
	}

	@Override
	public Object clone() {
		// Returned as null if super.clone throws CloneNotSupportedException.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ignored) {

		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
		jceDisplayer.display(this.tId, "tId");
		jceDisplayer.display(this.sGameId, "sGameId");
		jceDisplayer.display(this.lCommentId, "lCommentId");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || DelCloudGameCommentReq.class != obj.getClass()) {
			return false;
		}

		DelCloudGameCommentReq req = (DelCloudGameCommentReq) obj;
		// All three fields must match; hashCode below combines the same ones.
		return JceUtil.equals(this.tId, req.tId)
				&& JceUtil.equals(this.sGameId, req.sGameId)
				&& JceUtil.equals(this.lCommentId, req.lCommentId);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(this.tId),
				JceUtil.hashCode(this.sGameId),
				JceUtil.hashCode(this.lCommentId)
		});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Builds the shared template only while the static field is still null, not once per
		// object.
		if (defaultTId == null) {
			defaultTId = new UserId();
		}
		setTId((UserId) (_is.read(defaultTId, 0, false)));
		setSGameId(_is.readString(1, false));
		// The current lCommentId is the fallback when tag 2 is missing.
		setLCommentId(_is.read(this.lCommentId, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		UserId id = this.tId;
		if (id != null) {
			_os.write(id, 0);
		}
		String str = this.sGameId;
		if (str != null) {
			_os.write(str, 1);
		}
		// Written on every call, unlike the two reference fields above, which are skipped when
		// null.
		_os.write(this.lCommentId, 2);
	}

	/**
	 * Used by readFrom above; declaring it after the methods makes no difference in Java.
	 */
	public static UserId defaultTId = null;


	public static final Parcelable.Creator<DelCloudGameCommentReq> CREATOR = new Parcelable.Creator<DelCloudGameCommentReq>() {
		@Override
		public DelCloudGameCommentReq createFromParcel(Parcel parcel) {
			// Reads back the byte array from writeToParcel and decodes it into a new request
			// through readFrom.
			byte[] data = parcel.createByteArray();
			JceInputStream fis = new JceInputStream();
			fis.warp(data);
			DelCloudGameCommentReq req = new DelCloudGameCommentReq();
			req.readFrom(fis);
			return req;
		}

		@Override
		public DelCloudGameCommentReq[] newArray(int size) {
			return new DelCloudGameCommentReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream fos = new JceOutputStream();
		writeTo(fos);
		dest.writeByteArray(fos.toByteArray());
	}

}
