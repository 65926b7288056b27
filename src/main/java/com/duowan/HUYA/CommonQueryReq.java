/*
 * Carries a generic query request: a UserId, an ExtCommonRequest, four strings and a numeric pid.
 * It converts them to and from Jce tags 0 to 6. writeTo skips null objects and strings, and always
 * writes pid. readFrom decodes the two struct tags through static templates that are created on
 * first use and shared by all instances. Parcel transport stores the encoded bytes as one byte
 * array, and CREATOR turns them back into an object through readFrom.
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

public class CommonQueryReq extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<CommonQueryReq> CREATOR = new Parcelable.Creator<CommonQueryReq>() {
		public CommonQueryReq[] newArray(int size) {
			return new CommonQueryReq[size];
		}

        // Decodes the byte array that writeToParcel stored, using readFrom on a new instance.
        public CommonQueryReq parseFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis =new JceInputStream();
            jis.warp(buf);
            CommonQueryReq result =new CommonQueryReq();
            result.readFrom(jis);
            return result;
        }
		public CommonQueryReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}
	};

	public UserId tId = null;

	public ExtCommonRequest request = null;

	/**
	 * Defaults to an empty string rather than null, so a freshly built request still writes tag 2;
	 * the same holds for the other string fields.
	 */
	public String appId = "";

	public String extUuid = "";

	public long pid = 0;

	public String functionType = "";

	public String paramJson = "";

	public CommonQueryReq() {

        // Passes every field its declared default through its setter, so no value changes during
        // construction.
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setFunctionType(this.functionType);
        setParamJson(this.paramJson);
    }
	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setRequest(ExtCommonRequest request) {
		this.request = request;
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

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}

	public void setParamJson(String paramJson) {
		this.paramJson = paramJson;
	}

	public boolean equals(Object o) {
		// The getClass() comparison keeps subclass instances from ever being equal to this type.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CommonQueryReq t = (CommonQueryReq) o;
		return (
				JceUtil.equals(this.tId, t.tId) &&
				JceUtil.equals(this.request, t.request) &&
				JceUtil.equals(this.appId, t.appId) &&
				JceUtil.equals(this.extUuid, t.extUuid) &&
				JceUtil.equals(this.pid, t.pid) &&
				JceUtil.equals(this.functionType, t.functionType) &&
				JceUtil.equals(this.paramJson, t.paramJson) 
		);
	}

	public int hashCode() {
		// Hashes the same seven fields equals compares, so equal requests produce equal hashes.
		int[] values = new int[]{ 
				JceUtil.hashCode(tId), 
				JceUtil.hashCode(request), 
				JceUtil.hashCode(appId), 
				JceUtil.hashCode(extUuid), 
				JceUtil.hashCode(pid), 
				JceUtil.hashCode(functionType), 
				JceUtil.hashCode(paramJson) 
		};
		return Arrays.hashCode(values);
	}
	public Object clone() {
		  Object o = null;
		  try {
			  // Returns null if super.clone() throws; the assert only runs when assertions are
			  // enabled.
			  o = super.clone();
		  } catch(CloneNotSupportedException e) {
			  assert false;
		  }
  		  return o;
	}
	public void writeTo(JceOutputStream _os) {
		// A null tId or a null request leaves its tag out of the output.
		if (null != tId) {
			_os.write((JceStruct) tId, 0);
		}
		if (null != request) {
			_os.write((JceStruct) request, 1);
		}
		// Only a null string is skipped; an empty string is non-null and is written.
		if (null != appId) {
			_os.write(appId, 2);
		}
		if (null != extUuid) {
			_os.write(extUuid, 3);
		}
		// pid is a primitive and is written even when it is 0.
		_os.write(pid, 4);
		if (null != functionType) {
			_os.write(functionType, 5);
		}
		if (null != paramJson) {
			_os.write(paramJson, 6);
		}

	}

	// Template instance the stream decodes tag 0 into.
	static UserId cachedTId;

	public void readFrom(JceInputStream _is) {
		// The template only tells the stream which struct type tag 0 holds; it is created once and
		// then reused by every instance.
		if (null == cachedTId) {
			cachedTId = new UserId();
		}
		setTId((UserId)_is.read((JceStruct)cachedTId, 0, false));

		if (null == cachedRequest) {
			cachedRequest = new ExtCommonRequest();
		}
		setRequest((ExtCommonRequest)_is.read((JceStruct)cachedRequest, 1, false));

		// readString takes no fallback argument, unlike the numeric read of pid under tag 4, which
		// passes the current value.
		setAppId(_is.readString(2, false));

		setExtUuid(_is.readString(3, false));

		setPid(_is.read(this.pid, 4, false));

		setFunctionType(_is.readString(5, false));

		setParamJson(_is.readString(6, false));


	}

	// Template instance the stream decodes tag 1 into.
	static ExtCommonRequest cachedRequest;

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display((JceStruct)tId, "tId");
		_ds.display((JceStruct)request, "request");
		_ds.display(this.appId, "appId");
		_ds.display(this.extUuid, "extUuid");
		_ds.display(this.pid, "pid");
		_ds.display(this.functionType, "functionType");
		_ds.display(this.paramJson, "paramJson");
	}
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a standalone buffer so the parcel holds exactly one byte array.
        JceOutputStream _jos =new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
	}
}
