/*
 * Request struct carrying a user, a game id, an int type, an opaque control-data blob, an int
 * version and a second blob, encoded with JCE and carried through Android Parcels as that
 * encoding. writeTo emits tags 0, 1, 3, 4, 5 and 6; tag 2 is unused, and readFrom walks the same
 * tags in the same order. Null references are left out, while both ints are always written.
 * writeToParcel stores the writeTo output as one byte array, and CREATOR decodes it with readFrom
 * into a new instance.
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

public class SaveCGControlConfigReq extends JceStruct implements Parcelable, Cloneable{

    // 用户 ID
    public UserId tId = null;

    // Game Id
    public String sGameId = "";

    /**
     * Int at tag 3; this class only stores and encodes it and gives it no meaning of its own.
     */
    public int iType = 0;

    /**
     * Opaque blob at tag 4, left out of the encoding when null.
     */
    public byte[] tCGControlData = null;

    // 编辑器版本
    public int iEditorVer = 0;

    /**
     * Second opaque blob at tag 6, handled like tCGControlData.
     */
    public byte[] tExtraData = null;

    /**
     * Setters receive the declared initializers, giving a null tId and null blobs, an empty game
     * id and zero ints.
     */
    public SaveCGControlConfigReq() {
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
        this.setIType(this.iType);
        this.setTCGControlData(this.tCGControlData);
        this.setIEditorVer(this.iEditorVer);
        this.setTExtraData(this.tExtraData);
    }

    /**
     * Stores the arguments as given; byte arrays are assigned by reference, so later changes the
     * caller makes to them show up in this request.
     */
    public SaveCGControlConfigReq(UserId tId, String sGameId, int iType, byte[] tCGControlData, int iEditorVer, byte[] tExtraData) {
        this.setTId(tId);
        this.setSGameId(sGameId);
        this.setIType(iType);
        this.setTCGControlData(tCGControlData);
        this.setIEditorVer(iEditorVer);
        this.setTExtraData(tExtraData);
    }

    public void setTId(UserId var) {
        this.tId = var;
    }

    public void setSGameId(String var) {
        this.sGameId = var;
    }

    public void setIType(int var) {
        this.iType = var;
    }

    public void setTCGControlData(byte[] var) {
        this.tCGControlData = var;
    }

    public void setIEditorVer(int var) {
        this.iEditorVer = var;
    }

    public void setTExtraData(byte[] var) {
        this.tExtraData = var;
    }

    /**
     * Only an object of exactly this class can be equal; the six fields compared are the six that
     * hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            SaveCGControlConfigReq other = (SaveCGControlConfigReq)o;
            return JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.sGameId, other.sGameId)
                    && JceUtil.equals(this.iType, other.iType)
                    && JceUtil.equals(this.tCGControlData, other.tCGControlData)
                    && JceUtil.equals(this.iEditorVer, other.iEditorVer)
                    && JceUtil.equals(this.tExtraData, other.tExtraData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sGameId),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.tCGControlData),
                JceUtil.hashCode(this.iEditorVer),
                JceUtil.hashCode(this.tExtraData)};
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
     * Order and tag numbers must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream out) {
        if (null != this.tId) {
            out.write(this.tId, 0);
        }

        if (null != this.sGameId) {
            out.write(this.sGameId, 1);
        }

        // Ints are written unconditionally, so tags 3 and 5 appear in every encoding.
        out.write(this.iType, 3);
        if (null != this.tCGControlData) {
            out.write(this.tCGControlData, 4);
        }

        out.write(this.iEditorVer, 5);
        if (null != this.tExtraData) {
            out.write(this.tExtraData, 6);
        }

    }

    /**
     * Static templates built on the first readFrom and shared by all instances; they only tell the
     * stream which types to decode for tags 0, 4 and 6.
     */
    static UserId cache_tId = null;

    static byte[] cache_tCGControlData = null;

    static byte[] cache_tExtraData = null;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // All reads are optional, so missing tags do not raise an error.
        this.setTId((UserId) in.read(cache_tId, 0, false));
        this.setSGameId(in.readString(1, false));
        // Current field values serve as defaults, so an absent tag 3 or 5 leaves that int at 0.
        this.setIType(in.read(this.iType, 3, false));
        if (cache_tCGControlData == null) {
            cache_tCGControlData = new byte[1];
            cache_tCGControlData[0] = 0;
        }

        this.setTCGControlData(in.read(cache_tCGControlData, 4, false));
        this.setIEditorVer(in.read(this.iEditorVer, 5, false));
        if (cache_tExtraData == null) {
            cache_tExtraData = new byte[1];
            cache_tExtraData[0] = 0;
        }

        this.setTExtraData(in.read(cache_tExtraData, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.iType, "iType");
        displayer.display(this.tCGControlData, "tCGControlData");
        displayer.display(this.iEditorVer, "iEditorVer");
        displayer.display(this.tExtraData, "tExtraData");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<SaveCGControlConfigReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Inverse of writeToParcel: the parcel carries one byte array, the JCE encoding of the
        // request.
        public SaveCGControlConfigReq parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            SaveCGControlConfigReq req = new SaveCGControlConfigReq();
            req.readFrom(in);
            return req;
        }

        public SaveCGControlConfigReq[] createArray(int size) {
            return new SaveCGControlConfigReq[size];
        }
    };
}
