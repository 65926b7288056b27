/*
 * Carries an order id together with a user identity as a JCE-tagged request, so it can be encoded
 * for the wire and also passed between Android components. writeTo puts tId under tag 0 and
 * sOrderId under tag 1, and readFrom reads the same tags back. The Parcelable methods reuse both
 * by carrying the JCE bytes as one byte array. equals and hashCode look at the same two fields.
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

public class GetUserCloudGamePayOrderInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then shared by every instance; it only tells the stream
     * which type to decode at tag 0.
     */
    public static UserId tIdDefault;
    public String sOrderId = "";
    public UserId tId = null;

    /**
     * Sends the field initializers through the setters, so a new instance starts with a null tId
     * and an empty sOrderId.
     */
    public GetUserCloudGamePayOrderInfoReq() {
        setTId(this.tId);
        setSOrderId(this.sOrderId);
    }

    public GetUserCloudGamePayOrderInfoReq(UserId userId, String str) {
        setTId(userId);
        setSOrderId(str);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sOrderId, "sOrderId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so an instance of a subclass is never equal to this one.
        if (obj == null || GetUserCloudGamePayOrderInfoReq.class != obj.getClass()) {
            return false;
        }
        GetUserCloudGamePayOrderInfoReq getUserCloudGamePayOrderInfoReq = (GetUserCloudGamePayOrderInfoReq) obj;
        return (!JceUtil.equals(this.tId, getUserCloudGamePayOrderInfoReq.tId) || !JceUtil.equals(this.sOrderId, getUserCloudGamePayOrderInfoReq.sOrderId)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields equals compares, in the same order, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sOrderId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        // The false argument makes each tag optional. The tag numbers here must match those in
        // writeTo, or values are decoded into the wrong fields.
        setTId((UserId) jceInputStream.read(tIdDefault, 0, false));
        setSOrderId(jceInputStream.readString(1, false));
    }

    public void setSOrderId(String str) {
        this.sOrderId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is skipped instead of written, so its tag is simply missing from the
        // encoded bytes.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sOrderId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as a single byte array; the flags argument is not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCloudGamePayOrderInfoReq> CREATOR = new Parcelable.Creator<GetUserCloudGamePayOrderInfoReq>() {
        public GetUserCloudGamePayOrderInfoReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Reverses writeToParcel by unwrapping the byte array and decoding it into a new
            // instance through readFrom.
            jceInputStream.warp(bArr);
            GetUserCloudGamePayOrderInfoReq getUserCloudGamePayOrderInfoReq = new GetUserCloudGamePayOrderInfoReq();
            getUserCloudGamePayOrderInfoReq.readFrom(jceInputStream);
            return getUserCloudGamePayOrderInfoReq;
        }

        public GetUserCloudGamePayOrderInfoReq[] newArray(int i) {
            return new GetUserCloudGamePayOrderInfoReq[i];
        }
    };
}
