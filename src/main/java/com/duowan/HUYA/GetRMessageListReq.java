/*
 * Requests the R-message list for a user in a given scene. UserId is Jce tag 0 and RMessageScene
 * is tag 1. Each field is written only when non-null, and readFrom decodes both in tag order.
 * Parcel transport wraps the same Jce bytes in a byte array and rebuilds an instance through
 * CREATOR.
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

/**
 * 获取R消息列表
 */
public class GetRMessageListReq extends JceStruct implements Parcelable ,Cloneable{

	/**
	 * This template and defaultTScene are separate statics, each created on first use in readFrom
	 * and shared across all instances.
	 */
	static UserId defaultTId;
	static RMessageScene defaultTScene;

	public UserId tId = null;
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public RMessageScene tScene = null;
	public void setTScene(RMessageScene tScene) {
		this.tScene = tScene;
	}
	/**
	 * Both fields stay null after construction, because each setter receives the value the field
	 * already holds.
	 */
	public GetRMessageListReq() {
		setTId(this.tId);
		setTScene(this.tScene);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetRMessageListReq that = (GetRMessageListReq) o;
		// Two requests are equal only when both the user id and the scene match.
		return JceUtil.equals(tId, that.tId) && JceUtil.equals(tScene, that.tScene);
	}

	public int hashCode() {
		// Combines the two field hashes in the same order equals checks them, so the hash stays
		// consistent with equality.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(tScene)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	/**
	 * Each field is skipped on its own when null, so a request may carry only tag 0, only tag 1,
	 * both, or neither.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		if (null != this.tScene) {
			_os.write(tScene, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		// Tag 0 is read before tag 1 to follow the order writeTo emits them.
		setTId((UserId)_is.read(defaultTId, 0, false));
		if (null == defaultTScene) {
			defaultTScene = new RMessageScene();
		}
		// Tag 1 must keep matching the tag used for tScene in writeTo.
		setTScene((RMessageScene)_is.read(defaultTScene, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(tScene, "tScene");
	}

	@Override
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetRMessageListReq> CREATOR = new Creator(){
		public Object createFromParcel(Parcel _is) {
			return readFromParcel(_is);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}

		// Decodes by wrapping the parcel's byte array in a JceInputStream and filling a newly
		// built request with readFrom.
		public GetRMessageListReq readFromParcel(Parcel _is) {
			final byte[] tmpBytes = _is.createByteArray();
			JceInputStream _iis = new JceInputStream();
			_iis.warp(tmpBytes);
			GetRMessageListReq _ret = new GetRMessageListReq();
			_ret.readFrom(_iis);
			return _ret;
		}

		public GetRMessageListReq[] createArray(int size) {
			return new GetRMessageListReq[size];
		}

	};


}
