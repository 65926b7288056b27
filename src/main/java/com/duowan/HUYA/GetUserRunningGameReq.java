/*
 * Carries a UserId struct at tag 0 and an int named iSignalProtocol at tag 1, in the Jce tagged
 * format and inside Android parcels. Unlike the other int fields in these structs, iSignalProtocol
 * starts at 1 rather than 0. writeTo always emits it, while tId is emitted only when set.
 * writeToParcel stores the writeTo bytes as one array, and CREATOR decodes it through readFrom on
 * a newly constructed instance, so the constructor defaults apply to any tag the stream lacks.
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

public class GetUserRunningGameReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across all instances. It is built once by readFrom and used only as the
     * decoding template for tag 0.
     */
    public static UserId defaultTId;
    public static final Parcelable.Creator<GetUserRunningGameReq> CREATOR = new Parcelable.Creator<GetUserRunningGameReq>() {
        @Override // android.os.Parcelable.Creator
        public GetUserRunningGameReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserRunningGameReq _object = new GetUserRunningGameReq();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserRunningGameReq[] newArray(int size) {
            return new GetUserRunningGameReq[size];
        }
    };
    public int iSignalProtocol;
    public UserId tId;

    /**
     * A fresh request has no user and iSignalProtocol 1, so writing it produces only tag 1 with
     * value 1.
     */
    public GetUserRunningGameReq() {
        this.tId = null;
        this.iSignalProtocol = 1;
        setTId(this.tId);
        setISignalProtocol(this.iSignalProtocol);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setISignalProtocol(int iSignalProtocol) {
        this.iSignalProtocol = iSignalProtocol;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSignalProtocol, "iSignalProtocol");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserRunningGameReq.class != o.getClass()) {
            return false;
        }
        GetUserRunningGameReq t = (GetUserRunningGameReq) o;
        // Compares the same two fields that hashCode combines, keeping equal requests hashing
        // alike.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iSignalProtocol, t.iSignalProtocol);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.iSignalProtocol);
        // With field hashes a and b, the result is 961+31a+b.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserRunningGameReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // template instance telling the stream which struct type to decode
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        // The current value is passed as the fallback, so a stream without tag 1 leaves
        // iSignalProtocol at 1 on a freshly constructed instance, not 0.
        setISignalProtocol(_is.read(this.iSignalProtocol, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        // Written unconditionally, so the default value 1 reaches the receiver even when the
        // caller never sets it.
        _os.write(this.iSignalProtocol, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo so the parcel bytes match the Jce encoding that CREATOR's
        // readFrom expects.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
