/*
 * Carries a hot search word request whose only content is a user identity at Jce tag 0. writeTo
 * and readFrom give the Jce form. The Parcelable methods reuse it by wrapping the encoded bytes in
 * one byte array, which CREATOR decodes again through readFrom, so any tag change affects both
 * transports at once.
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

public class GetMobileHotSearchWordReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;

    /**
     * Starts with tId null, which writeTo then leaves out of the stream.
     */
    public GetMobileHotSearchWordReq() {
        setTId(this.tId);
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileHotSearchWordReq getMobileHotSearchWordReq = (GetMobileHotSearchWordReq) o;
        return JceUtil.equals(this.tId, getMobileHotSearchWordReq.tId);
    }

    @Override
    public int hashCode() {
        // Hash of the single field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    /**
     * A prototype shared by all instances and built once, telling the stream the type of tag 0.
     */
    static UserId defautlit;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defautlit == null) {
            defautlit = new UserId();
        }
        // The read is optional, so an empty payload decodes without error.
        this.tId = (UserId) jceInputStream.read(defautlit, 0, false);
        setTId(this.tId);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes to Jce first, so the parcel layout is exactly the output of writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Parcelable.Creator<GetMobileHotSearchWordReq> CREATOR = new Parcelable.Creator<GetMobileHotSearchWordReq>() {
        @Override public GetMobileHotSearchWordReq[] newArray(int size) {
            return allocArray(size);
        }


        @Override public GetMobileHotSearchWordReq createFromParcel(Parcel source) {
            return parseParcel(source);
        }


        // The inverse of writeToParcel: it unwraps the bytes, then fills a new instance via
        // readFrom.
        public GetMobileHotSearchWordReq parseParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMobileHotSearchWordReq typeDef = new GetMobileHotSearchWordReq();
            typeDef.readFrom(jceInputStream);
            return typeDef;
        }


        public GetMobileHotSearchWordReq[] allocArray(int size) {
            return new GetMobileHotSearchWordReq[size];
        }

    };


}
