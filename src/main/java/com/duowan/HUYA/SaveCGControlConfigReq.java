/*
 * Holds a UserId, a string, two ints and two raw byte arrays, and converts them to and from the
 * JCE tagged binary form. writeTo and readFrom use tags 0, 1 and 3 through 6, with no field on tag
 * 2, and both methods must keep that mapping identical. The two int fields are always written,
 * while the object and array fields are written only when non-null. writeToParcel and CREATOR
 * carry the encoded bytes through an Android Parcel, and equals, hashCode and display cover all
 * six fields.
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

public class SaveCGControlConfigReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tId = null;
	public String sGameId = "";
	public int iType = 0;
	public byte[] tCGControlData = null;
	public int iEditorVer = 0;
	public byte[] tExtraData = null;

	/**
	 * Each setter receives the field's own initial value, so a new object starts with a null tId
	 * and null arrays, an empty sGameId and both ints at 0.
	 */
	public SaveCGControlConfigReq(){
    	setTId(this.tId);
    	setSGameId(this.sGameId);
    	setIType(this.iType);
    	setTCGControlData(this.tCGControlData);
    	setIEditorVer(this.iEditorVer);
    	setTExtraData(this.tExtraData);
    }
    
	/**
	 * The byte arrays are stored as given, not copied, so later changes the caller makes to them
	 * show up in this request.
	 */
	public SaveCGControlConfigReq(UserId tId, String sGameId, int iType, byte[] tCGControlData, int iEditorVer, byte[] tExtraData) {
		setTId(tId);
		setSGameId(sGameId);
		setIType(iType);
		setTCGControlData(tCGControlData);
		setIEditorVer(iEditorVer);
		setTExtraData(tExtraData);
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
		_ds.display(sGameId, "sGameId");
		_ds.display(iType, "iType");
		_ds.display(tCGControlData, "tCGControlData");
		_ds.display(iEditorVer, "iEditorVer");
		_ds.display(tExtraData, "tExtraData");
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object _o){
		if (this == _o) return true;
		// The exact class comparison means a subclass instance is never equal to this type, even
		// when every field matches.
		if (_o == null || SaveCGControlConfigReq.class != _o.getClass()) return false;
		SaveCGControlConfigReq _t = (SaveCGControlConfigReq) _o;
		return JceUtil.equals(this.tId, _t.tId) 
		&& JceUtil.equals(this.sGameId, _t.sGameId) 
		&& JceUtil.equals(this.iType, _t.iType) 
		&& JceUtil.equals(this.tCGControlData, _t.tCGControlData) 
		&& JceUtil.equals(this.iEditorVer, _t.iEditorVer) 
		&& JceUtil.equals(this.tExtraData, _t.tExtraData);
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode(){
		// The six field hashes are folded in the same order that equals checks the fields, which
		// keeps hashCode consistent with equals.
		return Arrays.hashCode(new int[] {
		JceUtil.hashCode(tId),
		JceUtil.hashCode(sGameId),
		JceUtil.hashCode(iType),
		JceUtil.hashCode(tCGControlData),
		JceUtil.hashCode(iEditorVer),
		JceUtil.hashCode(tExtraData)
		});
	}

    //------------------------------------------------------------------------
	/**
	 * 初始化设置接口
	 */
	public void setSGameId(String sGameId){
		this.sGameId = sGameId;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setIType(int iType){
		this.iType = iType;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setTCGControlData(byte[] tCGControlData){
		this.tCGControlData = tCGControlData;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setIEditorVer(int iEditorVer){
		this.iEditorVer = iEditorVer;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setTExtraData(byte[] tExtraData){
		this.tExtraData = tExtraData;
	}

	/**
	 * @see JceInputStream#read(JceStruct, int, boolean)
	 */
	public static UserId defaultTId = null;
	/**
	 * These static templates, together with defaultTId, are shared by all instances and created on
	 * first use by readFrom; they are then passed to the stream for tags 0, 4 and 6.
	 */
	public static byte[] defaultTCGControlData = null;
	public static byte[] defaultTExtraData = null;
	@Override
	public void readFrom(JceInputStream _is){
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		setTId((UserId) _is.read(defaultTId, 0, false));
		setSGameId(_is.readString(1, false));
		// Tag 2 is skipped: after sGameId on tag 1 the next read is tag 3, matching writeTo. The
		// current iType is passed in, and on an object from the no-argument constructor that value
		// is 0.
		setIType(_is.read(iType, 3, false));
		if (null == defaultTCGControlData) {
			// Built once as a one-element array holding 0 and reused by every later readFrom call
			// on any instance.
			defaultTCGControlData = new byte[1];
			defaultTCGControlData[0] = 0;
		}
		setTCGControlData(_is.read(defaultTCGControlData, 4, false));
		setIEditorVer(_is.read(iEditorVer, 5, false));
		if (null == defaultTExtraData) {
			defaultTExtraData = new byte[1];
			defaultTExtraData[0] = 0;
		}
		setTExtraData(_is.read(defaultTExtraData, 6, false));
	}

	/**
	 * @see JceOutputStream#write(JceStruct, int)
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		// Example: an object whose tCGControlData is null but whose other fields are set writes
		// tags 0, 1, 3, 5 and 6, omitting 4; iType and iEditorVer are written even when they are
		// 0.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.sGameId) {
			_os.write(this.sGameId, 1);
		}
		_os.write(this.iType, 3);
		if (null != this.tCGControlData) {
			_os.write(this.tCGControlData, 4);
		}
		_os.write(this.iEditorVer, 5);
		if (null != this.tExtraData) {
			_os.write(this.tExtraData, 6);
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
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<SaveCGControlConfigReq> CREATOR = new Parcelable.Creator<SaveCGControlConfigReq>() {
		@Override
		public SaveCGControlConfigReq createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded
			// into a new, default-constructed request.
			byte[] bs = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);
			SaveCGControlConfigReq s1 = new SaveCGControlConfigReq();
			s1.readFrom(is);
			return s1;
		}

		@Override
		public SaveCGControlConfigReq[] newArray(int size) {
			return new SaveCGControlConfigReq[size];
		}
	};
}
