/*
 * Carries a user identity together with an integer id and serializes them in Jce tagged form,
 * writing tId as tag 0 and iID as tag 1. Parcelable support is layered on top: writeToParcel packs
 * the writeTo output into a byte array, and CREATOR unpacks that array through readFrom into a new
 * instance.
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

public class GetActiveEventInfoByIDReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static template shared by all instances, created on the first readFrom call and passed to
     * the stream as the prototype for decoding tag 0.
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
            // super.clone copies fields shallowly, so the clone references the same UserId as this
            // object.
            return (GetActiveEventInfoByIDReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written only for a non-null tId; because readFrom treats the tag as not
        // required, a missing tag is still accepted on input.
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

    public GetActiveEventInfoByIDReq() {
        // Passing the initial field values through the setters yields tId null and iID 0.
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
        GetActiveEventInfoByIDReq getActiveEventInfoByIDReq = (GetActiveEventInfoByIDReq) obj;
        // Both fields must match under JceUtil; hashCode below combines exactly these fields.
        if (JceUtil.equals(this.tId, getActiveEventInfoByIDReq.tId) && JceUtil.equals(this.iID, getActiveEventInfoByIDReq.iID)) {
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
        // Because tag 1 is not required, the existing iID, 0 for a new instance, is the fallback
        // when the tag is absent.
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
        // A single byte array is written, matching the createByteArray call in createFromParcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetActiveEventInfoByIDReq> CREATOR = new Creator<GetActiveEventInfoByIDReq>() {
        @Override
        public GetActiveEventInfoByIDReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The byte array becomes the stream's input buffer, which must happen before readFrom
            // runs.
            jceInputStream.warp(createByteArray);
            GetActiveEventInfoByIDReq _tmp = new GetActiveEventInfoByIDReq();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        @Override
        public GetActiveEventInfoByIDReq[] newArray(int i) {
            return new GetActiveEventInfoByIDReq[i];
        }
    };
}
