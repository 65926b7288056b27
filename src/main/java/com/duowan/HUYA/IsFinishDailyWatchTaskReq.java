/*
 * Request record pairing a UserId with an lSid value, carried through the Jce tag stream and
 * Android Parcels. writeTo writes the UserId under tag 0 only when non-null and always writes lSid
 * under tag 1. readFrom decodes both tags as optional, using a class-wide UserId prototype. For
 * Parcels, writeToParcel stores the complete Jce encoding as one byte array, and CREATOR decodes
 * it back into a fresh instance.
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

public class IsFinishDailyWatchTaskReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public long lSid = 0;

    /**
     * Reapplies the initial values through the setters, so a new instance has a null tId and lSid
     * of 0.
     */
    public IsFinishDailyWatchTaskReq(){
        this.setTId(this.tId);
        this.setLSid(this.lSid);
    }

    public void setTId(UserId var){
        this.tId = var;
    }

    public void setLSid(long var){
        this.lSid = var;
    }

    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            IsFinishDailyWatchTaskReq other = (IsFinishDailyWatchTaskReq)obj;
            return JceUtil.equals(this.tId, other.tId) &&
                    JceUtil.equals(this.lSid, other.lSid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two-field Arrays.hashCode: (31 + a) * 31 + b; for example, a = 0 and b = 7 give 968.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lSid)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e){
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId is left out entirely, so tag 0 is absent in the encoded bytes.
        if(this.tId != null){
            os.write(this.tId, 0);
        }
        os.write(this.lSid, 1);
    }

    /**
     * Built on the first readFrom and shared by all instances as the type template for tag 0.
     */
    static UserId defaultTId = null;

    @Override
    public void readFrom(JceInputStream is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        this.setTId((UserId)(is.read(defaultTId, 0,false)));
        // lSid passes its current value as the fallback for a missing tag 1.
        this.setLSid(is.read(this.lSid, 1,false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(os, level);
        _JceDisplayer.display(this.tId, "tId");
        _JceDisplayer.display(this.lSid, "lSid");

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        writeTo(jceout);
        // Only this byte array enters the Parcel; the CREATOR must read it back as one array in
        // the same order.
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Creator<IsFinishDailyWatchTaskReq> CREATOR = new Creator<IsFinishDailyWatchTaskReq>() {
        @Override
        public IsFinishDailyWatchTaskReq createFromParcel(Parcel in) {
            return readWatchTaskReqFromParcel(in);
        }

        @Override
        public IsFinishDailyWatchTaskReq[] newArray(int size) {
            return newWatchTaskReqArray(size);
        }
        // Reverses writeToParcel by wrapping the Parcel's byte array with warp and decoding it
        // into a newly constructed request.
        public IsFinishDailyWatchTaskReq readWatchTaskReqFromParcel(Parcel in){
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            IsFinishDailyWatchTaskReq req = new IsFinishDailyWatchTaskReq();
            req.readFrom(jceInputStream);
            return req;
        }
        public IsFinishDailyWatchTaskReq[] newWatchTaskReqArray(int size) {
            return new IsFinishDailyWatchTaskReq[size];
        }
    };
}
