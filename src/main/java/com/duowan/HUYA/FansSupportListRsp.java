/*
 * Holds a reply made of an id number, a list of FansSupportItem entries and a badge name, and
 * converts it to and from the Jce tagged binary format and Android parcels. writeTo puts lPid at
 * tag 0, the list at tag 1 and sBadgeName at tag 2, and readFrom reads the same tags back, so the
 * two methods must change together. writeToParcel wraps the bytes from writeTo in a parcel, and
 * CREATOR decodes them through readFrom into a new instance.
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

public class FansSupportListRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers run before this body, so each setter only stores the declared default
	 * again: 0, null and the empty string.
	 */
	public FansSupportListRsp() {
		setLPid(this.lPid);
		setVFansSupportList(this.vFansSupportList);
        setSBadgeName(this.sBadgeName);
	}

	public long lPid = 0L;

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public ArrayList<FansSupportItem> vFansSupportList = null;

	public void setVFansSupportList(ArrayList<FansSupportItem> vFansSupportList) {
		this.vFansSupportList = vFansSupportList;
	}

	public String sBadgeName = "";

	public void setSBadgeName(String sBadgeName) {
		this.sBadgeName = sBadgeName;
	}

	/**
	 * Objects of a different runtime class are never equal, and hashCode mixes the same three
	 * fields so that equal replies hash alike.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || this.getClass() != o.getClass())
			return false;
		FansSupportListRsp t = (FansSupportListRsp) o;
		return (
		  		  
				(
					JceUtil.equals(this.lPid, t.lPid)
				)
				&&
		  
				(
					JceUtil.equals(this.vFansSupportList, t.vFansSupportList)
				)
				&&

			(
				JceUtil.equals(this.sBadgeName, t.sBadgeName)
			)
		);
	}
	
	public int hashCode() {
		final int[] __h = new int[]{
				JceUtil.hashCode(this.lPid),		
				JceUtil.hashCode(this.vFansSupportList),		
				JceUtil.hashCode(this.sBadgeName)
		};
		
		return Arrays.hashCode(__h);
	}
	
	/**
	 * Object.clone copies fields shallowly, so the clone and the original share one
	 * vFansSupportList.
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
							 
		_os.write(this.lPid, 0);
		
		// A null field is left out of the stream, so its tag is absent on reading; lPid is a
		// primitive and is always written.
		if (null != this.vFansSupportList) {
							 
			_os.write(this.vFansSupportList, 1);
		
		}		
		
		if (null != this.sBadgeName) {
							 
			_os.write(this.sBadgeName, 2);
		
		}		
	}

	static ArrayList<FansSupportItem> defaultSupportList = null;
	
	public void readFrom(JceInputStream _is) {			
		this.setLPid( _is.read(this.lPid, 0, false) );
		
		// The one-item list is created on the first read and then shared by every instance; its
		// element gives the stream a sample of the FansSupportItem type to decode entries with.
		if(defaultSupportList == null)
		{
			defaultSupportList = new ArrayList<FansSupportItem>();
			FansSupportItem tmp = new FansSupportItem();
			defaultSupportList.add(tmp);
		}
		this.setVFansSupportList( (ArrayList) _is.read(defaultSupportList, 1, false) );
		
		this.setSBadgeName( _is.readString(2, false) );
		
	}


    public static final Parcelable.Creator<FansSupportListRsp> CREATOR = new Parcelable.Creator() {
        public FansSupportListRsp parseFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
    
            JceInputStream iStream = new JceInputStream();
            iStream.warp(barr);
    
            FansSupportListRsp result = new FansSupportListRsp();
            result.readFrom(iStream);
    
            return result;
        }
        
        public FansSupportListRsp[] createArray(int size) {
    		return new FansSupportListRsp[size];
    	}

        public Object createFromParcel(Parcel parcel) {
        	return parseFromParcel(parcel);
        }

    	public Object[] newArray(int size) {
    		return createArray(size);
    	}
     
    };

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPid, "lPid");
		_ds.display(this.vFansSupportList, "vFansSupportList");
		_ds.display(this.sBadgeName, "sBadgeName");
	}
	public int describeContents(){
		return 0;
	}


	/**
	 * The parcel holds only the Jce bytes from writeTo, so CREATOR must decode them with readFrom
	 * for a round trip to restore the same fields.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream oStream = new JceOutputStream();
	    writeTo(oStream);
	    parcel.writeByteArray(oStream.toByteArray());
	}
}
