/*
 * Response struct with a result code at tag 0, a message at tag 1 and a count at tag 2. writeTo
 * and readFrom use this tag order, and parceling carries the JCE bytes as one byte array. It has
 * no nested struct, so there is no static template.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGFavorMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public int iCount;
    public String sMsg;
    public static final Parcelable.Creator<CGFavorMomentRsp> CREATOR = new Parcelable.Creator<CGFavorMomentRsp>() {
        @Override // android.os.Parcelable.Creator
        public CGFavorMomentRsp[] newArray(int size) {
            return new CGFavorMomentRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public CGFavorMomentRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel through readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CGFavorMomentRsp rsp = new CGFavorMomentRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
    };

    /**
     * Starts with code 0, an empty message and count 0, and each setter reapplies the value just
     * assigned.
     */
    public CGFavorMomentRsp() {
        this.iCode = 0;
        this.sMsg = "";
        this.iCount = 0;
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setICount(this.iCount);
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public void setICount(int count) {
        this.iCount = count;
    }

    @Override // java.lang.Object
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
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iCount, "iCount");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match plus equality of iCode, sMsg and iCount.
        return obj != null && CGFavorMomentRsp.class == obj.getClass() && JceUtil.equals(this.iCode, ((CGFavorMomentRsp) obj).iCode) && JceUtil.equals(this.sMsg, ((CGFavorMomentRsp) obj).sMsg) && JceUtil.equals(this.iCount, ((CGFavorMomentRsp) obj).iCount);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same three fields as equals, so equal responses share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iCount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // iCode and iCount keep their current values when tags 0 or 2 are missing from the stream.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        setICount(jceInputStream.read(this.iCount, 2, false));
    }

    public void setSMsg(String msg) {
        this.sMsg = msg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // Only a null message is skipped; the code and the count are always written, so tag 2
        // follows tag 0 even when there is no tag 1.
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        jceOutputStream.write(this.iCount, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores a single byte array, the format CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
