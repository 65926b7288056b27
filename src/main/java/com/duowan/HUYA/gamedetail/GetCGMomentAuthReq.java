/*
 * Carries a single user id as tag 0 of a Jce struct and passes it through Android Parcels as one
 * encoded byte array. writeToParcel encodes through writeTo, while CREATOR decodes into a new
 * instance through readFrom. readFrom relies on a lazily created static UserId template shared by
 * every instance of the class.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCGMomentAuthReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    /**
     * Leaves tId null; CREATOR uses this no-argument form before it calls readFrom.
     */
    public GetCGMomentAuthReq() {
        setTId(tId);
    }

    /**
     * Stores the given UserId reference as is, without copying it.
     */
    public GetCGMomentAuthReq(UserId tId) {
        setTId(tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the failure is ignored and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        if (GetCGMomentAuthReq.class != obj.getClass()) {
            return false;
        }

        GetCGMomentAuthReq o = (GetCGMomentAuthReq) obj;
        // Equality rests on tId alone, matching the single value that hashCode uses.
        return JceUtil.equals(this.tId, o.tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(this.tId)
        });
    }

    @Override
    public void readFrom(JceInputStream ji) {
        // Built once on the first readFrom and reused by later reads.
        if (null == defaultUserId) {
            defaultUserId = new UserId();
        }
        setTId((UserId) ji.read(defaultUserId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jo) {
        // A null tId writes nothing, so the encoded struct can be empty.
        if (null != this.tId) {
            jo.write(this.tId, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream qos = new JceOutputStream();
        writeTo(qos);
        out.writeByteArray(qos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetCGMomentAuthReq> CREATOR = new Parcelable.Creator<GetCGMomentAuthReq>() {

        @Override
        public GetCGMomentAuthReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCGMomentAuthReq result = new GetCGMomentAuthReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetCGMomentAuthReq[] newArray(int size) {
            return new GetCGMomentAuthReq[size];
        }
    };

    /**
     * Template for reading tag 0; it stays null until readFrom first runs.
     */
    public static UserId defaultUserId;
}
