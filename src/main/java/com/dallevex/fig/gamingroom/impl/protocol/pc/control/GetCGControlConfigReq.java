/*
 * Request struct naming a user, a game id string and an int version, encoded with JCE and passed
 * through Android Parcels as that encoding. writeTo emits the fields under tags 0, 1 and 3, and
 * readFrom reads the same tags in the same order; tag 2 is used by neither. writeToParcel stores
 * the writeTo output as one byte array, and CREATOR rebuilds a new request from it via readFrom.
 * Both constructors assign through the setters.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCGControlConfigReq extends JceStruct implements Parcelable, Cloneable {

    // 用户 ID
    public UserId tId = null;

    // Game Id
    public String sGameId = "";

    // 编辑器版本
    public int iEditorVer = 0;

    /**
     * Each setter gets the field's own initializer value, so a default request has a null tId, an
     * empty game id and version 0.
     */
    public GetCGControlConfigReq() {
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
        this.setIEditorVer(this.iEditorVer);
    }

    public GetCGControlConfigReq(UserId tId, String sGameId, int iEditorVer) {
        this.setTId(tId);
        this.setSGameId(sGameId);
        this.setIEditorVer(iEditorVer);
    }

    public void setTId(UserId var) {
        this.tId = var;
    }

    public void setSGameId(String var) {
        this.sGameId = var;
    }

    public void setIEditorVer(int var) {
        this.iEditorVer = var;
    }

    /**
     * Uses getClass, so only exact GetCGControlConfigReq instances compare equal; the three fields
     * checked are the three hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            GetCGControlConfigReq other = (GetCGControlConfigReq)o;
            return JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.sGameId, other.sGameId)
                    && JceUtil.equals(this.iEditorVer, other.iEditorVer);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sGameId),
                JceUtil.hashCode(this.iEditorVer)};
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return result;
    }

    /**
     * A null tId or sGameId is left out of the encoding; the int is always written, so tag 3 is
     * present in every encoding.
     */
    public void writeTo(JceOutputStream out) {
        if (null != this.tId) {
            out.write(this.tId, 0);
        }

        if (null != this.sGameId) {
            out.write(this.sGameId, 1);
        }

        out.write(this.iEditorVer, 3);
    }

    /**
     * Type template for tag 0, made once on the first readFrom and shared by all instances.
     */
    static UserId cache_tId = null;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // All reads are optional, so missing tags do not throw.
        this.setTId((UserId) in.read(cache_tId, 0, false));
        this.setSGameId(in.readString(1, false));
        // The current iEditorVer is passed as the default, so if tag 3 is absent the field keeps
        // the 0 from its initializer.
        this.setIEditorVer(in.read(this.iEditorVer, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.iEditorVer, "iEditorVer");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<GetCGControlConfigReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel source) {
            return this.parseParcel(source);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // Reverses writeToParcel: one byte array holding the JCE encoding, decoded into a new
        // request.
        public GetCGControlConfigReq parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            GetCGControlConfigReq req = new GetCGControlConfigReq();
            req.readFrom(in);
            return req;
        }

        public GetCGControlConfigReq[] createArray(int size) {
            return new GetCGControlConfigReq[size];
        }

    };
}
