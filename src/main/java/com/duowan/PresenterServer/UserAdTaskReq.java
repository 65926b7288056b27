/*
 * Carries an ad-task request with a user id, an ad id and a slot code, encodes it in the Jce
 * tagged format, and sends it across Android parcels in that byte form. writeToParcel stores the
 * bytes from writeTo as one byte array, and CREATOR reads that array back through readFrom. Both
 * paths therefore depend on the same tag numbers: 0 for userId, 1 for adId and 3 for slotCode.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserAdTaskReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and letting
     * readFrom fill a fresh default object.
     */
    public final static Creator<UserAdTaskReq> CREATOR = new Creator<UserAdTaskReq>(){
        @Override
        public UserAdTaskReq createFromParcel(Parcel parcel) {
            byte [] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            UserAdTaskReq st = new UserAdTaskReq();
            st.readFrom(is);
            return st;
        }

        @Override
        public UserAdTaskReq[] newArray(int i) {
            return new UserAdTaskReq[i];
        }
    };

    public  UserId userId=null;
    public  String adId="";
    public  String slotCode="";

    public UserAdTaskReq()
    {
        setUserId(userId);
        setAdId(adId);
        setSlotCode(slotCode);
    }

    public void setAdId(String s)
    {
        adId=s;
    }
    public void setSlotCode(String s)
    {
        slotCode=s;
    }
    public void setUserId(UserId us)
    {
        userId=us;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {

        }
        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display (this.userId, "userId");	_ds.display (this.adId, "adId");	_ds.display (this.slotCode, "slotCode");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (UserAdTaskReq.class != obj.getClass()) return false;
        UserAdTaskReq other = (UserAdTaskReq) obj;
        return (		JceUtil.equals(this.userId, other.userId) && 		JceUtil.equals(this.adId, other.adId) && 		JceUtil.equals(this.slotCode, other.slotCode) 		);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.adId), JceUtil.hashCode(this.slotCode)});
    }

    /**
     * Null fields are left out of the stream rather than written. readFrom reads every tag as
     * optional, so a field left out here is simply absent when the bytes are decoded.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }String s;		s=this.adId;		if(s!=null) {			_os.write(s, 1);		}String s1;		s1=this.slotCode;		if(s1!=null) {			_os.write(s1, 3);		}
    }

    /**
     * Created on the first readFrom call and then shared by all instances; it serves only as the
     * template that tells the stream which struct type to decode at tag 0.
     */
    public static com.duowan.PresenterServer.UserId defaultUserId=null;
    public void readFrom(JceInputStream _is)
    {
        if(defaultUserId==null){defaultUserId=new com.duowan.PresenterServer.UserId();}
        setUserId((com.duowan.PresenterServer.UserId) _is.read(defaultUserId, 0, false));		setAdId(_is.readString(1,false));		setSlotCode(_is.readString(3,false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
