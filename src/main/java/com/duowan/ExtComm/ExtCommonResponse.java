/*
 * Holds an int result code and a message string as a JCE struct under tags 0 and 1, and parcels it
 * by writing that encoding as a byte array. res is always written, while msg is skipped when null.
 * readFrom reads the same tags back, and CREATOR uses it to rebuild a response from a parcel.
 */
package com.duowan.ExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ExtCommonResponse extends JceStruct implements Parcelable,Cloneable {

	public int res  = 0;
	public String msg  = "";

	public ExtCommonResponse()
	{
		setRes(res);
		setMsg(msg);
	}

	public void setRes(int res){
		this.res  = res;
	}

	public void setMsg(String msg){
		this.msg  = msg;
	}

	public boolean equals(Object o){
		if(this ==  o){
			return true;
		}
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		ExtCommonResponse t = (ExtCommonResponse)o;
		return (JceUtil.equals(res,t.res) && JceUtil.equals(msg,t.msg));
	}

	public int hashCode(){
		// The int hash and the string hash are combined in a fixed order, matching the two fields
		// compared in equals.
		return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(res),JceUtil.hashCode(msg)});
	}

	public Object clone()
	{
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException ex)
		{ 
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(res, 0);
		if (null != msg) {
			_os.write(msg, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// res is passed in as its own fallback, so decoding input that lacks tag 0 leaves it at
		// its constructed value of 0.
		setRes( _is.read(res, 0, false));
		setMsg(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(res, "res");
		_ds.display(msg, "msg");
	}

	public final static Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator<ExtCommonResponse>()
	{

		public ExtCommonResponse createFromParcel(Parcel _p) {
			// The new instance starts with res 0 and an empty msg; readFrom then overwrites
			// whichever tags are present in the bytes.
			byte[] buf = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			ExtCommonResponse _t = new ExtCommonResponse();
			_t.readFrom(_is);
			return _t;
		}

		public ExtCommonResponse[] newArray(int i) {
			return new ExtCommonResponse[i];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}
}
