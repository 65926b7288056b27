/*
 * Request for presenter configuration, holding a user id struct at tag 0 and a long lPid at tag 1.
 * writeTo and readFrom translate it to and from JCE bytes, and writeToParcel with CREATOR carry
 * those bytes through an Android Parcel, so both paths share the tag layout. The static
 * tUserIdCache, built on the first read and shared by all instances, gives the stream the struct
 * type to decode.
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

public class GetPrensenterConfReq extends JceStruct implements Parcelable, Cloneable{

	public UserId tUserId = null;

	public long lPid = 0L;

	public GetPrensenterConfReq() {
		setTUserId(tUserId);
		setLPid(lPid);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}


	/**
	 * Equal only for the same class with equal tUserId and lPid; hashCode combines the same two
	 * fields, so equal objects hash alike.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) { 
			return true;
		}
		if (o == null || getClass() != o.getClass()) { 
			return false;
		}

		GetPrensenterConfReq t = (GetPrensenterConfReq) o;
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
	 * tUserId is written only when it is not null, and lPid always. The tags 0 and 1 must match
	 * readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tUserId) _os.write(tUserId, 0);
		_os.write(lPid, 1);
	}


	/**
	 * Shared prototype, created once, that marks the struct type at tag 0.
	 */
	static UserId tUserIdCache;

	/**
	 * Both tags are optional. A missing tag 1 leaves lPid at the value it held before the call.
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

	public final static Parcelable.Creator<GetPrensenterConfReq> CREATOR = new Parcelable.Creator<GetPrensenterConfReq>() {

			public GetPrensenterConfReq createFromParcel(Parcel _in) {
				return parseFromParcel(_in);
			}

			public GetPrensenterConfReq[] newArray(int size) {
				return createArray(size);
			}

			// Decodes the one byte array written by writeToParcel into a new object.
			public GetPrensenterConfReq parseFromParcel(Parcel _in) {
				byte [] b = _in.createByteArray();
				JceInputStream jis = new JceInputStream();
				jis.warp(b);
				GetPrensenterConfReq jceStruct = new GetPrensenterConfReq();
				jceStruct.readFrom(jis);
				return jceStruct;
			}

			public GetPrensenterConfReq[] createArray(int size) {
				return new GetPrensenterConfReq[size];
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
