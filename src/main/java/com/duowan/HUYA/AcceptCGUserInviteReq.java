/*
 * Holds a request to accept an invite, made of a nested UserId and an invite id string, and moves
 * it through JCE streams and Android parcels. writeTo puts the UserId on tag 0 and the invite id
 * on tag 1; readFrom reads them back from the same tags. Reading the nested struct needs a UserId
 * template, which is created once and then shared by all instances. Parceling wraps the JCE bytes,
 * and CREATOR decodes them through readFrom.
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

public class AcceptCGUserInviteReq extends JceStruct implements Cloneable, Parcelable
{

    public UserId tId = null;
    public String sInviteId = "";
    /**
     * Starts with no UserId and an empty invite id; tId stays null until it is set or read.
     */
    public AcceptCGUserInviteReq()
    {
        setTId(null);
        setSInviteId(sInviteId);
    }

    public void setSInviteId(String sInviteId)
    {
        this.sInviteId = sInviteId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Delegates to the superclass clone, returning null if CloneNotSupportedException is
            // thrown; the tId reference itself is not copied here.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.sInviteId, "sInviteId");
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // Requires the exact class, so subclass instances never compare equal.
        if (paramObject == null || AcceptCGUserInviteReq.class != paramObject.getClass())
        	return false;
        AcceptCGUserInviteReq localAcceptCGUserInviteReq = (AcceptCGUserInviteReq)paramObject;
        if (!JceUtil.equals(this.tId, localAcceptCGUserInviteReq.tId))
            return false;
        if (!JceUtil.equals(this.sInviteId, localAcceptCGUserInviteReq.sInviteId))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes tId and sInviteId, the same fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sInviteId) });
    }

    /**
     * A static template shared by every instance. It is created on the first readFrom call and
     * passed to the stream to read the nested UserId at tag 0.
     */
    public static UserId userIdTemplate = null;
    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (userIdTemplate == null)
        	userIdTemplate = new UserId();
        // The stream's result is cast back to UserId before it is stored.
        this.setTId((UserId)paramJceInputStream.read(userIdTemplate, 0, false));
        setSInviteId(paramJceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null tId or a null invite id is left out, so a default-constructed request writes
        // nothing for tag 0.
        if (this.tId != null)
            paramJceOutputStream.write(this.tId, 0);
        if (this.sInviteId != null)
            paramJceOutputStream.write(this.sInviteId, 1);
    }

    public int describeContents() {
    	return 0;
  	}
  	
  	public void writeToParcel(Parcel parcel, int flag) {
    	JceOutputStream _oStream= new JceOutputStream();
    	writeTo(_oStream);
    	// The parcel carries only this JCE byte array, which createFromParcel reads with
    	// createByteArray.
    	parcel.writeByteArray(_oStream.toByteArray());
  	}
  	
  	public static final Parcelable.Creator<AcceptCGUserInviteReq>CREATOR = new Parcelable.Creator<AcceptCGUserInviteReq> () {

	    public AcceptCGUserInviteReq createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream _iStream = new JceInputStream();
			// Wraps the bytes for readFrom, which restores the nested UserId and the invite id.
			_iStream.warp(buffer);
			AcceptCGUserInviteReq _jceStruct= new AcceptCGUserInviteReq();
			_jceStruct.readFrom(_iStream);
			return _jceStruct;
    	}
  	
    	public AcceptCGUserInviteReq[] newArray(int size) {
			return new AcceptCGUserInviteReq[size];
    	}
  	};
	/**
	 * Fills both fields in one step; a null tId is later skipped by writeTo.
	 */
	public AcceptCGUserInviteReq(UserId tId, String sInviteId) {
		setTId(tId);
		setSInviteId(sInviteId);
	}
}
