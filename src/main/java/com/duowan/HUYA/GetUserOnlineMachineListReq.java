/*
 * Carries a UserId struct at tag 0 and an int page number at tag 1, in the Jce tagged format and
 * inside Android parcels. Parcels hold just the byte array produced by writeTo. CREATOR rebuilds
 * an instance by wrapping that array in a JceInputStream and calling readFrom. Encoding and
 * decoding must use the same tags, 0 for tId and 1 for iPage, for data to survive a round trip.
 * The UserId template passed to the stream is static and shared across all instances.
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

public class GetUserOnlineMachineListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null until the first readFrom call on any instance creates it. It is then reused for every
     * later decode.
     */
    public static UserId defaultTId;
    public static final Parcelable.Creator<GetUserOnlineMachineListReq> CREATOR = new Parcelable.Creator<GetUserOnlineMachineListReq>() {
        @Override // android.os.Parcelable.Creator
        public GetUserOnlineMachineListReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserOnlineMachineListReq _object = new GetUserOnlineMachineListReq();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserOnlineMachineListReq[] newArray(int size) {
            return new GetUserOnlineMachineListReq[size];
        }
    };
    public int iPage;
    public UserId tId;

    /**
     * Defaults to no user and page 0. writeTo on such an instance emits only tag 1 with value 0.
     */
    public GetUserOnlineMachineListReq() {
        this.tId = null;
        this.iPage = 0;
        setTId(this.tId);
        setIPage(this.iPage);
    }

    /**
     * The fields are reset to the no-argument defaults and then set through the setters. The
     * result matches the default constructor followed by setTId and setIPage, and a null tId is
     * stored as given.
     */
    public GetUserOnlineMachineListReq(UserId tId, int iPage) {
        this.tId = null;
        this.iPage = 0;
        setTId(tId);
        setIPage(iPage);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPage, "iPage");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserOnlineMachineListReq.class != o.getClass()) {
            return false;
        }
        GetUserOnlineMachineListReq t = (GetUserOnlineMachineListReq) o;
        // Checks the same fields, in the same order, that hashCode combines, which keeps equal
        // objects hashing alike.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iPage, t.iPage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.iPage);
        // For two field hashes a and b, the result is 961+31a+b. For example, a=0 and b=2 gives
        // 963.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserOnlineMachineListReq) super.clone();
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
        // The current iPage is passed as the fallback value, so a stream lacking tag 1 leaves the
        // page at whatever it already held, 0 on a fresh instance.
        setIPage(_is.read(this.iPage, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        // iPage is written even when it is 0, unlike tId, which is omitted when null.
        _os.write(this.iPage, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds one byte array built from writeTo output, and CREATOR reverses exactly
        // this step.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
