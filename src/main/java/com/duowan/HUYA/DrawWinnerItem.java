/*
 * Describes one draw winner by user id, nickname and icon URL, and encodes it to a JCE stream on
 * tags 1 to 3 and back. The same encoding, stored as one byte array, is what travels through a
 * Parcel.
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

public class DrawWinnerItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Recreates a winner from a Parcel by feeding the stored bytes to readFrom on a fresh
     * instance.
     */
    public static final Creator<DrawWinnerItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public DrawWinnerItem decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            DrawWinnerItem item = new DrawWinnerItem();
            item.readFrom(stream);
            return item;
        }

        public DrawWinnerItem[] createArray(int size) {
            return new DrawWinnerItem[size];
        }
    };
    /**
     * This type never uses tag 0; lUid sits on tag 1.
     */
    public long lUid = 0L;
    public String sNickName = "";
    public String sIconUrl = "";

    public DrawWinnerItem() {
        this.setLUid(this.lUid);
        this.setSNickName(this.sNickName);
        this.setSIconUrl(this.sIconUrl);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DrawWinnerItem that = (DrawWinnerItem)other;
            // The long lUid is compared along with both strings, and hashCode folds the same three
            // fields.
            return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sIconUrl, that.sIconUrl);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The three field hashes combine as 31 * (31 * (31 + a) + b) + c. For a = 1, b = 2, c = 3
        // that gives 31 * (31 * 32 + 2) + 3 = 31 * 994 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sIconUrl)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the assert halts execution only when assertions are enabled;
        // otherwise the method returns null.
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // lUid is always written, even as 0, while null strings are left out.
        stream.write(this.lUid, 1);
        if (this.sNickName != null) {
            stream.write(this.sNickName, 2);
        }

        if (this.sIconUrl != null) {
            stream.write(this.sIconUrl, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The reads use the same tags as the writes. The false flag means an absent tag does not
        // fail the read, and a missing lUid keeps its current value.
        this.setLUid(stream.read(this.lUid, 1, false));
        this.setSNickName(stream.readString(2, false));
        this.setSIconUrl(stream.readString(3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sIconUrl, "sIconUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and parcels the resulting bytes.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
