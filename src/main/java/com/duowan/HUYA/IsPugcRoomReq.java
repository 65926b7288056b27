/*
 * Request record pairing a UserId with an lUid value, carried through the Jce tag stream and
 * Android Parcels. writeTo writes the UserId under tag 0 only when non-null and always writes lUid
 * under tag 1. readFrom decodes the same two tags as optional, using a lazily built UserId
 * prototype shared by the class. The Parcel form is the whole Jce encoding as one byte array,
 * which CREATOR decodes back into a new instance.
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

public class IsPugcRoomReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public long lUid = 0;

    /**
     * Reapplies the initial values through the setters, so a new instance has a null tId and lUid
     * of 0.
     */
    public IsPugcRoomReq(){
        this.setTId(this.tId);
        this.setLUid(this.lUid);
    }

    public void setTId(UserId var){
        this.tId = var;
    }

    public void setLUid(long var){
        this.lUid = var;
    }

    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            IsPugcRoomReq other = (IsPugcRoomReq)obj;
            return JceUtil.equals(this.tId, other.tId) &&
                    JceUtil.equals(this.lUid, other.lUid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode yields (31 + a) * 31 + b; for example, tId hash 0 and lUid hash 9 give
        // 970.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lUid)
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
        // A null tId is skipped, so tag 0 is absent and the reader falls back to its optional
        // handling.
        if(this.tId != null){
            os.write(this.tId, 0);
        }
        os.write(this.lUid, 1);
    }

    /**
     * Shared by every instance and created on first use; it only tells is.read which struct type
     * to decode for tag 0.
     */
    static UserId defaultTId = null;

    @Override
    public void readFrom(JceInputStream is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        this.setTId((UserId)(is.read(defaultTId, 0, false)));
        // lUid passes its current value as the fallback when tag 1 is missing.
        this.setLUid(is.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(os, level);
        _JceDisplayer.display(this.tId, "tId");
        _JceDisplayer.display(this.lUid, "lUid");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        writeTo(jceout);
        // Only this byte array is placed in the Parcel, so the reader must take back exactly one
        // array.
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Creator<IsPugcRoomReq> CREATOR = new Creator<IsPugcRoomReq>() {
        @Override
        public IsPugcRoomReq createFromParcel(Parcel in) {
            return readPugcRoomReqFromParcel(in);
        }

        @Override
        public IsPugcRoomReq[] newArray(int size) {
            return newPugcRoomReqArray(size);
        }
        // Undoes writeToParcel by wrapping the Parcel's byte array with warp and decoding it with
        // readFrom into a fresh request.
        public IsPugcRoomReq readPugcRoomReqFromParcel(Parcel in){
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            IsPugcRoomReq req = new IsPugcRoomReq();
            req.readFrom(jceInputStream);
            return req;
        }
        public IsPugcRoomReq[] newPugcRoomReqArray(int size) {
            return new IsPugcRoomReq[size];
        }
    };
}
