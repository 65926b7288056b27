/*
 * Carries a cloud game trial notice made of a game package string, a player uid, a room id string
 * and a remaining-time int. The four fields travel under JCE tags 0 to 3. writeTo and readFrom are
 * the one encoding, and writeToParcel and ParcelCreator both reuse it, so an Android Parcel holds
 * the whole struct as a single JCE byte array. equals and hashCode cover the same four fields, so
 * equal objects give equal hashes.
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

public class CloudGameTrialNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<CloudGameTrialNotify> CREATOR = new ParcelCreator();
    public String sGamePackage = "";
    public long lPlayerUid = 0;
    public String sRoomId = "";
    public int iRemainTime = 0;

    /**
     * Each setter receives the field's own starting value, so a new object keeps its defaults of
     * empty strings and zeros.
     */
    public CloudGameTrialNotify() {
        this.setSGamePackage("");
        this.setLPlayerUid(this.lPlayerUid);
        this.setSRoomId(this.sRoomId);
        this.setIRemainTime(this.iRemainTime);
    }

    public static class ParcelCreator implements Parcelable.Creator<CloudGameTrialNotify> {
        @Override
        public CloudGameTrialNotify createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            // The byte array must be one that writeToParcel wrote; readFrom then decodes it into a
            // fresh default instance.
            stream.warp(parcel.createByteArray());
            CloudGameTrialNotify notify = new CloudGameTrialNotify();
            notify.readFrom(stream);
            return notify;
        }

        @Override
        public CloudGameTrialNotify[] newArray(int size) {
            return new CloudGameTrialNotify[size];
        }
    }

    public Object clone() {
        Object copy = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sGamePackage, "sGamePackage");
        displayer.display(this.lPlayerUid, "lPlayerUid");
        displayer.display(this.sRoomId, "sRoomId");
        displayer.display(this.iRemainTime, "iRemainTime");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null) {
            // The class must match exactly, so an instance of a subclass is never equal to an
            // instance of this class.
            if(CloudGameTrialNotify.class == o.getClass()) {
                CloudGameTrialNotify other = (CloudGameTrialNotify)o;
                return (JceUtil.equals(this.sGamePackage, other.sGamePackage)) && (JceUtil.equals(this.lPlayerUid, other.lPlayerUid)) && (JceUtil.equals(this.sRoomId, other.sRoomId)) && (JceUtil.equals(this.iRemainTime, other.iRemainTime));
            }
        }

        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGamePackage), JceUtil.hashCode(this.lPlayerUid), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.iRemainTime)});
    }

    /**
     * These tags must match the ones in writeTo. Each numeric read is given the field's current
     * value along with the tag, and false marks the field as optional.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setSGamePackage(stream.readString(0, false));
        this.setLPlayerUid(stream.read(this.lPlayerUid, 1, false));
        this.setSRoomId(stream.readString(2, false));
        this.setIRemainTime(stream.read(this.iRemainTime, 3, false));
    }

    public void setIRemainTime(int iRemainTime) {
        this.iRemainTime = iRemainTime;
    }

    public void setLPlayerUid(long lPlayerUid) {
        this.lPlayerUid = lPlayerUid;
    }

    public void setSGamePackage(String sGamePackage) {
        this.sGamePackage = sGamePackage;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null string is left out of the stream, but the long and the int are written on every
        // call.
        if(this.sGamePackage != null) {
            stream.write(this.sGamePackage, 0);
        }

        stream.write(this.lPlayerUid, 1);
        if(this.sRoomId != null) {
            stream.write(this.sRoomId, 2);
        }

        stream.write(this.iRemainTime, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
