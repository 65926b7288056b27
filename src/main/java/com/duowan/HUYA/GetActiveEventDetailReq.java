/*
 * Holds a request made of a user identity and an integer id, and converts it to and from the Jce
 * tagged binary form, with tId at tag 0 and iID at tag 1. Android Parcel transfer reuses that same
 * encoding: writeToParcel stores the bytes from writeTo, and CREATOR rebuilds an instance by
 * feeding those bytes to readFrom.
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

public class GetActiveEventDetailReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Lazily created on the first readFrom and then shared by every instance; it serves as the
     * type template the stream uses to decode tag 0.
     */
    static UserId defaultTId;
    public int iID = 0;
    public UserId tId = null;

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIID(int i) {
        this.iID = i;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so original and clone share one UserId object.
            return (GetActiveEventDetailReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the output entirely, so tag 0 may be absent; readFrom reads
        // tag 0 as optional to accept that.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iID, 1);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iID, "iID");
    }

    public GetActiveEventDetailReq() {
        // Routes the field defaults through the setters, leaving tId null and iID 0.
        setTId(this.tId);
        setIID(this.iID);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetActiveEventDetailReq getActiveEventDetailReq = (GetActiveEventDetailReq) obj;
        // hashCode mixes the same two fields, so instances equal here also hash alike.
        if (JceUtil.equals(this.tId, getActiveEventDetailReq.tId) && JceUtil.equals(this.iID, getActiveEventDetailReq.iID)) {
            return true;
        }
        return false;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        // Tag 1 is optional, and the current iID (0 on a fresh instance) is the value kept if the
        // tag is missing.
        setIID(jceInputStream.read(this.iID, 1, false));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iID)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetActiveEventDetailReq> CREATOR = new Creator<GetActiveEventDetailReq>() {
        @Override
        public GetActiveEventDetailReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes must be set as the stream's buffer before readFrom decodes them.
            jceInputStream.warp(createByteArray);
            GetActiveEventDetailReq _tmp = new GetActiveEventDetailReq();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        @Override
        public GetActiveEventDetailReq[] newArray(int i) {
            return new GetActiveEventDetailReq[i];
        }
    };
}
