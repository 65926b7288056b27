/*
 * Holds a response with one message string and converts it to and from the JCE tagged binary form
 * on tag 0. writeTo skips the string when it is null, and readFrom reads tag 0 as optional.
 * writeToParcel and CREATOR carry the encoded bytes through an Android Parcel.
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

public class SaveCGControlConfigRsp extends JceStruct implements Cloneable, Parcelable {
	public String sMsg = "";

	/**
	 * This reassigns the empty-string initializer, so a new response starts with sMsg equal to ""
	 * rather than null.
	 */
	public SaveCGControlConfigRsp(){
    	setSMsg(this.sMsg);
    }

    //------------------------------------------------------------------------

	/**
	 * @see JceStruct#clone()
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, it is swallowed and the method
			// returns null instead of a copy.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

        return o;
	}

	/**
	 * @see JceDisplayer#display(StringBuilder, int)
	 */
	@Override
	public void display(StringBuilder _os, int _level){
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
    	_ds.display(sMsg, "sMsg");
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object _o){
		if (this == _o) return true;
		// The exact class comparison means a subclass instance is never equal to this type.
		if (_o == null || SaveCGControlConfigRsp.class != _o.getClass()) return false;
		SaveCGControlConfigRsp _t = (SaveCGControlConfigRsp) _o;
		return JceUtil.equals(this.sMsg, _t.sMsg);
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode(){
		// A one-element array still goes through Arrays.hashCode, which gives 31 plus the field's
		// hash: a field hash of 5 yields 36.
		return Arrays.hashCode(new int[] {
		JceUtil.hashCode(sMsg)
		});
	}

    //------------------------------------------------------------------------
	/**
	 * 初始化设置接口
	 */
	public void setSMsg(String sMsg){
		this.sMsg = sMsg;
	}

	/**
	 * @see JceInputStream#read(JceStruct, int, boolean)
	 */
	@Override
	public void readFrom(JceInputStream _is){
		// The false flag makes tag 0 optional, which matches writeTo leaving it out when sMsg is
		// null.
		setSMsg(_is.readString(0, false));
	}

	/**
	 * @see JceOutputStream#write(JceStruct, int)
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		if (null != this.sMsg) {
			_os.write(this.sMsg, 0);
		}
	}

	//------------------------------------------------------------------------
	
	/**
	 * @see Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @see Parcelable#writeToParcel(Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The encoded struct is stored as a single byte array, which CREATOR reads back with
		// createByteArray before decoding.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<SaveCGControlConfigRsp> CREATOR = new Parcelable.Creator<SaveCGControlConfigRsp>() {
		@Override
		public SaveCGControlConfigRsp createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);
			SaveCGControlConfigRsp s1 = new SaveCGControlConfigRsp();
			s1.readFrom(is);
			return s1;
		}

		@Override
		public SaveCGControlConfigRsp[] newArray(int size) {
			return new SaveCGControlConfigRsp[size];
		}
	};
}
