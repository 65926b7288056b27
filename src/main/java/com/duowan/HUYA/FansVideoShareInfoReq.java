/*
 * Carries a share request of nine fields: tId, sAction, lPresenterUid, the integer list vPlatform,
 * lVideoId, sTitle, iStartTime, iDuration and sCoverUrl. They are encoded with Jce tags 0 to 8 in
 * that order. writeTo and readFrom walk the fields in the same tag order, and the Parcelable
 * methods pass the bytes from writeTo through a parcel and back through readFrom. equals, hashCode
 * and display all cover the same nine fields.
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

public class FansVideoShareInfoReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers have already run, so these nine calls only store each default again; a
	 * new request starts with null tId and vPlatform, empty strings and zero numbers.
	 */
	public FansVideoShareInfoReq() {
		setTId(this.tId);
		setSAction(this.sAction);
		setLPresenterUid(this.lPresenterUid);
		setVPlatform(this.vPlatform);
		setLVideoId(this.lVideoId);
		setSTitle(this.sTitle);
		setIStartTime(this.iStartTime);
		setIDuration(this.iDuration);
		setSCoverUrl(this.sCoverUrl);
	}

	public UserId tId = null;

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String sAction = "";

	public void setSAction(String sAction) {
		this.sAction = sAction;
	}

	public long lPresenterUid = 0L;

	public void setLPresenterUid(long lPresenterUid) {
		this.lPresenterUid = lPresenterUid;
	}

	public ArrayList<Integer> vPlatform = null;

	public void setVPlatform(ArrayList<Integer> vPlatform) {
		this.vPlatform = vPlatform;
	}

	public long lVideoId = 0L;

	public void setLVideoId(long lVideoId) {
		this.lVideoId = lVideoId;
	}

	public String sTitle = "";

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public int iStartTime = 0;

	public void setIStartTime(int iStartTime) {
		this.iStartTime = iStartTime;
	}

	public int iDuration = 0;

	public void setIDuration(int iDuration) {
		this.iDuration = iDuration;
	}

	public String sCoverUrl = "";

	public void setSCoverUrl(String sCoverUrl) {
		this.sCoverUrl = sCoverUrl;
	}

	/**
	 * Fields are compared in tag order with JceUtil.equals, and the chain stops at the first
	 * mismatch; a different runtime class is never equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || this.getClass() != o.getClass())
			return false;
		FansVideoShareInfoReq t = (FansVideoShareInfoReq) o;
		return (
		  		  
				(
					JceUtil.equals(this.tId, t.tId)
				)
				&&
		  
				(
					JceUtil.equals(this.sAction, t.sAction)
				)
				&&
		  
				(
					JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
				)
				&&
		  
				(
					JceUtil.equals(this.vPlatform, t.vPlatform)
				)
				&&
		  
				(
					JceUtil.equals(this.lVideoId, t.lVideoId)
				)
				&&
		  
				(
					JceUtil.equals(this.sTitle, t.sTitle)
				)
				&&
		  
				(
					JceUtil.equals(this.iStartTime, t.iStartTime)
				)
				&&
		  
				(
					JceUtil.equals(this.iDuration, t.iDuration)
				)
				&&
		  
				(
					JceUtil.equals(this.sCoverUrl, t.sCoverUrl)
				)
		);
	}
	
	/**
	 * Arrays.hashCode over the nine per-field hashes keeps equal requests hashing alike, because
	 * it uses the same fields as equals.
	 */
	public int hashCode() {
		final int[] __h = new int[]{
				JceUtil.hashCode(this.tId),		
				JceUtil.hashCode(this.sAction),		
				JceUtil.hashCode(this.lPresenterUid),		
				JceUtil.hashCode(this.vPlatform),		
				JceUtil.hashCode(this.lVideoId),		
				JceUtil.hashCode(this.sTitle),		
				JceUtil.hashCode(this.iStartTime),		
				JceUtil.hashCode(this.iDuration),		
				JceUtil.hashCode(this.sCoverUrl)
		};
		
		return Arrays.hashCode(__h);
	}
	
	/**
	 * The copy is shallow, so the clone shares tId and the vPlatform list with the original.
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

	/**
	 * Object fields are written only when non-null, while the four numeric fields are always
	 * written. Example: a fresh request with only lVideoId set to 9 writes tags 1, 2, 4, 5, 6, 7
	 * and 8, since the strings start empty rather than null and numbers are written even at 0.
	 */
	public void writeTo(JceOutputStream _os) {	
							 
		if (null != this.tId) {
							 
			_os.write(this.tId, 0);
		
		}		
		
		if (null != this.sAction) {
							 
			_os.write(this.sAction, 1);
		
		}		
		
		_os.write(this.lPresenterUid, 2);
		
		if (null != this.vPlatform) {
							 
			_os.write(this.vPlatform, 3);
		
		}		
		
		_os.write(this.lVideoId, 4);
		
		if (null != this.sTitle) {
							 
			_os.write(this.sTitle, 5);
		
		}		
		
		_os.write(this.iStartTime, 6);
		
		_os.write(this.iDuration, 7);
		
		if (null != this.sCoverUrl) {
							 
			_os.write(this.sCoverUrl, 8);
		
		}		
	}

	/**
	 * Both sample defaults are static, built on the first readFrom and shared by all instances.
	 */
	static UserId defaultUserId = null;
	static ArrayList<Integer> defaultPlatforms = null;
	
	public void readFrom(JceInputStream _is) {			
		if(defaultUserId == null)
			defaultUserId = new UserId();
		this.setTId( (UserId) _is.read(defaultUserId, 0, false) );
		
		this.setSAction( _is.readString(1, false) );
		
		this.setLPresenterUid( _is.read(this.lPresenterUid, 2, false) );
		
		// The list holds one Integer 0 so the stream has a sample of the element type for tag 3.
		if(defaultPlatforms == null)
		{
			defaultPlatforms = new ArrayList<Integer>();
			Integer tmp = 0;
			defaultPlatforms.add(tmp);
		}
		this.setVPlatform( (ArrayList) _is.read(defaultPlatforms, 3, false) );
		
		this.setLVideoId( _is.read(this.lVideoId, 4, false) );
		
		this.setSTitle( _is.readString(5, false) );
		
		this.setIStartTime( _is.read(this.iStartTime, 6, false) );
		
		this.setIDuration( _is.read(this.iDuration, 7, false) );
		
		this.setSCoverUrl( _is.readString(8, false) );
		
	}


    public static final Parcelable.Creator<FansVideoShareInfoReq> CREATOR = new Parcelable.Creator() {
        public FansVideoShareInfoReq parseFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
    
            JceInputStream iStream = new JceInputStream();
            iStream.warp(barr);
    
            FansVideoShareInfoReq result = new FansVideoShareInfoReq();
            result.readFrom(iStream);
    
            return result;
        }
        
        public FansVideoShareInfoReq[] createArray(int size) {
    		return new FansVideoShareInfoReq[size];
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
		_ds.display(this.sAction, "sAction");
		_ds.display(this.lPresenterUid, "lPresenterUid");
		_ds.display(this.vPlatform, "vPlatform");
		_ds.display(this.lVideoId, "lVideoId");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.iStartTime, "iStartTime");
		_ds.display(this.iDuration, "iDuration");
		_ds.display(this.sCoverUrl, "sCoverUrl");
	}
	public int describeContents(){
		return 0;
	}


	/**
	 * The parcel carries only the Jce bytes, so a new field must be added to both writeTo and
	 * readFrom to survive a parcel round trip.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream oStream = new JceOutputStream();
	    writeTo(oStream);
	    parcel.writeByteArray(oStream.toByteArray());
	}
}
