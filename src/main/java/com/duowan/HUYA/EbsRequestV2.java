/*
 * Describes an HTTP-style request as a URL, method, header map and body text, encoded as a Jce
 * struct with tags 0 to 3 that also travels through Android parcels. writeToParcel stores the
 * writeTo encoding as one byte array and CREATOR decodes it with readFrom, so the two stay in
 * step. equals and hashCode cover all four fields, and clone gives a shallow copy.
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
import java.util.HashMap;
import java.util.Map;

public class EbsRequestV2 extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Shared template map, built on the first readFrom; its one empty-string entry gives the
	 * reader the key and value types.
	 */
	static Map<String, String> headerDefaults;

	public Map<String, String> header = null;

	public String url = "";

	public String httpMethod = "";

	public String bodyString = "";

	public void setHeader(Map<String, String> value) {
		this.header = value;
	}

	public void setUrl(String value) {
		this.url = value;
	}

	public void setHttpMethod(String value) {
		this.httpMethod = value;
	}

	public void setBodyString(String value) {
		this.bodyString = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || getClass() != obj.getClass())
			return false;
		EbsRequestV2 r = (EbsRequestV2) obj;
		boolean eq = true;
		eq = eq && (JceUtil.equals(header, r.header));
		eq = eq && (JceUtil.equals(url, r.url));
		eq = eq && (JceUtil.equals(httpMethod, r.httpMethod));
		eq = eq && (JceUtil.equals(bodyString, r.bodyString));
		return eq;
	}

	@Override
	public int hashCode() {
		// Same four fields as equals, keeping hash codes of equal requests equal.
		int[] h = { JceUtil.hashCode(header), JceUtil.hashCode(url), JceUtil.hashCode(httpMethod), JceUtil.hashCode(bodyString) };
		return Arrays.hashCode(h);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the header map with the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Reassigns initializer values, leaving header null and the three strings empty.
	 */
	public EbsRequestV2() {
		setHeader(this.header);
		setUrl(this.url);
		setHttpMethod(this.httpMethod);
		setBodyString(this.bodyString);
	}

	public void writeTo(JceOutputStream _os) {
		// Only non-null fields are written, so a null header or string has no tag in the output.
		if (null != this.header) {
			_os.write(this.header, 0);
		}
		if (null != this.url) {
			_os.write(this.url, 1);
		}
		if (null != this.httpMethod) {
			_os.write(this.httpMethod, 2);
		}
		if (null != this.bodyString) {
			_os.write(this.bodyString, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (headerDefaults == null) {
			headerDefaults = new HashMap<String, String>();
			headerDefaults.put("", "");
		}
		// All four tags are optional in the input.
		setHeader((Map<String, String>) _is.read(headerDefaults, 0, false));
		setUrl(_is.readString(1, false));
		setHttpMethod(_is.readString(2, false));
		setBodyString(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.url, "url");
		_ds.display(this.httpMethod, "httpMethod");
		_ds.display(this.bodyString, "bodyString");
	}

	public static final Parcelable.Creator<EbsRequestV2> CREATOR = new Parcelable.Creator() {
		public EbsRequestV2 createFromParcel(Parcel _in) {
			return createRequest(_in);
		}

		public Object[] newArray(int size) {
			return createRequestArray(size);
		}

		public EbsRequestV2 createRequest(Parcel _in) {
			// Bytes come from writeToParcel's single byte array and are decoded into a fresh
			// instance by readFrom.
			byte[] b = _in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(b);
			EbsRequestV2 result = new EbsRequestV2();
			result.readFrom(jis);
			return result;
		}

		public EbsRequestV2[] createRequestArray(int size) {
			return new EbsRequestV2[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _out, int flags) {
		JceOutputStream o = new JceOutputStream();
		writeTo(o);
		_out.writeByteArray(o.toByteArray());
	}
}
