/*
 * Request message holding one optional nested UserId, encoded with the JCE tag scheme and also
 * passable between Android components as a Parcelable. writeTo and readFrom form the one encoding
 * path, and Parcel transfer wraps those same JCE bytes as a single byte array, so changing tag 0
 * changes both the wire format and the parcel format.
 */
package com.dallevex.fig.gamingroom.impl.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserRunningGameReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;

    /**
     * Passes the field's own initial null back through the setter, so a new request starts with no
     * UserId.
     */
    public GetUserRunningGameReq() {
        this.setTId(tId);
    }

    public GetUserRunningGameReq(UserId tId) {
        this.setTId(tId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserRunningGameReq request = (GetUserRunningGameReq) o;

        return JceUtil.equals(tId, request.tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(tId)
                }
        );
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed and yields
     * null, with the assert firing only when assertions are enabled.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId writes nothing, so the encoded bytes carry no tag 0 at all.
        if (null != tId) {
            os.write((JceStruct)tId, 0);
        }
    }

    /**
     * Template shared by every request, created on the first readFrom and reused afterward to tell
     * the stream which struct type to decode for tag 0.
     */
    static UserId defaultTId;

    @Override
    public void readFrom(JceInputStream is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }

        this.setTId((UserId) is.read(defaultTId, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        final JceDisplayer disp = new JceDisplayer(sb, level);

        disp.display(tId, "tId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted; the JCE encoding is stored as one byte array that
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds a request by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new instance.
     */
    public static final Creator<GetUserRunningGameReq> CREATOR = new Creator() {
        public com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameReq readFromParcel(Parcel parcel) {
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(parcel.createByteArray());
            com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameReq result = new com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameReq();
            result.readFrom(is);
            return result;
        }

        public com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameReq[] newArrayOf(int length) {
            return new com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameReq[length];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return this.newArrayOf(i);
        }
    };

    public String getJceStructName() {
        return "HUYA.GetUserRunningGameReq";
    }

    public String getFullJceStructName() {
        return "com.duowan.HUYA.GetUserRunningGameReq";
    }

}
