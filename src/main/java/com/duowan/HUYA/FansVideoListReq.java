/*
 * Carries a request made of a UserId, a uid number and a page number, and serializes it with Jce
 * tags 0, 1 and 3; tag 2 is unused in both writeTo and readFrom. Parcel support reuses the same
 * encoding: writeToParcel stores the bytes from writeTo, and CREATOR feeds them back through
 * readFrom.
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

public class FansVideoListReq extends JceStruct implements Parcelable, Cloneable {

	public FansVideoListReq() {
		setTId(this.tId);
		setLUid(this.lUid);
		setIPage(this.iPage);
	}

	public UserId tId = null;

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long lUid = 0L;

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int iPage = 0;

	public void setIPage(int iPage) {
		this.iPage = iPage;
	}

	/**
	 * Two requests are equal only if they have the same class and tId, lUid and iPage all match;
	 * hashCode mixes the same three fields so equal objects hash alike.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || this.getClass() != o.getClass())
			return false;
		FansVideoListReq t = (FansVideoListReq) o;
		return (
		  		  
				(
					JceUtil.equals(this.tId, t.tId)
				)
				&&
		  
				(
					JceUtil.equals(this.lUid, t.lUid)
				)
				&&
		  
				(
					JceUtil.equals(this.iPage, t.iPage)
				)
		);
	}
	
	public int hashCode() {
		final int[] __h = new int[]{
				JceUtil.hashCode(this.tId),		
				JceUtil.hashCode(this.lUid),		
				JceUtil.hashCode(this.iPage)
		};
		
		return Arrays.hashCode(__h);
	}
	
	/**
	 * The copy is shallow, so a clone refers to the same tId object as the original.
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
							 
		// Example: with tId null, lUid 7 and iPage 2, only tags 1 and 3 are written; the
		// primitives are always written, even when they are 0.
		if (null != this.tId) {
							 
			_os.write(this.tId, 0);
		
		}		
		
		_os.write(this.lUid, 1);
		
		_os.write(this.iPage, 3);
	}

	static UserId defaultUserId = null;
	
	/**
	 * The primitive reads pass the current field value as the fallback the stream returns when
	 * that tag is absent, so a fresh object keeps 0 for a missing lUid or iPage.
	 */
	public void readFrom(JceInputStream _is) {			
		// defaultUserId is made on the first read and then shared across instances as the sample
		// the stream decodes tag 0 against.
		if(defaultUserId == null)
			defaultUserId = new UserId();
		this.setTId( (UserId) _is.read(defaultUserId, 0, false) );
		
		this.setLUid( _is.read(this.lUid, 1, false) );
		
		this.setIPage( _is.read(this.iPage, 3, false) );
		
	}


    public static final Parcelable.Creator<FansVideoListReq> CREATOR = new Parcelable.Creator() {
        public FansVideoListReq parseFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
    
            JceInputStream iStream = new JceInputStream();
            iStream.warp(barr);
    
            FansVideoListReq result = new FansVideoListReq();
            result.readFrom(iStream);
    
            return result;
        }
        
        public FansVideoListReq[] createArray(int size) {
    		return new FansVideoListReq[size];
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
		_ds.display(this.tId, "tId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iPage, "iPage");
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
