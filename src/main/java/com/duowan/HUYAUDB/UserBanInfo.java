/*
 * Describes one record as a JCE struct: a long uid, a status, three strings (banDate, unbanDate,
 * note), banType, a long bid and unbanType. writeTo and readFrom fix the layout at tags 0 to 7 in
 * field order, and every tag is optional when decoding. Android parcels carry the struct as one
 * byte array built by writeTo and rebuilt by readFrom, so the parcel format and the stream format
 * stay identical. Equality, hashing and display all cover the same eight fields.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBanInfo extends JceStruct
        implements Parcelable, Cloneable {
    public long uid = 0L;
    public int status = 0;
    public String banDate = "";
    public String unbanDate = "";
    public String note = "";
    public int banType = 0;
    public long bid = 0L;
    public int unbanType = 0;

    /**
     * Pushes each initializer through its setter, so a new record has 0 for the numeric fields and
     * "" for the three strings.
     */
    public UserBanInfo() {
        setUid(this.uid);
        setStatus(this.status);
        setBanDate(this.banDate);
        setUnbanDate(this.unbanDate);
        setNote(this.note);
        setBanType(this.banType);
        setBid(this.bid);
        setUnbanType(this.unbanType);
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBanDate(String banDate) {
        this.banDate = banDate;
    }

    public void setUnbanDate(String unbanDate) {
        this.unbanDate = unbanDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBanType(int banType) {
        this.banType = banType;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setUnbanType(int unbanType) {
        this.unbanType = unbanType;
    }

    /**
     * Requires the exact same class, then compares all eight fields with JceUtil.equals. The two
     * longs, uid and bid, are compared as longs, not truncated to ints.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        UserBanInfo info = (UserBanInfo) other;
        return (JceUtil.equals(this.uid, info.uid)) && (JceUtil.equals(this.status, info.status)) && (JceUtil.equals(this.banDate, info.banDate)) && (JceUtil.equals(this.unbanDate, info.unbanDate)) && (JceUtil.equals(this.note, info.note)) && (JceUtil.equals(this.banType, info.banType)) && (JceUtil.equals(this.bid, info.bid)) && (JceUtil.equals(this.unbanType, info.unbanType));
    }

    /**
     * Each field, including the longs, is first reduced to an int by JceUtil.hashCode. Those ints
     * are then combined by Arrays.hashCode in field order, matching the set of fields equals
     * checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.status), JceUtil.hashCode(this.banDate), JceUtil.hashCode(this.unbanDate), JceUtil.hashCode(this.note), JceUtil.hashCode(this.banType), JceUtil.hashCode(this.bid), JceUtil.hashCode(this.unbanType)});
    }

    /**
     * Returns whatever super.clone() produces. If CloneNotSupportedException is thrown, null comes
     * back, and the assert fires only with assertions enabled.
     */
    public Object clone() {
        Object result;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
            result = null;
            assert (false);
        }
        return result;
    }

    /**
     * The primitive fields at tags 0, 1, 5, 6 and 7 are always written. The strings at tags 2 to 4
     * are written only when non-null, so a null string is simply absent. Tags must stay matched
     * with readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.uid, 0);
        stream.write(this.status, 1);
        if (this.banDate != null)
            stream.write(this.banDate, 2);
        if (this.unbanDate != null)
            stream.write(this.unbanDate, 3);
        if (this.note != null)
            stream.write(this.note, 4);
        stream.write(this.banType, 5);
        stream.write(this.bid, 6);
        stream.write(this.unbanType, 7);
    }

    /**
     * Every tag is optional, and each numeric read passes the field's current value as its
     * fallback. For example, a stream holding only tag 0 = 42 and tag 6 = 7 decodes to uid 42 and
     * bid 7, leaves status, banType and unbanType at 0, and sets each string to whatever
     * readString returns for an absent tag.
     */
    public void readFrom(JceInputStream stream) {
        setUid(stream.read(this.uid, 0, false));
        setStatus(stream.read(this.status, 1, false));
        setBanDate(stream.readString(2, false));
        setUnbanDate(stream.readString(3, false));
        setNote(stream.readString(4, false));
        setBanType(stream.read(this.banType, 5, false));
        setBid(stream.read(this.bid, 6, false));
        setUnbanType(stream.read(this.unbanType, 7, false));
    }

    /**
     * Prints all eight fields with their labels at the given indent level, in the same order as
     * the tags.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.status, "status");
        displayer.display(this.banDate, "banDate");
        displayer.display(this.unbanDate, "unbanDate");
        displayer.display(this.note, "note");
        displayer.display(this.banType, "banType");
        displayer.display(this.bid, "bid");
        displayer.display(this.unbanType, "unbanType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. The record is JCE-encoded and written as one byte array, the shape
     * readUserBanInfoFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<UserBanInfo> CREATOR = new Parcelable.Creator<UserBanInfo>() {
        public UserBanInfo createFromParcel(Parcel parcel) {
            return readUserBanInfoFromParcel(parcel);
        }

        public UserBanInfo[] newArray(int size) {
            return newUserBanInfoArray(size);
        }

        // Reverses writeToParcel: it reads the byte array, wraps it in a new JceInputStream, and
        // decodes it into a freshly constructed record whose defaults cover any missing tag.
        public UserBanInfo readUserBanInfoFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserBanInfo info = new UserBanInfo();
            info.readFrom(stream);
            return info;
        }

        public UserBanInfo[] newUserBanInfoArray(int size) {
            return new UserBanInfo[size];
        }
    };
}
