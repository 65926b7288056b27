/*
 * Request struct that carries a user id, a moment id and two int codes as JCE tags 0 to 3.
 * readFrom and writeTo share this tag numbering, and parceling wraps the same JCE bytes in a
 * single byte array. cache_tId is a static UserId template, created on the first read and reused
 * by all instances.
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

public class CGFavorMomentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * One shared UserId template for tag 0, lazily created in readFrom.
     */
    public static UserId cache_tId;
    public String sMomentId;
    public UserId tId = null;
    public int iOp = 0;
    public int iUserType = 0;
    public static final Parcelable.Creator<CGFavorMomentReq> CREATOR = new Parcelable.Creator<CGFavorMomentReq>() {
        @Override // android.os.Parcelable.Creator
        public CGFavorMomentReq[] newArray(int size) {
            return new CGFavorMomentReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public CGFavorMomentReq createFromParcel(Parcel parcel) {
            // Restores the request by decoding the byte array from writeToParcel with readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CGFavorMomentReq req = new CGFavorMomentReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    /**
     * New requests have a null tId, an empty moment id and zero codes. The setters reapply those
     * same values.
     */
    public CGFavorMomentReq() {
        this.sMomentId = "";
        setTId(this.tId);
        setSMomentId(this.sMomentId);
        setIOp(this.iOp);
        setIUserType(this.iUserType);
    }

    public void setIOp(int op) {
        this.iOp = op;
    }

    public void setIUserType(int userType) {
        this.iUserType = userType;
    }

    public void setSMomentId(String momentId) {
        this.sMomentId = momentId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The fields are listed in tag order 0 to 3 for debug output.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMomentId, "sMomentId");
        jceDisplayer.display(this.iOp, "iOp");
        jceDisplayer.display(this.iUserType, "iUserType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two requests match only if they are the exact same class and all four fields match under
        // JceUtil.equals.
        return obj != null && CGFavorMomentReq.class == obj.getClass() && JceUtil.equals(this.tId, ((CGFavorMomentReq) obj).tId) && JceUtil.equals(this.sMomentId, ((CGFavorMomentReq) obj).sMomentId) && JceUtil.equals(this.iOp, ((CGFavorMomentReq) obj).iOp) && JceUtil.equals(this.iUserType, ((CGFavorMomentReq) obj).iUserType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.iOp), JceUtil.hashCode(this.iUserType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template has to exist before the tag-0 struct read, which takes it as an argument.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSMomentId(jceInputStream.readString(1, false));
        // Here iOp is tag 2 and iUserType is tag 3, one lower than in the comment request because
        // this struct has one string field fewer.
        setIOp(jceInputStream.read(this.iOp, 2, false));
        setIUserType(jceInputStream.read(this.iUserType, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The null user id and null moment id are dropped from the output. Readers then fall back
        // on their own defaults for those tags.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String momentId = this.sMomentId;
        if (momentId != null) {
            jceOutputStream.write(momentId, 1);
        }
        // Both int codes are always emitted, even when zero.
        jceOutputStream.write(this.iOp, 2);
        jceOutputStream.write(this.iUserType, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Packs the writeTo output into one byte array for the parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
