/*
 * Wraps a single CloudGameBaseInfo and converts it to and from the JCE tagged binary form, storing
 * it under tag 8 rather than tag 0. writeTo omits the field when it is null, and readFrom decodes
 * it using a shared static template object. writeToParcel and CREATOR carry the encoded bytes
 * through an Android Parcel.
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

public class SearchCloudGameInfo extends JceStruct implements Cloneable, Parcelable {
	public CloudGameBaseInfo tGameInfo = null;

	public SearchCloudGameInfo(){
    	// The field initializer is already null, so this call leaves tGameInfo null until a setter
    	// or readFrom assigns it.
    	setTGameInfo(this.tGameInfo);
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
	public void setTGameInfo(CloudGameBaseInfo tGameInfo){
		this.tGameInfo = tGameInfo;
	}

	/**
	 * @see JceDisplayer#display(StringBuilder, int)
	 */
	@Override
	public void display(StringBuilder _os, int _level){
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
    	_ds.display(tGameInfo, "tGameInfo");
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object _o){
		if (this == _o) return true;
		// The exact class comparison means a subclass instance is never equal to this type.
		if (_o == null || SearchCloudGameInfo.class != _o.getClass()) return false;
		SearchCloudGameInfo _t = (SearchCloudGameInfo) _o;
		return JceUtil.equals(this.tGameInfo, _t.tGameInfo);
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode(){
		return Arrays.hashCode(new int[] {
		JceUtil.hashCode(tGameInfo)
		});
	}

    //------------------------------------------------------------------------

	/**
	 * @see JceInputStream#read(JceStruct, int, boolean)
	 */
	public static CloudGameBaseInfo defaultTGameInfo = null;
	@Override
	public void readFrom(JceInputStream _is){
		// The static template is shared by every instance and created on the first readFrom, then
		// reused for each later decode of tag 8.
		if (null == defaultTGameInfo) {
			defaultTGameInfo = new CloudGameBaseInfo();
		}
		// Both this read and writeTo use tag 8; changing one without the other breaks the Parcel
		// round trip done by CREATOR.
		setTGameInfo((CloudGameBaseInfo) _is.read(defaultTGameInfo, 8, false));
	}

	/**
	 * @see JceOutputStream#write(JceStruct, int)
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		// A null tGameInfo produces an empty encoding, since this is the only field written.
		if (null != this.tGameInfo) {
			_os.write(this.tGameInfo, 8);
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
		// The encoded struct is stored as one byte array, which createFromParcel decodes back into
		// a new SearchCloudGameInfo.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<SearchCloudGameInfo> CREATOR = new Parcelable.Creator<SearchCloudGameInfo>() {
		@Override
		public SearchCloudGameInfo createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);
			SearchCloudGameInfo s1 = new SearchCloudGameInfo();
			s1.readFrom(is);
			return s1;
		}

		@Override
		public SearchCloudGameInfo[] newArray(int size) {
			return new SearchCloudGameInfo[size];
		}
	};
}
