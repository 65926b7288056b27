/*
 * Wraps a single string, sMsg, as a Jce struct stored under tag 0, and lets it cross Android
 * process boundaries by packing its Jce bytes into a Parcel. writeTo and readFrom define the
 * encoding, while writeToParcel and CREATOR only wrap and unwrap that byte array. equals, hashCode
 * and clone all work from sMsg alone.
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

public class FavorMomentRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as an empty string rather than null, so a fresh instance writes tag 0 even before any
     * value is set.
     */
    public String sMsg = "";

    public FavorMomentRsp() {
        setSMsg(this.sMsg);
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality rests only on sMsg, compared through JceUtil.equals once the class check has
        // passed.
        if (JceUtil.equals(this.sMsg, ((FavorMomentRsp) obj).sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMsg;
        // When sMsg is null nothing is written; for example, setSMsg(null) followed by
        // writeToParcel stores a zero-length byte array.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so input that lacks it does not fail for that reason.
        setSMsg(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMsg, "sMsg");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serializes through writeTo, so the Parcel holds exactly the Jce bytes that
        // createFromParcel feeds back into readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FavorMomentRsp> CREATOR = new Parcelable.Creator<FavorMomentRsp>() {
        @Override // android.os.Parcelable.Creator
        public FavorMomentRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FavorMomentRsp favorMomentRsp = new FavorMomentRsp();
            favorMomentRsp.readFrom(jceInputStream);
            return favorMomentRsp;
        }

        @Override // android.os.Parcelable.Creator
        public FavorMomentRsp[] newArray(int i) {
            return new FavorMomentRsp[i];
        }
    };
}
