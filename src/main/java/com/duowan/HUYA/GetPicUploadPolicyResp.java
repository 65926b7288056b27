/*
 * Carries the reply to a picture upload policy request: a common response header at tag 0 and the
 * upload credential details at tags 1 to 7, as named by the field comments. writeTo and readFrom
 * must use the same tag for each field. The Parcelable methods move the object between processes
 * by writing its JCE bytes as one byte array and decoding them again. Decoding the header relies
 * on the static responseCache prototype, which all instances share and which is built on first
 * use. equals and hashCode read the same eight fields.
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

/**
 * 获取图片上传凭证响应包
 */
public class GetPicUploadPolicyResp extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Common response header, written at tag 0 only when it is not null.
	 */
	public ExtCommonResponse response = null;

	// 上传凭证accessId
	public String accessId = "";

	// 上传服务域名host
	public String uploadHost = "";

	// 上传策略
	public String policy = "";

	// 上传策略签名
	public String signature = "";

	// 上传凭证过期时间
	public long expireTime = 0L;

	// 上传成功回调地址
	public String callback = "";

	// 文件上传目录
	public String uploadDir = "";

	/**
	 * Re-applies the field initializers through the setters, leaving response null, every string
	 * empty and expireTime 0.
	 */
	public GetPicUploadPolicyResp() {
		setResponse(response);
		setAccessId(accessId);
		setUploadHost(uploadHost);
		setPolicy(policy);
		setSignature(signature);
		setExpireTime(expireTime);
		setCallback(callback);
		setUploadDir(uploadDir);
	}

	public void setResponse(ExtCommonResponse response) {
		this.response = response;
	}

	public void setAccessId(String accessId) {
		this.accessId = accessId;
	}

	public void setUploadHost(String uploadHost) {
		this.uploadHost = uploadHost;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public void setUploadDir(String uploadDir) {
		this.uploadDir = uploadDir;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) { 
			return true;
		}
		if (o == null || getClass() != o.getClass()) { 
			return false;
		}

		GetPicUploadPolicyResp t = (GetPicUploadPolicyResp) o;
		return 	  JceUtil.equals(response, t.response) 
			 	&&JceUtil.equals(accessId, t.accessId) 
			 	&&JceUtil.equals(uploadHost, t.uploadHost) 
			 	&&JceUtil.equals(policy, t.policy) 
			 	&&JceUtil.equals(signature, t.signature) 
			 	&&JceUtil.equals(expireTime, t.expireTime) 
			 	&&JceUtil.equals(callback, t.callback) 
			 	&&JceUtil.equals(uploadDir, t.uploadDir) 
				;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				  JceUtil.hashCode(response)
				, JceUtil.hashCode(accessId)
				, JceUtil.hashCode(uploadHost)
				, JceUtil.hashCode(policy)
				, JceUtil.hashCode(signature)
				, JceUtil.hashCode(expireTime)
				, JceUtil.hashCode(callback)
				, JceUtil.hashCode(uploadDir)
				});
	}

	/**
	 * Shallow copy: the copy shares the same ExtCommonResponse object as the source.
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
	 * Each string is written only when it is not null, and expireTime is always written at tag 5.
	 * A response with every field at its default still emits tags 1 to 7, since empty strings are
	 * not null, and leaves out tag 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != response) _os.write(response, 0);
		if (null != accessId) _os.write(accessId, 1);
		if (null != uploadHost) _os.write(uploadHost, 2);
		if (null != policy) _os.write(policy, 3);
		if (null != signature) _os.write(signature, 4);
		_os.write(expireTime, 5);
		if (null != callback) _os.write(callback, 6);
		if (null != uploadDir) _os.write(uploadDir, 7);
	}


	/**
	 * Prototype shared by all instances and created on the first readFrom; it tells the stream
	 * which struct type sits at tag 0.
	 */
	static ExtCommonResponse responseCache;

	/**
	 * All tags are optional. If tag 5 is absent, the expireTime already held is passed in as the
	 * fallback, so a freshly built object ends with 0.
	 */
	public void readFrom(JceInputStream _is) {

		if (null == responseCache) responseCache = new ExtCommonResponse(); 
		setResponse((ExtCommonResponse) _is.read(responseCache, 0, false));

		setAccessId(_is.readString(1, false));

		setUploadHost(_is.readString(2, false));

		setPolicy(_is.readString(3, false));

		setSignature(_is.readString(4, false));

		setExpireTime(_is.read(expireTime, 5, false));

		setCallback(_is.readString(6, false));

		setUploadDir(_is.readString(7, false));
	}


	/**
	 * Appends each field with its name to _os at indent _level, in tag order, for debug output.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(response, "response"); 
		_ds.display(accessId, "accessId"); 
		_ds.display(uploadHost, "uploadHost"); 
		_ds.display(policy, "policy"); 
		_ds.display(signature, "signature"); 
		_ds.display(expireTime, "expireTime"); 
		_ds.display(callback, "callback"); 
		_ds.display(uploadDir, "uploadDir"); 
	}

	public final static Parcelable.Creator<GetPicUploadPolicyResp> CREATOR = new Parcelable.Creator<GetPicUploadPolicyResp>() {

			public GetPicUploadPolicyResp createFromParcel(Parcel _in) {
				return parseFromParcel(_in);
			}

			public GetPicUploadPolicyResp[] newArray(int size) {
				return createArray(size);
			}

			public GetPicUploadPolicyResp parseFromParcel(Parcel _in) {
				byte [] b = _in.createByteArray();
				JceInputStream jis = new JceInputStream();
				jis.warp(b);
				GetPicUploadPolicyResp jceStruct = new GetPicUploadPolicyResp();
				jceStruct.readFrom(jis);
				return jceStruct;
			}

			public GetPicUploadPolicyResp[] createArray(int size) {
				return new GetPicUploadPolicyResp[size];
			}
	};

	/**
	 * Serializes through writeTo into a standalone byte array, so the Parcel holds one
	 * length-prefixed blob rather than separate fields; flags is not used.
	 */
	public void writeToParcel(Parcel _out, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		byte [] b = _jos.toByteArray();
		_out.writeByteArray(b);
	}

	/**
	 * 0 declares that the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

}
