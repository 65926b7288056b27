/*
 * Carries a list of CloudGamePlayTimeRank structs at tag 0, in the Jce tagged format and inside
 * Android parcels. writeTo emits the list only when it is non-null. readFrom decodes it as an
 * optional tag, using a static one-element template list shared across all instances. Parcels hold
 * the writeTo output as a single byte array, which CREATOR turns back into an instance through
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserPlayTimeRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and filled with one default CloudGamePlayTimeRank on the first
     * readFrom. Its content is never returned as data.
     */
    public static ArrayList<CloudGamePlayTimeRank> defaultVGameRank;
    public static final Parcelable.Creator<GetUserPlayTimeRankRsp> CREATOR = new Parcelable.Creator<GetUserPlayTimeRankRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserPlayTimeRankRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserPlayTimeRankRsp _object = new GetUserPlayTimeRankRsp();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserPlayTimeRankRsp[] newArray(int size) {
            return new GetUserPlayTimeRankRsp[size];
        }
    };
    public ArrayList<CloudGamePlayTimeRank> vGameRank;

    /**
     * A fresh instance holds no list, so its encoded form has no fields.
     */
    public GetUserPlayTimeRankRsp() {
        this.vGameRank = null;
        setVGameRank(this.vGameRank);
    }

    public void setVGameRank(ArrayList<CloudGamePlayTimeRank> vGameRank) {
        this.vGameRank = vGameRank;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vGameRank, "vGameRank");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserPlayTimeRankRsp.class != o.getClass()) {
            return false;
        }
        GetUserPlayTimeRankRsp t = (GetUserPlayTimeRankRsp) o;
        // Delegates list comparison to JceUtil.equals, on the same field that hashCode uses.
        return JceUtil.equals(this.vGameRank, t.vGameRank);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.vGameRank);
        // A single-element Arrays.hashCode gives 31+h, where h is the list's hash.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserPlayTimeRankRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // template list with one element telling the stream the element type
        if (defaultVGameRank == null) {
            defaultVGameRank = new ArrayList<>();
            defaultVGameRank.add(new CloudGamePlayTimeRank());
        }
        // The raw ArrayList cast takes the stream's list as is. The element type comes only from
        // the field declaration.
        setVGameRank((ArrayList) _is.read(defaultVGameRank, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Only null is skipped. An empty list is still written, so a reader gets an empty list
        // back rather than a missing tag.
        if (this.vGameRank != null) {
            _os.write(this.vGameRank, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
