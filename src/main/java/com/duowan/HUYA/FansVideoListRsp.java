/*
 * Holds a page of VideoInfo results plus an int flag named iHasMore, and encodes them as Jce bytes
 * with the list at tag 0 and the flag at tag 1; readFrom reads them back in the same order. The
 * Parcelable part stores those bytes in a parcel and rebuilds the object from them through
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

import java.util.ArrayList;
import java.util.Arrays;

public class FansVideoListRsp extends JceStruct implements Parcelable, Cloneable {

	public FansVideoListRsp() {
		setVVideos(this.vVideos);
		setIHasMore(this.iHasMore);
	}

	public ArrayList<VideoInfo> vVideos = null;

	public void setVVideos(ArrayList<VideoInfo> vVideos) {
		this.vVideos = vVideos;
	}

	public int iHasMore = 0;

	public void setIHasMore(int iHasMore) {
		this.iHasMore = iHasMore;
	}

	/**
	 * Equality and hashing both use vVideos and iHasMore, so two responses with equal lists and
	 * the same flag compare and hash alike.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || this.getClass() != o.getClass())
			return false;
		FansVideoListRsp t = (FansVideoListRsp) o;
		return (
		  		  
				(
					JceUtil.equals(this.vVideos, t.vVideos)
				)
				&&
		  
				(
					JceUtil.equals(this.iHasMore, t.iHasMore)
				)
		);
	}
	
	public int hashCode() {
		final int[] __h = new int[]{
				JceUtil.hashCode(this.vVideos),		
				JceUtil.hashCode(this.iHasMore)
		};
		
		return Arrays.hashCode(__h);
	}
	
	/**
	 * Object.clone is shallow: the clone holds the same vVideos list, so changes to its entries
	 * show in both objects.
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
							 
		// An empty list is still written; only a null list is skipped, which leaves tag 0 out of
		// the stream.
		if (null != this.vVideos) {
							 
			_os.write(this.vVideos, 0);
		
		}		
		
		_os.write(this.iHasMore, 1);
	}

	static ArrayList<VideoInfo> defaultVideos = null;
	
	public void readFrom(JceInputStream _is) {			
		// The shared default list holds one VideoInfo so the stream has an element sample for
		// decoding tag 0; it is created once and reused by all later reads.
		if(defaultVideos == null)
		{
			defaultVideos = new ArrayList<VideoInfo>();
			VideoInfo tmp = new VideoInfo();
			defaultVideos.add(tmp);
		}
		this.setVVideos( (ArrayList) _is.read(defaultVideos, 0, false) );
		
		this.setIHasMore( _is.read(this.iHasMore, 1, false) );
		
	}


    /**
     * Each parcel holds one byte array written by writeToParcel; parseFromParcel wraps it in a
     * fresh stream and decodes it into a new object.
     */
    public static final Parcelable.Creator<FansVideoListRsp> CREATOR = new Parcelable.Creator() {
        public FansVideoListRsp parseFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
    
            JceInputStream iStream = new JceInputStream();
            iStream.warp(barr);
    
            FansVideoListRsp result = new FansVideoListRsp();
            result.readFrom(iStream);
    
            return result;
        }
        
        public FansVideoListRsp[] createArray(int size) {
    		return new FansVideoListRsp[size];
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
		_ds.display(this.vVideos, "vVideos");
		_ds.display(this.iHasMore, "iHasMore");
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
