/*
 * Pairs an int padType with a string-to-string map and encodes them as JCE tags 0 and 1. The map
 * starts null and stays null until it is set or decoded, and writeTo skips it while it is null. A
 * class-wide sample map, built by the first readFrom, tells the decoder which key and value types
 * to expect. The Parcelable methods carry the JCE bytes as one array.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GamePadDetail extends JceStruct implements Cloneable, Parcelable {
    public Map<String, String> detials = null;
    public int padType = 0;

    public GamePadDetail() {
        setPadType(0);
        setDetials(this.detials);
    }

    public void setDetials(Map<String, String> map) {
        this.detials = map;
    }

    public void setPadType(int i) {
        this.padType = i;
    }

    /**
     * Object.clone is shallow, so the copy and the original share the same detials map. Changes to
     * its entries show through both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.padType, "padType");
        jceDisplayer.display(this.detials, "detials");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GamePadDetail.class != obj.getClass()) {
            return false;
        }
        GamePadDetail gamePadDetail = (GamePadDetail) obj;
        return JceUtil.equals(this.padType, gamePadDetail.padType) && JceUtil.equals(this.detials, gamePadDetail.detials);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.padType), JceUtil.hashCode(this.detials)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setPadType(jceInputStream.read(this.padType, 0, false));
        // The sample map is created once and shared by every instance. Its single empty-string
        // entry only tells the stream to decode String keys and values.
        if (defaultDetails == null) {
            defaultDetails = new HashMap();
            defaultDetails.put("", "");
        }
        // The result replaces detials whether or not tag 1 was present in the stream.
        setDetials((Map) jceInputStream.read(defaultDetails, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.padType, 0);
        Map<String, String> map = this.detials;
        // A null map writes nothing for tag 1, so an instance that never got a map encodes only
        // padType.
        if (map != null) {
            jceOutputStream.write(map, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GamePadDetail> CREATOR = new Parcelable.Creator<GamePadDetail>() {
        public GamePadDetail createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decodes into a fresh instance whose map is null and whose padType is 0 before
            // readFrom runs.
            GamePadDetail gamePadDetail = new GamePadDetail();
            gamePadDetail.readFrom(jceInputStream);
            return gamePadDetail;
        }

        public GamePadDetail[] newArray(int i) {
            return new GamePadDetail[i];
        }
    };
    /**
     * Static and shared across all instances. It stays null until the first readFrom builds it.
     */
    public static Map<String, String> defaultDetails = null;
}
