/*
 * Holds five request fields (a UserId, an opaque context byte array, a game id, a tag id string
 * and a free-flow flag) and converts them to and from the Jce tagged binary format under tags 0 to
 * 4. writeTo and readFrom must agree on those tag numbers. The Parcelable methods reuse them by
 * packing the whole Jce encoding into one byte array, so the parcel form and the wire form are the
 * same bytes.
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

public class MobileVideoListByGameReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<MobileVideoListByGameReq> CREATOR;
    /**
     * Templates that readFrom hands to the Jce reader as the expected value type for tags 0 and 1.
     * They are created lazily and shared by every instance.
     */
    static byte[] cacheVContext;
    static UserId cacheTUserId;
    public int iFreeFlowFlag;
    public int iGameId;
    public String sTagId;
    public UserId tUserId;
    public byte[] vContext;

    /**
     * tUserId and vContext start null, so writeTo skips tags 0 and 1. sTagId starts as the empty
     * string, which is non-null, so a fresh request writes tags 2, 3 and 4. The setter calls store
     * the same values again.
     */
    public MobileVideoListByGameReq() {
        this.tUserId = null;
        this.vContext = null;
        this.iGameId = 0;
        this.sTagId = "";
        this.iFreeFlowFlag = 0;
        setTUserId(this.tUserId);
        setVContext(this.vContext);
        setIGameId(this.iGameId);
        setSTagId(this.sTagId);
        setIFreeFlowFlag(this.iFreeFlowFlag);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    public void setIGameId(int i) {
        this.iGameId = i;
    }

    public void setSTagId(String str) {
        this.sTagId = str;
    }

    public void setIFreeFlowFlag(int i) {
        this.iFreeFlowFlag = i;
    }

    /**
     * Every one of the five fields must match through JceUtil for two requests to be equal; keep
     * this field set in step with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MobileVideoListByGameReq mobileVideoListByGameReq = (MobileVideoListByGameReq) obj;
        if (!JceUtil.equals(this.tUserId, mobileVideoListByGameReq.tUserId) || !JceUtil.equals(this.vContext, mobileVideoListByGameReq.vContext) || !JceUtil.equals(this.iGameId, mobileVideoListByGameReq.iGameId) || !JceUtil.equals(this.sTagId, mobileVideoListByGameReq.sTagId) || !JceUtil.equals(this.iFreeFlowFlag, mobileVideoListByGameReq.iFreeFlowFlag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the per-field JceUtil hashes in the same field order as equals, so equal
        // requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sTagId), JceUtil.hashCode(this.iFreeFlowFlag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so super.clone is not expected to throw; null comes back
            // only if it does and assertions are off.
            assert false;
            return null;
        }
    }

    /**
     * Null reference fields are left out of the stream, while both ints are always written; the
     * tag numbers here must match readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 1);
        }
        jceOutputStream.write(this.iGameId, 2);
        if (this.sTagId != null) {
            jceOutputStream.write(this.sTagId, 3);
        }
        jceOutputStream.write(this.iFreeFlowFlag, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built only on the first decode, then reused by all later reads.
        if (cacheTUserId == null) {
            cacheTUserId = new UserId();
        }
        // Each read passes false for the required argument, so a missing tag does not fail the
        // decode.
        setTUserId((UserId) jceInputStream.read(cacheTUserId, 0, false));
        if (cacheVContext == null) {
            cacheVContext = new byte[1];
            cacheVContext[0] = (byte) 0;
        }
        setVContext(jceInputStream.read(cacheVContext, 1, false));
        // The current field value is passed as the fallback for this tag; in an instance made by
        // the Creator it is 0.
        setIGameId(jceInputStream.read(this.iGameId, 2, false));
        setSTagId(jceInputStream.readString(3, false));
        setIFreeFlowFlag(jceInputStream.read(this.iFreeFlowFlag, 4, false));
    }

    /**
     * Writes each field with its name into the builder at indent level i.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.sTagId, "sTagId");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the parcel gets a single byte array holding the full Jce
     * encoding, which readFromParcel decodes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<MobileVideoListByGameReq>() {
            public MobileVideoListByGameReq[] createArray(int i) {
                return new MobileVideoListByGameReq[i];
            }

            // Reverses writeToParcel: takes the byte array, wraps it in a Jce reader and decodes
            // it into a new instance.
            public MobileVideoListByGameReq readFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                MobileVideoListByGameReq mobileVideoListByGameReq = new MobileVideoListByGameReq();
                mobileVideoListByGameReq.readFrom(jceInputStream);
                return mobileVideoListByGameReq;
            }

            // The Parcelable.Creator methods only delegate to readFromParcel and createArray.
            public MobileVideoListByGameReq createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            public MobileVideoListByGameReq[] newArray(int i) {
                return createArray(i);
            }
        };
    }
}
