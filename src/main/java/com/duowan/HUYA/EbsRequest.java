/*
 * Describes an HTTP-style request (host, port, path, method, header, parameters, cookies) as a Jce
 * struct that can also pass through Android parcels. writeTo and readFrom map each field to a
 * fixed tag from 0 to 6, and writeToParcel and CREATOR carry that same encoding as one byte array,
 * so both sides depend on the same tags. equals and hashCode cover all seven fields.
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

public class EbsRequest extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Template maps shared by every instance, created lazily on the first readFrom; the single
	 * empty-string entry tells the Jce reader which key and value types to decode.
	 */
	static Map<String, String> headerDefaults;

	static Map<String, String> paramDefaults;

	static Map<String, String> cookiesDefaults;

	public Map<String, String> header = null;

	public String host = "";

	public int port = 0;

	public String path = "";

	public String httpMethod = "";

	public Map<String, String> param = null;

	public Map<String, String> cookies = null;

	public void setHeader(Map<String, String> value) {
		this.header = value;
	}

	public void setHost(String value) {
		this.host = value;
	}

	public void setPort(int value) {
		this.port = value;
	}

	public void setPath(String value) {
		this.path = value;
	}

	public void setHttpMethod(String value) {
		this.httpMethod = value;
	}

	public void setParam(Map<String, String> value) {
		this.param = value;
	}

	public void setCookies(Map<String, String> value) {
		this.cookies = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Compares classes rather than using instanceof, so a subclass instance never equals an
		// EbsRequest.
		if (null == obj || getClass() != obj.getClass())
			return false;
		EbsRequest r = (EbsRequest) obj;
		boolean eq = true;
		eq = eq && (JceUtil.equals(header, r.header));
		eq = eq && (JceUtil.equals(host, r.host));
		eq = eq && (JceUtil.equals(port, r.port));
		eq = eq && (JceUtil.equals(path, r.path));
		eq = eq && (JceUtil.equals(httpMethod, r.httpMethod));
		eq = eq && (JceUtil.equals(param, r.param));
		eq = eq && (JceUtil.equals(cookies, r.cookies));
		return eq;
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields equals compares, so equal requests get equal codes.
		int[] h = { JceUtil.hashCode(header), JceUtil.hashCode(host), JceUtil.hashCode(port), JceUtil.hashCode(path), JceUtil.hashCode(httpMethod), JceUtil.hashCode(param), JceUtil.hashCode(cookies) };
		return Arrays.hashCode(h);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies references, so the clone shares its header, param and cookies
			// maps with the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Each setter gets the field's own initializer value, so a new request holds null maps, empty
	 * strings and port 0.
	 */
	public EbsRequest() {
		setHeader(this.header);
		setHost(this.host);
		setPort(this.port);
		setPath(this.path);
		setHttpMethod(this.httpMethod);
		setParam(this.param);
		setCookies(this.cookies);
	}

	public void writeTo(JceOutputStream _os) {
		// Null fields are left out of the stream; port is a primitive and is always written at tag
		// 2.
		if (null != this.header) {
			_os.write(this.header, 0);
		}
		if (null != this.host) {
			_os.write(this.host, 1);
		}
		_os.write(this.port, 2);
		if (null != this.path) {
			_os.write(this.path, 3);
		}
		if (null != this.httpMethod) {
			_os.write(this.httpMethod, 4);
		}
		if (null != this.param) {
			_os.write(this.param, 5);
		}
		if (null != this.cookies) {
			_os.write(this.cookies, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (headerDefaults == null) {
			headerDefaults = new HashMap<String, String>();
			headerDefaults.put("", "");
		}
		// Every tag is read as optional; port passes its current value as the default, so a
		// missing tag 2 leaves a fresh instance at 0.
		setHeader((Map<String, String>) _is.read(headerDefaults, 0, false));
		setHost(_is.readString(1, false));
		setPort(_is.read(this.port, 2, false));
		setPath(_is.readString(3, false));
		setHttpMethod(_is.readString(4, false));
		if (paramDefaults == null) {
			paramDefaults = new HashMap<String, String>();
			paramDefaults.put("", "");
		}
		setParam((Map<String, String>) _is.read(paramDefaults, 5, false));
		if (cookiesDefaults == null) {
			cookiesDefaults = new HashMap<String, String>();
			cookiesDefaults.put("", "");
		}
		setCookies((Map<String, String>) _is.read(cookiesDefaults, 6, false));
	}

	/**
	 * Appends each field with its label at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.host, "host");
		_ds.display(this.port, "port");
		_ds.display(this.path, "path");
		_ds.display(this.httpMethod, "httpMethod");
		_ds.display(this.param, "param");
		_ds.display(this.cookies, "cookies");
	}

	public static final Parcelable.Creator<EbsRequest> CREATOR = new Parcelable.Creator() {
		public EbsRequest createFromParcel(Parcel _in) {
			return createRequest(_in);
		}

		public Object[] newArray(int size) {
			return createRequestArray(size);
		}

		public EbsRequest createRequest(Parcel _in) {
			// Reverses writeToParcel: the bytes read here are the Jce encoding written there,
			// decoded into a new instance.
			byte[] b = _in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(b);
			EbsRequest result = new EbsRequest();
			result.readFrom(jis);
			return result;
		}

		public EbsRequest[] createRequestArray(int size) {
			return new EbsRequest[size];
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
