/*
 * Represents one ranked fan (uid, nickname, score and level) as a JCE struct that can be sorted
 * and passed through Android Parcels. Ordering, equality and hashing all depend on iScore alone,
 * so they agree with each other, while the uid, nickname and level appear only in the encoded form
 * and in display. Parcel transfer encodes with writeTo into a single byte array and decodes that
 * array with readFrom into a new instance.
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

public class FansRankItem extends JceStruct
        implements Parcelable, Cloneable, Comparable {
    public static final Parcelable.Creator<FansRankItem> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public FansRankItem[] createArray(int size) {
            return new FansRankItem[size];
        }

        public FansRankItem readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            FansRankItem item = new FansRankItem();
            item.readFrom(in);
            return item;
        }
    };
    public long lUid = 0L;
    public String sNickName = "";
    public int iScore = 0;
    public int iLevel = 0;

    /**
     * Comparable is raw, so the argument is cast; passing a non-FansRankItem throws
     * ClassCastException, and passing null throws NullPointerException inside compareScore.
     */
    public int compareTo(Object o) {
        return compareScore((FansRankItem) o);
    }

    public FansRankItem() {
        setLUid(this.lUid);
        setSNickName(this.sNickName);
        setIScore(this.iScore);
        setILevel(this.iLevel);
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public void setSNickName(String nickName) {
        this.sNickName = nickName;
    }

    public void setIScore(int score) {
        this.iScore = score;
    }

    public void setILevel(int level) {
        this.iLevel = level;
    }

    /**
     * Collects one result per key and returns the first non-zero one, or 0 when every key ties.
     * With a single key this is just the score comparison: for scores 5 and 9 the result is
     * negative, so an ascending sort puts the 5 first.
     */
    public int compareScore(FansRankItem item) {
        int[] results = new int[1];
        results[0] = JceUtil.compareTo(this.iScore, item.iScore);
        for (int i = 0; ; i++) {
            if (i >= results.length)
                return 0;
            if (results[i] != 0)
                return results[i];
        }
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansRankItem other = (FansRankItem) o;
        // Items for different users with the same score count as equal here, matching compareScore
        // returning 0 for them.
        if (!JceUtil.equals(this.iScore, other.iScore))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[1];
        // Hashes only the score, which keeps hashCode consistent with equals.
        hashes[0] = JceUtil.hashCode(this.iScore);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return cloned;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lUid, 0);
        if (this.sNickName != null)
            out.write(this.sNickName, 1);
        // Score and level go under tags 2 and 3, after the optional nickname; readFrom must use
        // the same numbers.
        out.write(this.iScore, 2);
        out.write(this.iLevel, 3);
    }

    public void readFrom(JceInputStream in) {
        setLUid(in.read(this.lUid, 0, false));
        // A nickname missing from the input does not keep the old value, because readString is
        // given no fallback.
        setSNickName(in.readString(1, false));
        setIScore(in.read(this.iScore, 2, false));
        setILevel(in.read(this.iLevel, 3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.iScore, "iScore");
        displayer.display(this.iLevel, "iLevel");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
