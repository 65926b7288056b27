/*
 * Carries a single UserId struct at tag 0, in the Jce tagged format and inside Android parcels.
 * writeTo emits the struct only when tId is set, and readFrom decodes tag 0 as optional with a
 * shared template instance. writeToParcel stores the writeTo bytes as one array, and CREATOR wraps
 * that array in a JceInputStream and runs readFrom on a new instance.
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

public class GetUserPlayTimeRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom call by any instance and kept for all later ones. It serves
     * only as a decoding template.
     */
    public static UserId defaultTId;
    public static final Parcelable.Creator<GetUserPlayTimeRankReq> CREATOR = new Parcelable.Creator<GetUserPlayTimeRankReq>() {
        @Override // android.os.Parcelable.Creator
        public GetUserPlayTimeRankReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserPlayTimeRankReq _object = new GetUserPlayTimeRankReq();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserPlayTimeRankReq[] newArray(int size) {
            return new GetUserPlayTimeRankReq[size];
        }
    };
    public UserId tId;

    /**
     * Starts with a null tId, so the encoded form of a fresh instance contains no fields at all.
     */
    public GetUserPlayTimeRankReq() {
        this.tId = null;
        setTId(this.tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Only one field exists, so the displayer is used inline instead of being kept in a local.
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserPlayTimeRankReq.class != o.getClass()) {
            return false;
        }
        GetUserPlayTimeRankReq t = (GetUserPlayTimeRankReq) o;
        return JceUtil.equals(this.tId, t.tId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.tId);
        // With one element, Arrays.hashCode returns 31+h, where h is the hash of tId. For example,
        // h=5 gives 36.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserPlayTimeRankReq) super.clone();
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
        // Passing false makes tag 0 optional, which matches writeTo leaving the tag out when tId
        // is null.
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries exactly the bytes writeTo produces, so the parcel format follows any
        // change to the tag layout.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
