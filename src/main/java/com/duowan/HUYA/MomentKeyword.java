/*
 * Holds a flat record of two strings, three longs and three ints, and encodes it in the JCE tagged
 * binary format under tags 0 to 7 in field order. writeTo and readFrom must use the same tag for
 * each field, so any new field needs a matching write and read. The Parcelable side adds no format
 * of its own: writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps those bytes
 * in a stream and decodes them with readFrom.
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

/**
 * struct MomentKeyword
 */
public class MomentKeyword extends JceStruct implements Parcelable, Cloneable {

    /**
     * Android calls this creator to rebuild instances from a parcel; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<MomentKeyword> CREATOR = new Parcelable.Creator<MomentKeyword>() {
        @Override
        public MomentKeyword[] newArray(int length) {
            return new MomentKeyword[length];
        }

        @Override
        public MomentKeyword createFromParcel(Parcel in) {
            // Decodes the single byte array that writeToParcel wrote into a new default instance,
            // so a numeric tag missing from the bytes leaves that field at zero.
            JceInputStream inputStream = new JceInputStream();
            byte[] data = in.createByteArray();
            inputStream.warp(data);
            MomentKeyword obj = new MomentKeyword();
            obj.readFrom(inputStream);
            return obj;
        }
    };

    public String sId = "";
    public long lUid = 0L;
    public long lLastOpTime = 0L;
    public long lHotValue = 0L;
    public int iIsOffLine = 0;
    public String sBreif = "";
    public int iMomentCount = 0;
    public int iCommentCount = 0;

    /**
     * Each setter gets the field's own initializer value, so a new instance holds empty strings
     * and zeros; the calls only route construction through the setters.
     */
    public MomentKeyword() {
        this.setSId(this.sId);
        this.setLUid(this.lUid);
        this.setLLastOpTime(this.lLastOpTime);
        this.setLHotValue(this.lHotValue);
        this.setIIsOffLine(this.iIsOffLine);
        this.setSBreif(this.sBreif);
        this.setIMomentCount(this.iMomentCount);
        this.setICommentCount(this.iCommentCount);
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLLastOpTime(long lLastOpTime) {
        this.lLastOpTime = lLastOpTime;
    }

    public void setLHotValue(long lHotValue) {
        this.lHotValue = lHotValue;
    }

    public void setIIsOffLine(int iIsOffLine) {
        this.iIsOffLine = iIsOffLine;
    }

    public void setSBreif(String sBreif) {
        this.sBreif = sBreif;
    }

    public void setIMomentCount(int iMomentCount) {
        this.iMomentCount = iMomentCount;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MomentKeyword other = (MomentKeyword)o;
            // Checks fields in declaration order and returns false at the first mismatch; the
            // getClass test above means an instance of a subclass never equals a MomentKeyword.
            return !JceUtil.equals(this.sId, other.sId)?false:(!JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals(this.lLastOpTime, other.lLastOpTime)?false:(!JceUtil.equals(this.lHotValue, other.lHotValue)?false:(!JceUtil.equals(this.iIsOffLine, other.iIsOffLine)?false:(!JceUtil.equals(this.sBreif, other.sBreif)?false:(!JceUtil.equals(this.iMomentCount, other.iMomentCount)?false:JceUtil.equals(this.iCommentCount, other.iCommentCount)))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal objects hash alike; Arrays.hashCode folds
        // from 1 as 31 * result + h, so two field hashes 2 and 3 alone would give (31 + 2) * 31 +
        // 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lLastOpTime), JceUtil.hashCode(this.lHotValue), JceUtil.hashCode(this.iIsOffLine), JceUtil.hashCode(this.sBreif), JceUtil.hashCode(this.iMomentCount), JceUtil.hashCode(this.iCommentCount)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null string is skipped, which leaves tag 0 out of the output, but every numeric field
        // is always written.
        if(this.sId != null) {
            stream.write(this.sId, 0);
        }

        stream.write(this.lUid, 1);
        stream.write(this.lLastOpTime, 2);
        stream.write(this.lHotValue, 3);
        stream.write(this.iIsOffLine, 4);
        if(this.sBreif != null) {
            stream.write(this.sBreif, 5);
        }

        stream.write(this.iMomentCount, 6);
        stream.write(this.iCommentCount, 7);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads in the order writeTo writes; each numeric read passes the current value as the
        // fallback for an absent tag, and false marks every tag as optional.
        this.setSId(stream.readString(0, false));
        this.setLUid(stream.read(this.lUid, 1, false));
        this.setLLastOpTime(stream.read(this.lLastOpTime, 2, false));
        this.setLHotValue(stream.read(this.lHotValue, 3, false));
        this.setIIsOffLine(stream.read(this.iIsOffLine, 4, false));
        this.setSBreif(stream.readString(5, false));
        this.setIMomentCount(stream.read(this.iMomentCount, 6, false));
        this.setICommentCount(stream.read(this.iCommentCount, 7, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sId, "sId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lLastOpTime, "lLastOpTime");
        displayer.display(this.lHotValue, "lHotValue");
        displayer.display(this.iIsOffLine, "iIsOffLine");
        displayer.display(this.sBreif, "sBreif");
        displayer.display(this.iMomentCount, "iMomentCount");
        displayer.display(this.iCommentCount, "iCommentCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new stream is built on every call and flags is ignored.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }

}
