/*
 * Request struct that carries a user id, a comment id, a moment id and two int codes, held as JCE
 * tags 0 to 4. writeTo and readFrom use the same tag numbers. The Parcelable methods carry the JCE
 * bytes as one byte array, so a parcel round-trip runs through that same encoding. cache_tId is
 * created on the first readFrom and shared by every instance as the template for the nested user
 * id.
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

public class CGFavorCommentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for the tag-0 UserId read, allocated once on first use.
     */
    public static UserId cache_tId;
    public String sComId;
    public String sMomId;
    public UserId tId = null;
    public int iOp = 0;
    public int iUserType = 0;
    public static final Parcelable.Creator<CGFavorCommentReq> CREATOR = new Parcelable.Creator<CGFavorCommentReq>() {
        @Override // android.os.Parcelable.Creator
        public CGFavorCommentReq[] newArray(int size) {
            return new CGFavorCommentReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public CGFavorCommentReq createFromParcel(Parcel parcel) {
            // Rebuilds the request from the byte array produced by writeToParcel, using readFrom's
            // tag layout.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CGFavorCommentReq req = new CGFavorCommentReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    /**
     * Starts with a null tId, empty id strings and zero codes. The setter calls only reassign the
     * values that were just set.
     */
    public CGFavorCommentReq() {
        this.sComId = "";
        this.sMomId = "";
        setTId(this.tId);
        setSComId(this.sComId);
        setSMomId(this.sMomId);
        setIOp(this.iOp);
        setIUserType(this.iUserType);
    }

    public void setIOp(int op) {
        this.iOp = op;
    }

    public void setIUserType(int userType) {
        this.iUserType = userType;
    }

    public void setSComId(String comId) {
        this.sComId = comId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setSMomId(String momId) {
        this.sMomId = momId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The debug output follows the tag order, starting with the nested user id at tag 0.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sComId, "sComId");
        jceDisplayer.display(this.sMomId, "sMomId");
        jceDisplayer.display(this.iOp, "iOp");
        jceDisplayer.display(this.iUserType, "iUserType");
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only for the exact same class with all five fields equal under JceUtil.equals.
        return obj != null && CGFavorCommentReq.class == obj.getClass() && JceUtil.equals(this.tId, ((CGFavorCommentReq) obj).tId) && JceUtil.equals(this.sComId, ((CGFavorCommentReq) obj).sComId) && JceUtil.equals(this.sMomId, ((CGFavorCommentReq) obj).sMomId) && JceUtil.equals(this.iOp, ((CGFavorCommentReq) obj).iOp) && JceUtil.equals(this.iUserType, ((CGFavorCommentReq) obj).iUserType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the hashes of the same five fields that equals uses, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sComId), JceUtil.hashCode(this.sMomId), JceUtil.hashCode(this.iOp), JceUtil.hashCode(this.iUserType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily so that the nested read at tag 0 has a UserId object to pass in.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSComId(jceInputStream.readString(1, false));
        setSMomId(jceInputStream.readString(2, false));
        // The existing iOp and iUserType values act as fallbacks if tags 3 or 4 are missing.
        setIOp(jceInputStream.read(this.iOp, 3, false));
        setIUserType(jceInputStream.read(this.iUserType, 4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The user id and both strings are skipped when they are null; the tags are still fixed at
        // 0, 1 and 2 for readFrom.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String comId = this.sComId;
        if (comId != null) {
            jceOutputStream.write(comId, 1);
        }
        String momId = this.sMomId;
        if (momId != null) {
            jceOutputStream.write(momId, 2);
        }
        // The int codes are written unconditionally, so a zero value is still present in the
        // bytes.
        jceOutputStream.write(this.iOp, 3);
        jceOutputStream.write(this.iUserType, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes one byte array, the exact input createFromParcel
        // unwraps.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
