/*
 * Holds the reply to a generic query and converts it to and from Jce tags 0 to 2. The reply is an
 * ExtCommonResponse, a function-type string and a JSON string. writeTo skips any null field.
 * readFrom decodes tag 0 through a static ExtCommonResponse template that is built on first use.
 * Parcel transport wraps the same encoding in one byte array, which CREATOR decodes into a new
 * instance.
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

public class CommonQueryResp extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<CommonQueryResp> CREATOR = new Parcelable.Creator<CommonQueryResp>() {
		public CommonQueryResp[] newArray(int size) {
			return new CommonQueryResp[size];
		}

        // Decodes the byte array written by writeToParcel, using readFrom on a new instance.
        public CommonQueryResp parseFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis =new JceInputStream();
            jis.warp(buf);
            CommonQueryResp result =new CommonQueryResp();
            result.readFrom(jis);
            return result;
        }
		public CommonQueryResp createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}
	};

	public ExtCommonResponse response = null;

	/**
	 * Both strings default to empty rather than null, so a new instance writes tags 1 and 2 but
	 * not tag 0.
	 */
	public String functionType = "";

	public String responseJson = "";

	public CommonQueryResp() {

        // Each field is given its own default again through its setter, so construction changes no
        // value.
        setResponse(this.response);
        setFunctionType(this.functionType);
        setResponseJson(this.responseJson);
    }
	public void setResponse(ExtCommonResponse response) {
		this.response = response;
	}

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}

	public void setResponseJson(String responseJson) {
		this.responseJson = responseJson;
	}

	public boolean equals(Object o) {
		// getClass() equality means a subclass instance is never equal to this type.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CommonQueryResp t = (CommonQueryResp) o;
		return (
				JceUtil.equals(this.response, t.response) &&
				JceUtil.equals(this.functionType, t.functionType) &&
				JceUtil.equals(this.responseJson, t.responseJson) 
		);
	}

	public int hashCode() {
		// Uses the same three fields as equals, so equal responses hash the same.
		int[] values = new int[]{ 
				JceUtil.hashCode(response), 
				JceUtil.hashCode(functionType), 
				JceUtil.hashCode(responseJson) 
		};
		return Arrays.hashCode(values);
	}
	public Object clone() {
		  Object o = null;
		  try {
			  // Returns null if super.clone() throws; the assert fires only with assertions
			  // enabled.
			  o = super.clone();
		  } catch(CloneNotSupportedException e) {
			  assert false;
		  }
  		  return o;
	}
	public void writeTo(JceOutputStream _os) {
		// With response null, only tags 1 and 2 reach the stream.
		if (null != response) {
			_os.write((JceStruct) response, 0);
		}
		if (null != functionType) {
			_os.write(functionType, 1);
		}
		if (null != responseJson) {
			_os.write(responseJson, 2);
		}

	}

	// Template instance the stream decodes tag 0 into.
	static ExtCommonResponse cachedResponse;

	public void readFrom(JceInputStream _is) {
		// Created on the first readFrom and then shared by all instances; it only names the struct
		// type for tag 0.
		if (null == cachedResponse) {
			cachedResponse = new ExtCommonResponse();
		}
		setResponse((ExtCommonResponse)_is.read((JceStruct)cachedResponse, 0, false));

		// The string tags are read without a fallback value, unlike the numeric reads in the
		// sibling types.
		setFunctionType(_is.readString(1, false));

		setResponseJson(_is.readString(2, false));


	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display((JceStruct)response, "response");
		_ds.display(this.functionType, "functionType");
		_ds.display(this.responseJson, "responseJson");
	}
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a fresh buffer and hands the result to the parcel as one byte array.
        JceOutputStream _jos =new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
	}
}
