/*
 * Holds a request made of a UserId, a comment id string and an int operation type, and converts it
 * to and from the JCE tagged format. writeTo and readFrom use tags 0, 1 and 2 in the same order.
 * writeToParcel packs that same encoding into one byte array, so the parcel form and the stream
 * form share one layout. The static cache_tId is shared by all instances and is built on the first
 * readFrom.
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

public class OperateCGMomentCommentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the byte array that writeToParcel stored and decoding it
     * with readFrom, so both sides must keep the same tags.
     */
    public static final Parcelable.Creator<OperateCGMomentCommentReq> CREATOR = new Parcelable.Creator<OperateCGMomentCommentReq>() {
        @Override // android.os.Parcelable.Creator
        public OperateCGMomentCommentReq[] newArray(int size) {
            return new OperateCGMomentCommentReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public OperateCGMomentCommentReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OperateCGMomentCommentReq operateCGMomentCommentReq = new OperateCGMomentCommentReq();
            operateCGMomentCommentReq.readFrom(jceInputStream);
            return operateCGMomentCommentReq;
        }
    };
    // Template instance reused when reading the tId field
    public static UserId cache_tId;
    public int iOptType;
    public String sCommentId;
    public UserId tId;

    /**
     * Defaults are no user, an empty comment id and type 0; while tId stays null, writeTo leaves
     * tag 0 out.
     */
    public OperateCGMomentCommentReq() {
        setTId(null);
        setSCommentId("");
        setIOptType(0);
    }

    public void setIOptType(int iOptType) {
        this.iOptType = iOptType;
    }

    public void setSCommentId(String str) {
        this.sCommentId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * Returns null instead of throwing when the superclass refuses to copy, so callers must check
     * the result.
     */
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sCommentId, "sCommentId");
        jceDisplayer.display(this.iOptType, "iOptType");
    }

    /**
     * Matches only an object of exactly this class, so a subclass never compares equal, and then
     * requires all three fields to match through JceUtil.equals.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && OperateCGMomentCommentReq.class == obj.getClass()) {
                OperateCGMomentCommentReq operateCGMomentCommentReq = (OperateCGMomentCommentReq) obj;
                if (!JceUtil.equals(this.tId, operateCGMomentCommentReq.tId) || !JceUtil.equals(this.sCommentId, operateCGMomentCommentReq.sCommentId) || !JceUtil.equals(this.iOptType, operateCGMomentCommentReq.iOptType)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes the same three fields that equals compares, so equal requests give equal hashes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sCommentId), JceUtil.hashCode(this.iOptType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once and then shared by all instances; the stream uses it to
        // know which struct type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read passes false, so every tag is optional; these tag numbers must match writeTo.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSCommentId(jceInputStream.readString(1, false));
        setIOptType(jceInputStream.read(this.iOptType, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is skipped rather than written, so its tag is absent from the output; the
        // int at tag 2 is always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sCommentId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iOptType, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array, the exact form that
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The fields get their defaults first and the arguments then replace them; a null userId or
     * str is kept as given and later left out by writeTo.
     */
    public OperateCGMomentCommentReq(UserId userId, String str, int iOptType) {
        this.tId = null;
        this.sCommentId = "";
        this.iOptType = 0;
        setTId(userId);
        setSCommentId(str);
        setIOptType(iOptType);
    }
}
