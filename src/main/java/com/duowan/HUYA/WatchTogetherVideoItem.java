/*
 * Holds six scalar fields for one video entry as a JCE struct that can also travel through an
 * Android Parcel. writeTo emits the fields with tags 0 through 5 in declaration order, and
 * readFrom reads the same tags back as optional fields. writeToParcel stores the encoded bytes,
 * and CREATOR decodes them through readFrom, so the Parcel form always matches the JCE form. The
 * class also serves as the element type and the current-item type inside
 * WatchTogetherVideoLiveInfo.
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

public class WatchTogetherVideoItem extends JceStruct implements Parcelable, Cloneable {

    /**
     * Produces a fresh instance by wrapping the Parcel's byte array in a JceInputStream and
     * running readFrom on it, so the result has the same fields as the one writeToParcel encoded.
     */
    public static final Parcelable.Creator<WatchTogetherVideoItem> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);

        }

        public WatchTogetherVideoItem parseParcel(Parcel p_Parcel) {

            byte[] readByteArray = p_Parcel.createByteArray();
            JceInputStream l_inStream = new JceInputStream();
            l_inStream.warp(readByteArray);
            WatchTogetherVideoItem df = new WatchTogetherVideoItem();
            df.readFrom(l_inStream);
            return df;

        }

        public WatchTogetherVideoItem[] createArray(int size) {
            return new WatchTogetherVideoItem[size];
        }

    };



    public long lVideoId = 0L;

    public String sVideoName = "";

    public long lPlayTime = 0L;

    public int iPlayType = 0;

    public int iVideoType = 0;

    public long lFreeTime = 0L;

    /**
     * Each setter is called with the value its field already holds, so a new item keeps the
     * initializer values: zeros and an empty name.
     */
    public WatchTogetherVideoItem() {
        setLVideoId(this.lVideoId);
        setSVideoName(this.sVideoName);
        setLPlayTime(this.lPlayTime);
        setIPlayType(this.iPlayType);
        setIVideoType(this.iVideoType);
        setLFreeTime(this.lFreeTime);
    }

    public void setLVideoId(long videoId) {
        this.lVideoId = videoId;
    }

    public void setSVideoName(String videoName) {
        this.sVideoName = videoName;
    }

    public void setLPlayTime(long playTime) {
        this.lPlayTime = playTime;
    }

    public void setIPlayType(int playType) {
        this.iPlayType = playType;
    }

    public void setIVideoType(int videoType) {
        this.iVideoType = videoType;
    }

    public void setLFreeTime(long freeTime) {
        this.lFreeTime = freeTime;
    }

    @Override
    public boolean equals(Object p_Obj) {

        if (this == p_Obj) {
            return true;
        }

        if (p_Obj == null || getClass() != p_Obj.getClass()) {
            return false;
        }

        WatchTogetherVideoItem l_watchTogetherVideoItem = (WatchTogetherVideoItem)p_Obj;

        // All six fields must match. sVideoName is compared through JceUtil.equals, and the other
        // fields are primitives.
        if (JceUtil.equals(this.lVideoId, l_watchTogetherVideoItem.lVideoId) && JceUtil.equals(this.sVideoName, l_watchTogetherVideoItem.sVideoName) && JceUtil.equals(this.lPlayTime, l_watchTogetherVideoItem.lPlayTime) && JceUtil.equals(this.iPlayType, l_watchTogetherVideoItem.iPlayType) && JceUtil.equals(this.iVideoType, l_watchTogetherVideoItem.iVideoType) && JceUtil.equals(this.lFreeTime, l_watchTogetherVideoItem.lFreeTime)) {
            return true;
        }

        return false;

    }

    @Override
    public int hashCode() {
        // The hash covers exactly the fields that equals compares. Arrays.hashCode starts at 1 and
        // applies h = 31*h + e for each element in order, so reordering the array changes the
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.sVideoName), JceUtil.hashCode(this.lPlayTime), JceUtil.hashCode(this.iPlayType), JceUtil.hashCode(this.iVideoType), JceUtil.hashCode(this.lFreeTime)});
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // Whatever super.clone() returns is passed straight back. If it throws, the assert
            // fires when assertions are enabled; otherwise the method returns null.
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(JceOutputStream p_JceOutputStream) {

        // Numeric fields are written unconditionally, so their tags are present even when the
        // value is 0.
        p_JceOutputStream.write(this.lVideoId, 0);

        // Only the string is guarded. If sVideoName is null, tags 0, 2, 3, 4 and 5 are written and
        // tag 1 is skipped.
        if (this.sVideoName != null) {
            p_JceOutputStream.write(this.sVideoName, 1);

        }

        p_JceOutputStream.write(this.lPlayTime, 2);

        p_JceOutputStream.write(this.iPlayType, 3);

        p_JceOutputStream.write(this.iVideoType, 4);

        p_JceOutputStream.write(this.lFreeTime, 5);
    }

    @Override
    public void readFrom(JceInputStream p_JceInputStream) {

        // Each primitive read passes the current field value as the fallback for an absent
        // optional tag. On a freshly built item, a missing tag 5 therefore leaves lFreeTime at 0.
        setLVideoId(p_JceInputStream.read(this.lVideoId, 0, false));

        // The string is read by tag alone. No fallback value is passed, unlike the primitive reads
        // around it.
        setSVideoName(p_JceInputStream.readString(1, false));

        setLPlayTime(p_JceInputStream.read(this.lPlayTime, 2, false));

        setIPlayType(p_JceInputStream.read(this.iPlayType, 3, false));

        setIVideoType(p_JceInputStream.read(this.iVideoType, 4, false));

        setLFreeTime(p_JceInputStream.read(this.lFreeTime, 5, false));
    }

    @Override
    public void display(StringBuilder p_StringBuilder, int p_Level) {

        // Appends each field under its own name at nesting level p_Level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(p_StringBuilder, p_Level);

        jceDisplayer.display(this.lVideoId, "lVideoId");
        jceDisplayer.display(this.sVideoName, "sVideoName");
        jceDisplayer.display(this.lPlayTime, "lPlayTime");
        jceDisplayer.display(this.iPlayType, "iPlayType");
        jceDisplayer.display(this.iVideoType, "iVideoType");
        jceDisplayer.display(this.lFreeTime, "lFreeTime");
    }

    @Override
    public int describeContents() {

        // Zero indicates the Parcel holds only plain bytes, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_Parcel, int p_Flag) {


        // The Parcel receives the full JCE encoding as a single byte array, and CREATOR's
        // parseParcel reverses this exactly.
        JceOutputStream jceoos = new JceOutputStream();

        writeTo(jceoos);

        p_Parcel.writeByteArray(jceoos.toByteArray());

    }

}
