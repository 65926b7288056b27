/*
 * Request for a list of player views, holding a user id struct at tag 0 and a long lPid at tag 1.
 * writeTo turns it into JCE bytes and readFrom reads it back. The Parcelable methods wrap those
 * bytes in a Parcel, so both paths share one wire layout. readFrom uses the shared static
 * tUserIdCache prototype to tell the stream which struct to decode.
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
 * 获取观看列表请求包
 */
public class GetPlayerViewListReq extends JceStruct implements Parcelable, Cloneable{

	public UserId tUserId = null;

	public long lPid = 0L;

	public GetPlayerViewListReq() {
		setTUserId(tUserId);
		setLPid(lPid);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) { 
			return true;
		}
		if (o == null || getClass() != o.getClass()) { 
			return false;
		}

		GetPlayerViewListReq t = (GetPlayerViewListReq) o;
		return 	  JceUtil.equals(tUserId, t.tUserId) 
			 	&&JceUtil.equals(lPid, t.lPid) 
				;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				  JceUtil.hashCode(tUserId)
				, JceUtil.hashCode(lPid)
				});
	}

	/**
	 * Shallow copy: the copy shares the same tUserId object.
	 */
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
	 * tUserId is skipped when null, and lPid is always written. An object fresh from the
	 * constructor therefore yields only tag 1, carrying 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tUserId) _os.write(tUserId, 0);
		_os.write(lPid, 1);
	}


	/**
	 * Prototype shared by all instances, created on the first read, that only marks the struct
	 * type expected at tag 0.
	 */
	static UserId tUserIdCache;

	/**
	 * Both tags are optional. lPid passes its current value as the fallback for a missing tag 1.
	 */
	public void readFrom(JceInputStream _is) {

		if (null == tUserIdCache) tUserIdCache = new UserId(); 
		setTUserId((UserId) _is.read(tUserIdCache, 0, false));

		setLPid(_is.read(lPid, 1, false));
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId"); 
		_ds.display(lPid, "lPid"); 
	}

	public final static Parcelable.Creator<GetPlayerViewListReq> CREATOR = new Parcelable.Creator<GetPlayerViewListReq>() {

			public GetPlayerViewListReq createFromParcel(Parcel _in) {
				return parseFromParcel(_in);
			}

			public GetPlayerViewListReq[] newArray(int size) {
				return createArray(size);
			}

			// Decodes the single byte array written by writeToParcel into a new object.
			public GetPlayerViewListReq parseFromParcel(Parcel _in) {
				byte [] b = _in.createByteArray();
				JceInputStream jis = new JceInputStream();
				jis.warp(b);
				GetPlayerViewListReq jceStruct = new GetPlayerViewListReq();
				jceStruct.readFrom(jis);
				return jceStruct;
			}

			public GetPlayerViewListReq[] createArray(int size) {
				return new GetPlayerViewListReq[size];
			}
	};

	public void writeToParcel(Parcel _out, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		byte [] b = _jos.toByteArray();
		_out.writeByteArray(b);
	}

	public int describeContents() {
		return 0;
	}

}
