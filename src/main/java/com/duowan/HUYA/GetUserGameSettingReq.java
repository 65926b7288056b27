/*
 * Carries a UserId struct and a string between Jce byte streams and Android parcels, with tId at
 * tag 0 and sGameId at tag 1. writeTo and readFrom must keep these tag numbers in step, or a round
 * trip drops or mixes up fields. writeToParcel stores the writeTo output as one byte array.
 * CREATOR reads that array back, wraps it in a JceInputStream and hands it to readFrom on a
 * freshly constructed instance, so both transports share one encoding. The static defaultTId is
 * shared by every instance and is first built inside readFrom.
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

public class GetUserGameSettingReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId defaultTId;
    public static final Parcelable.Creator<GetUserGameSettingReq> CREATOR = new Parcelable.Creator<GetUserGameSettingReq>() {
        @Override // android.os.Parcelable.Creator
        public GetUserGameSettingReq createFromParcel(Parcel source) {
            // Expects exactly the single byte array written by writeToParcel. Reading anything
            // else from the parcel first would shift the data and break decoding.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserGameSettingReq _object = new GetUserGameSettingReq();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserGameSettingReq[] newArray(int size) {
            return new GetUserGameSettingReq[size];
        }
    };
    public String sGameId;
    public UserId tId;

    /**
     * A new instance has a null tId and an empty sGameId, so writeTo on it emits only tag 1.
     */
    public GetUserGameSettingReq() {
        this.tId = null;
        this.sGameId = "";
        setTId(this.tId);
        setSGameId(this.sGameId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sGameId, "sGameId");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserGameSettingReq.class != o.getClass()) {
            return false;
        }
        GetUserGameSettingReq t = (GetUserGameSettingReq) o;
        // Compares the same two fields that hashCode combines, so two instances that are equal
        // also hash equally.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sGameId, t.sGameId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.sGameId);
        // For two ints a and b, Arrays.hashCode yields 31*(31+a)+b, which is 961+31a+b.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserGameSettingReq) super.clone();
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
        setSGameId(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the output rather than written, so a reader sees tag 0 as
        // absent. Both reads in readFrom pass false, which allows that.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sGameId != null) {
            _os.write(this.sGameId, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Goes through writeTo rather than writing fields to the parcel one by one, so any tag
        // change there also changes the parcel bytes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
