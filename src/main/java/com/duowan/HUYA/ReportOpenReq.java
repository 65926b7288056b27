/*
 * Holds a UserId and three strings, and converts them to and from the JCE tagged binary form.
 * writeTo emits each non-null field under tags 0 to 3, and readFrom reads the same tags back, so
 * the two methods must keep identical tag numbers. writeToParcel and CREATOR reuse that pair to
 * move the object through an Android Parcel as one byte array. equals, hashCode and display all
 * cover the same four fields.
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

public class ReportOpenReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tId = null;
	public String sIMei = "";
	public String sDeviceID = "";
	public String sOAID = "";

	/**
	 * The field initializers have already set these values, so each setter call reassigns the same
	 * default: tId stays null and the three strings stay empty.
	 */
	public ReportOpenReq(){
    	setTId(this.tId);
    	setSIMei(this.sIMei);
    	setSDeviceID(this.sDeviceID);
    	setSOAID(this.sOAID);
    }
    
	public ReportOpenReq(UserId tId, String sIMei, String sDeviceID, String sOAID) {
		setTId(tId);
		setSIMei(sIMei);
		setSDeviceID(sDeviceID);
		setSOAID(sOAID);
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
	 * 初始化接口
	 */
	public void setTId(UserId tId){
		this.tId = tId;
	}

	/**
	 * @see JceDisplayer#display(StringBuilder, int)
	 */
	@Override
	public void display(StringBuilder _os, int _level){
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
    	_ds.display(tId, "tId");
		_ds.display(sIMei, "sIMei");
		_ds.display(sDeviceID, "sDeviceID");
		_ds.display(sOAID, "sOAID");
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object _o){
		if (this == _o) return true;
		// The exact class comparison means a subclass instance is never equal to a ReportOpenReq,
		// even when every field matches.
		if (_o == null || ReportOpenReq.class != _o.getClass()) return false;
		ReportOpenReq _t = (ReportOpenReq) _o;
		return JceUtil.equals(this.tId, _t.tId) 
		&& JceUtil.equals(this.sIMei, _t.sIMei) 
		&& JceUtil.equals(this.sDeviceID, _t.sDeviceID) 
		&& JceUtil.equals(this.sOAID, _t.sOAID);
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode(){
		// Combines the four per-field hashes with Arrays.hashCode in the same order that equals
		// compares them, so equal objects give equal hashes.
		return Arrays.hashCode(new int[] {
		JceUtil.hashCode(tId),
		JceUtil.hashCode(sIMei),
		JceUtil.hashCode(sDeviceID),
		JceUtil.hashCode(sOAID)
		});
	}

    //------------------------------------------------------------------------
	/**
	 * 初始化设置接口
	 */
	public void setSIMei(String sIMei){
		this.sIMei = sIMei;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setSDeviceID(String sDeviceID){
		this.sDeviceID = sDeviceID;
	}

    public void setSOAID(String sOid){
        this.sOAID = sOid;
    }

	/**
	 * @see JceInputStream#read(JceStruct, int, boolean)
	 */
	public static UserId defaultTId = null;
	@Override
	public void readFrom(JceInputStream _is){
		// The static template is shared by every instance and created on the first readFrom; it is
		// then handed to the stream each time tag 0 is decoded.
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		// All four reads pass false as the required flag, so any of tags 0 to 3 may be absent from
		// the input.
		setTId((UserId) _is.read(defaultTId, 0, false));
		setSIMei(_is.readString(1, false));
		setSDeviceID(_is.readString(2, false));
		setSOAID(_is.readString(3,false));
	}
    
	/**
	 * @see JceOutputStream#write(JceStruct, int)
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		// Null fields are left out of the output entirely, which is why readFrom treats every tag
		// as optional.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.sIMei) {
			_os.write(this.sIMei, 1);
		}
		if (null != this.sDeviceID) {
			_os.write(this.sDeviceID, 2);
		}

		if (null != this.sOAID) {
            _os.write(this.sOAID, 3);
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
		// The whole struct goes into the Parcel as a single byte array, which createFromParcel
		// reads back with createByteArray.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<ReportOpenReq> CREATOR = new Parcelable.Creator<ReportOpenReq>() {
		@Override
		public ReportOpenReq createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);
			// A fresh object is filled by readFrom, the inverse of the writeTo call used in
			// writeToParcel.
			ReportOpenReq s1 = new ReportOpenReq();
			s1.readFrom(is);
			return s1;
		}

		@Override
		public ReportOpenReq[] newArray(int size) {
			return new ReportOpenReq[size];
		}
	};
}
