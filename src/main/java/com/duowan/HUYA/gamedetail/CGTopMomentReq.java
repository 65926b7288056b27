/*
 * Carries a user id, an integer status and a moment id string as a Jce struct under tags 0, 1 and
 * 2, and passes it through Android Parcels as one Jce byte array. writeToParcel serialises through
 * writeTo. CREATOR builds a fresh instance and fills it through readFrom, so the tag numbers in
 * both methods have to stay aligned. Decoding tag 0 uses a static UserId template shared by every
 * instance of the class.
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

public class CGTopMomentReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    public int iStatus = 0;

    public String sMomentId = "";

    /**
     * Routes the default values through the setters, leaving tId null, iStatus 0 and sMomentId
     * empty until they are set or read.
     */
    public CGTopMomentReq() {
        setTId(tId);
        setIStatus(iStatus);
        setSMomentId(sMomentId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.sMomentId, "sMomentId");
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        if (CGTopMomentReq.class != obj.getClass()) {
            return false;
        }

        CGTopMomentReq o = (CGTopMomentReq) obj;
        // Compares the same three fields that hashCode mixes, so equal objects keep equal hashes.
        return JceUtil.equals(this.tId, o.tId) &&
                JceUtil.equals(this.iStatus, o.iStatus) &&
                JceUtil.equals(this.sMomentId, o.sMomentId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.sMomentId)
        });
    }

    @Override
    public void readFrom(JceInputStream ji) {
        // The template is created on the first readFrom and then reused by all later reads of this
        // class.
        if (null == defaultUserId) {
            defaultUserId = new UserId();
        }
        // The UserId read for tag 0 is cast back from the generic struct read; for tag 1, iStatus
        // passes its current value as the default.
        setTId((UserId) ji.read(defaultUserId, 0, false));
        setIStatus(ji.read(this.iStatus, 1, false));
        setSMomentId(ji.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jo) {
        // Null tId and sMomentId are left out of the output, while iStatus is always written.
        if (null != this.tId) {
            jo.write(this.tId, 0);
        }
        jo.write(this.iStatus, 1);
        if (null != this.sMomentId) {
            jo.write(this.sMomentId, 2);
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

    public static final Parcelable.Creator<CGTopMomentReq> CREATOR = new Parcelable.Creator<CGTopMomentReq>() {

        @Override
        public CGTopMomentReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGTopMomentReq result = new CGTopMomentReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public CGTopMomentReq[] newArray(int size) {
            return new CGTopMomentReq[size];
        }
    };

    /**
     * Shared template for reading tag 0; it stays null until readFrom first runs.
     */
    public static UserId defaultUserId;
}
