/*
 * Holds the fields of a request for a picture upload policy and converts them to and from the JCE
 * tagged binary form. writeTo and readFrom map each field to a fixed tag from 0 to 5, and the
 * Parcelable path wraps that same byte form in an Android Parcel. Reading relies on the static
 * tIdCache and requestCache prototypes, which all instances share, to tell the stream which struct
 * type to decode at tags 0 and 5. equals and hashCode cover the same six fields, so two objects
 * that compare equal always hash alike.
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

/**
 * 获取图片上传凭证请求包
 */
public class GetPicUploadPolicyReq extends JceStruct implements Parcelable, Cloneable{

	public UserId tId = null;

	public String appId = "";

	public String extUuid = "";

	public long pid = 0L;

	public int roomId = 0;

	public ExtCommonRequest request = null;

	/**
	 * Re-applies the field initializers through the setters, so a new object holds null structs,
	 * empty strings and zero numbers.
	 */
	public GetPicUploadPolicyReq() {
		setTId(tId);
		setAppId(appId);
		setExtUuid(extUuid);
		setPid(pid);
		setRoomId(roomId);
		setRequest(request);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setExtUuid(String extUuid) {
		this.extUuid = extUuid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public void setRequest(ExtCommonRequest request) {
		this.request = request;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) { 
			return true;
		}
		if (o == null || getClass() != o.getClass()) { 
			return false;
		}

		GetPicUploadPolicyReq t = (GetPicUploadPolicyReq) o;
		return 	  JceUtil.equals(tId, t.tId) 
			 	&&JceUtil.equals(appId, t.appId) 
			 	&&JceUtil.equals(extUuid, t.extUuid) 
			 	&&JceUtil.equals(pid, t.pid) 
			 	&&JceUtil.equals(roomId, t.roomId) 
			 	&&JceUtil.equals(request, t.request) 
				;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				  JceUtil.hashCode(tId)
				, JceUtil.hashCode(appId)
				, JceUtil.hashCode(extUuid)
				, JceUtil.hashCode(pid)
				, JceUtil.hashCode(roomId)
				, JceUtil.hashCode(request)
				});
	}

	/**
	 * Shallow copy through Object.clone: the copy shares the same UserId and ExtCommonRequest
	 * objects. The catch cannot run here because the class implements Cloneable.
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
	 * Null structs and strings are skipped, while pid and roomId are always written. For example,
	 * with only appId set, tags 1 to 4 are emitted (extUuid is "" and so not null) and tags 0 and
	 * 5 are absent. The tags must stay in step with readFrom and with data already written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId) _os.write(tId, 0);
		if (null != appId) _os.write(appId, 1);
		if (null != extUuid) _os.write(extUuid, 2);
		_os.write(pid, 3);
		_os.write(roomId, 4);
		if (null != request) _os.write(request, 5);
	}


	/**
	 * Prototypes shared by all instances and created on first read; they only tell the stream what
	 * type to decode at their tag and are not the values kept in the fields.
	 */
	static UserId tIdCache;
	static ExtCommonRequest requestCache;

	/**
	 * Every tag is read as optional. For pid and roomId, the current field value is passed in as
	 * the value used when the tag is missing, so a fresh object keeps 0.
	 */
	public void readFrom(JceInputStream _is) {

		if (null == tIdCache) tIdCache = new UserId(); 
		setTId((UserId) _is.read(tIdCache, 0, false));

		setAppId(_is.readString(1, false));

		setExtUuid(_is.readString(2, false));

		setPid(_is.read(pid, 3, false));

		setRoomId(_is.read(roomId, 4, false));

		if (null == requestCache) requestCache = new ExtCommonRequest(); 
		setRequest((ExtCommonRequest) _is.read(requestCache, 5, false));
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId"); 
		_ds.display(appId, "appId"); 
		_ds.display(extUuid, "extUuid"); 
		_ds.display(pid, "pid"); 
		_ds.display(roomId, "roomId"); 
		_ds.display(request, "request"); 
	}

	public final static Parcelable.Creator<GetPicUploadPolicyReq> CREATOR = new Parcelable.Creator<GetPicUploadPolicyReq>() {

			public GetPicUploadPolicyReq createFromParcel(Parcel _in) {
				return parseFromParcel(_in);
			}

			public GetPicUploadPolicyReq[] newArray(int size) {
				return createArray(size);
			}

			// Reverses writeToParcel by taking one byte array and decoding it into a fresh object,
			// so the parcel must hold exactly the bytes of one writeTo call at this position.
			public GetPicUploadPolicyReq parseFromParcel(Parcel _in) {
				byte [] b = _in.createByteArray();
				JceInputStream jis = new JceInputStream();
				jis.warp(b);
				GetPicUploadPolicyReq jceStruct = new GetPicUploadPolicyReq();
				jceStruct.readFrom(jis);
				return jceStruct;
			}

			public GetPicUploadPolicyReq[] createArray(int size) {
				return new GetPicUploadPolicyReq[size];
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
