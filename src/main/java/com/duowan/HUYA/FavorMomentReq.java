/*
 * Holds a request made of a UserId, a long lMomId and an int iOp, and moves it through the Jce
 * tagged encoding. writeTo and readFrom pair each field with a fixed tag: 0, 1 and 2.
 * writeToParcel and CREATOR reuse that same encoding by carrying the encoded bytes as one byte
 * array inside an Android Parcel. equals and hashCode compare the same three fields, and clone
 * makes a shallow copy.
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

public class FavorMomentReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared prototype handed to the input stream so it knows to decode tag 0 as a UserId; it is
     * created lazily on the first readFrom.
     */
    static UserId defaultTId;
    public UserId tId = null;
    public long lMomId = 0L;
    public int iOp = 0;

    /**
     * Routes the field initializers through the setters, so a new instance starts with a null tId
     * and zero lMomId and iOp.
     */
    public FavorMomentReq() {
        setTId(this.tId);
        setLMomId(this.lMomId);
        setIOp(this.iOp);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public void setIOp(int i) {
        this.iOp = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a FavorMomentReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FavorMomentReq favorMomentReq = (FavorMomentReq) obj;
        if (!JceUtil.equals(this.tId, favorMomentReq.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.lMomId, favorMomentReq.lMomId)) {
            return false;
        }
        if (!JceUtil.equals(this.iOp, favorMomentReq.iOp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iOp)});
    }

    public Object clone() {
        try {
            // The class implements Cloneable, so this copy succeeds and is shallow: the clone
            // shares the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the output entirely rather than written, so the encoded bytes
        // then begin at tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // These tags must match the ones in readFrom; renumbering one side breaks decoding of
        // bytes made by the other.
        jceOutputStream.write(this.lMomId, 1);
        jceOutputStream.write(this.iOp, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // The false argument makes each tag optional, and for the primitives the current field
        // value is passed in as the one to keep if the tag is absent.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setLMomId(jceInputStream.read(this.lMomId, 1, false));
        setIOp(jceInputStream.read(this.iOp, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.iOp, "iOp");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries the Jce encoding rather than field-by-field writes, so its layout
        // follows writeTo and the flags argument is not used.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FavorMomentReq> CREATOR = new Parcelable.Creator<FavorMomentReq>() {
        @Override // android.os.Parcelable.Creator
        public FavorMomentReq createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FavorMomentReq favorMomentReq = new FavorMomentReq();
            favorMomentReq.readFrom(jceInputStream);
            return favorMomentReq;
        }

        @Override // android.os.Parcelable.Creator
        public FavorMomentReq[] newArray(int i) {
            return new FavorMomentReq[i];
        }
    };
}
