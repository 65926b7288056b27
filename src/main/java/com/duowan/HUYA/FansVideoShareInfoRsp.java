/*
 * Wraps a single list of LiveShareInfo entries and carries it as Jce tag 0. It is encoded through
 * writeTo and readFrom and also inside Android parcels, where writeToParcel stores the encoded
 * bytes and CREATOR decodes them into a new object.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FansVideoShareInfoRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * vInfos is the only field; the call stores its null default again.
	 */
	public FansVideoShareInfoRsp() {
		setVInfos(this.vInfos);
	}

	public ArrayList<LiveShareInfo> vInfos = null;

	public void setVInfos(ArrayList<LiveShareInfo> vInfos) {
		this.vInfos = vInfos;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || this.getClass() != o.getClass())
			return false;
		FansVideoShareInfoRsp t = (FansVideoShareInfoRsp) o;
		return (
		  		  
				(
					JceUtil.equals(this.vInfos, t.vInfos)
				)
		);
	}
	
	public int hashCode() {
		final int[] __h = new int[]{
				JceUtil.hashCode(this.vInfos)
		};
		
		return Arrays.hashCode(__h);
	}
	
	/**
	 * Object.clone copies shallowly, so the clone and the original share one vInfos list.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {	
							 
		// A null list writes no bytes at all, so a fresh object encodes to an empty stream.
		if (null != this.vInfos) {
							 
			_os.write(this.vInfos, 0);
		
		}		
	}

	static ArrayList<LiveShareInfo> defaultInfos = null;
	
	public void readFrom(JceInputStream _is) {			
		// The single LiveShareInfo in the shared default list is the element sample used to decode
		// tag 0; it is created once, on the first read.
		if(defaultInfos == null)
		{
			defaultInfos = new ArrayList<LiveShareInfo>();
			LiveShareInfo tmp = new LiveShareInfo();
			defaultInfos.add(tmp);
		}
		this.setVInfos( (ArrayList) _is.read(defaultInfos, 0, false) );
		
	}


    public static final Parcelable.Creator<FansVideoShareInfoRsp> CREATOR = new Parcelable.Creator() {
        public FansVideoShareInfoRsp parseFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
    
            JceInputStream iStream = new JceInputStream();
            iStream.warp(barr);
    
            FansVideoShareInfoRsp result = new FansVideoShareInfoRsp();
            result.readFrom(iStream);
    
            return result;
        }
        
        public FansVideoShareInfoRsp[] createArray(int size) {
    		return new FansVideoShareInfoRsp[size];
    	}

        public Object createFromParcel(Parcel parcel) {
        	return parseFromParcel(parcel);
        }

    	public Object[] newArray(int size) {
    		return createArray(size);
    	}
     
    };

	/**
	 * Appends vInfos under its name to the builder at the given indent level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vInfos, "vInfos");
	}
	public int describeContents(){
		return 0;
	}


	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream oStream = new JceOutputStream();
	    writeTo(oStream);
	    parcel.writeByteArray(oStream.toByteArray());
	}
}
