/*
 * Represents a JCE struct of twelve fields describing a live entry: several text and URL strings,
 * a nested SimpleStreamInfo, an age, a gender code and a uid. writeTo and readFrom share tags 0 to
 * 11 in the order the fields are set in the constructor, and each tag must keep the same field and
 * type on both sides. The same bytes travel through Android Parcels: writeToParcel serialises to a
 * JCE byte array and CREATOR decodes it into a new instance. equals and hashCode walk the same
 * twelve fields through JceUtil.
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

public class EntertainmentShakingLiveInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and created lazily on the first readFrom; it is only passed to the
     * stream as the template for the nested struct at tag 2.
     */
    static SimpleStreamInfo cache_tStreamInfo;
    public int iAge = 0;
    public int iGender = 0;
    public long lUid = 0;
    public String sAction = "";
    public String sAvatarUrl = "";
    public String sColourDesc = "";
    public String sCoverUrl = "";
    public String sDesc = "";
    public String sLocation = "";
    public String sNickName = "";
    public String sTitle = "";
    /**
     * Starts null, so it is left out of writeTo until a SimpleStreamInfo is set or decoded.
     */
    public SimpleStreamInfo tStreamInfo = null;

    /**
     * Sets each field to its declared default through its setter in tag order, leaving empty
     * strings, zero numbers and a null tStreamInfo.
     */
    public EntertainmentShakingLiveInfo() {
        setSAction(this.sAction);
        setSCoverUrl(this.sCoverUrl);
        setTStreamInfo(this.tStreamInfo);
        setSTitle(this.sTitle);
        setSNickName(this.sNickName);
        setSLocation(this.sLocation);
        setIGender(this.iGender);
        setIAge(this.iAge);
        setSColourDesc(this.sColourDesc);
        setSDesc(this.sDesc);
        setLUid(this.lUid);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public void setTStreamInfo(SimpleStreamInfo simpleStreamInfo) {
        this.tStreamInfo = simpleStreamInfo;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public void setSColourDesc(String sColourDesc) {
        this.sColourDesc = sColourDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EntertainmentShakingLiveInfo entertainmentShakingLiveInfo = (EntertainmentShakingLiveInfo) obj;
        // All twelve fields, including the nested tStreamInfo, must match for two instances to be
        // equal.
        if (JceUtil.equals(this.sAction, entertainmentShakingLiveInfo.sAction) && JceUtil.equals(this.sCoverUrl, entertainmentShakingLiveInfo.sCoverUrl) && JceUtil.equals(this.tStreamInfo, entertainmentShakingLiveInfo.tStreamInfo) && JceUtil.equals(this.sTitle, entertainmentShakingLiveInfo.sTitle) && JceUtil.equals(this.sNickName, entertainmentShakingLiveInfo.sNickName) && JceUtil.equals(this.sLocation, entertainmentShakingLiveInfo.sLocation) && JceUtil.equals(this.iGender, entertainmentShakingLiveInfo.iGender) && JceUtil.equals(this.iAge, entertainmentShakingLiveInfo.iAge) && JceUtil.equals(this.sColourDesc, entertainmentShakingLiveInfo.sColourDesc) && JceUtil.equals(this.sDesc, entertainmentShakingLiveInfo.sDesc) && JceUtil.equals(this.lUid, entertainmentShakingLiveInfo.lUid) && JceUtil.equals(this.sAvatarUrl, entertainmentShakingLiveInfo.sAvatarUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode combines the twelve per-field hashes in the same order as equals, so
        // equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.tStreamInfo), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iAge), JceUtil.hashCode(this.sColourDesc), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatarUrl)});
    }

    /**
     * Object.clone copies field references, so a clone shares the same tStreamInfo object with the
     * original; changing that nested struct through one is seen by the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Null object fields, the strings and tStreamInfo, are skipped, while iGender, iAge and lUid
     * are always written, at tags 6, 7 and 10.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 0);
        }
        if (this.sCoverUrl != null) {
            jceOutputStream.write(this.sCoverUrl, 1);
        }
        if (this.tStreamInfo != null) {
            jceOutputStream.write(this.tStreamInfo, 2);
        }
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 3);
        }
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 4);
        }
        if (this.sLocation != null) {
            jceOutputStream.write(this.sLocation, 5);
        }
        jceOutputStream.write(this.iGender, 6);
        jceOutputStream.write(this.iAge, 7);
        if (this.sColourDesc != null) {
            jceOutputStream.write(this.sColourDesc, 8);
        }
        if (this.sDesc != null) {
            jceOutputStream.write(this.sDesc, 9);
        }
        jceOutputStream.write(this.lUid, 10);
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 11);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSAction(jceInputStream.readString(0, false));
        setSCoverUrl(jceInputStream.readString(1, false));
        // Creating the template here defers it until the first decode; every later decode of any
        // instance reuses it.
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        setTStreamInfo((SimpleStreamInfo) jceInputStream.read(cache_tStreamInfo, 2, false));
        setSTitle(jceInputStream.readString(3, false));
        setSNickName(jceInputStream.readString(4, false));
        setSLocation(jceInputStream.readString(5, false));
        // The current value is handed to the stream as the fallback when an optional numeric tag
        // is absent; the same holds at tags 7 and 10.
        setIGender(jceInputStream.read(this.iGender, 6, false));
        setIAge(jceInputStream.read(this.iAge, 7, false));
        setSColourDesc(jceInputStream.readString(8, false));
        setSDesc(jceInputStream.readString(9, false));
        setLUid(jceInputStream.read(this.lUid, 10, false));
        setSAvatarUrl(jceInputStream.readString(11, false));
    }

    /**
     * Appends each field with its name through a JceDisplayer at level i, in the same order as the
     * tags.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.tStreamInfo, "tStreamInfo");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLocation, "sLocation");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.iAge, "iAge");
        jceDisplayer.display(this.sColourDesc, "sColourDesc");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the whole struct, nested stream info included, is written as
     * one byte array that decodeFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<EntertainmentShakingLiveInfo> CREATOR = new Creator<EntertainmentShakingLiveInfo>() {
        public EntertainmentShakingLiveInfo createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public EntertainmentShakingLiveInfo[] newArray(int i) {
            return newTypedArray(i);
        }

        // Builds a fresh instance so decoding starts from the constructor defaults, then fills it
        // from the wrapped bytes.
        public EntertainmentShakingLiveInfo decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            EntertainmentShakingLiveInfo entertainmentShakingLiveInfo = new EntertainmentShakingLiveInfo();
            entertainmentShakingLiveInfo.readFrom(jceInputStream);
            return entertainmentShakingLiveInfo;
        }

        // Returns an array of i null slots for Parcel to fill.
        public EntertainmentShakingLiveInfo[] newTypedArray(int i) {
            return new EntertainmentShakingLiveInfo[i];
        }
    };
}
