/*
 * Packs four int rank values under JCE tags 0 to 3 and moves them between a JCE stream, a Parcel
 * and a text dump. All fields are primitives, so writeTo always writes all four tags and needs no
 * null checks or decoding caches. readFrom reads the tags back in the same order. equals, hashCode
 * and clone all work on the four values alone.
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

public class ACEnterBanner extends JceStruct implements Parcelable, Cloneable {
    public int iWeekHeartStirRank = 0;
    public int iWeekHeartBlockRank = 0;
    public int iMasterRank = 0;
    public int iACWeekRank = 0;

    /**
     * Each setter receives the field's own initializer, so every rank starts at 0.
     */
    public ACEnterBanner() {
        setIWeekHeartStirRank(this.iWeekHeartStirRank);
        setIWeekHeartBlockRank(this.iWeekHeartBlockRank);
        setIMasterRank(this.iMasterRank);
        setIACWeekRank(this.iACWeekRank);
    }

    public void setIWeekHeartStirRank(int varIWeekHeartStirRank) {
        this.iWeekHeartStirRank = varIWeekHeartStirRank;
    }

    public void setIWeekHeartBlockRank(int varIWeekHeartBlockRank) {
        this.iWeekHeartBlockRank = varIWeekHeartBlockRank;
    }

    public void setIMasterRank(int varIMasterRank) {
        this.iMasterRank = varIMasterRank;
    }

    public void setIACWeekRank(int varIACWeekRank) {
        this.iACWeekRank = varIACWeekRank;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ACEnterBanner that = (ACEnterBanner) o;
        // All four ranks must match; the getClass check above keeps subclasses unequal.
        return JceUtil.equals(this.iWeekHeartStirRank, that.iWeekHeartStirRank) && JceUtil.equals(this.iWeekHeartBlockRank, that.iWeekHeartBlockRank) && JceUtil.equals(this.iMasterRank, that.iMasterRank) && JceUtil.equals(this.iACWeekRank, that.iACWeekRank);
    }

    /**
     * With per-field hashes ha, hb, hc and hd, Arrays.hashCode yields 923521 + 29791·ha + 961·hb +
     * 31·hc + hd. Swapping two ranks therefore usually changes the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iWeekHeartStirRank), JceUtil.hashCode(this.iWeekHeartBlockRank), JceUtil.hashCode(this.iMasterRank), JceUtil.hashCode(this.iACWeekRank)});
    }

    /**
     * Every field is an int, so the shallow copy from Object.clone is fully independent of the
     * original. The catch only matters if Cloneable were dropped, and then it returns null.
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
     * The tag numbers identify each field on the wire; reassigning one would make data already
     * encoded decode into the wrong rank.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iWeekHeartStirRank, 0);
        _os.write(this.iWeekHeartBlockRank, 1);
        _os.write(this.iMasterRank, 2);
        _os.write(this.iACWeekRank, 3);
    }

    /**
     * Each read passes the current value along with the tag; false marks the field as not
     * required.
     */
    public void readFrom(JceInputStream _is) {
        setIWeekHeartStirRank(_is.read(this.iWeekHeartStirRank, 0, false));

        setIWeekHeartBlockRank(_is.read(this.iWeekHeartBlockRank, 1, false));

        setIMasterRank(_is.read(this.iMasterRank, 2, false));

        setIACWeekRank(_is.read(this.iACWeekRank, 3, false));
    }

    /**
     * Appends each rank with its name to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iWeekHeartStirRank, "iWeekHeartStirRank");
        _ds.display(this.iWeekHeartBlockRank, "iWeekHeartBlockRank");
        _ds.display(this.iMasterRank, "iMasterRank");
        _ds.display(this.iACWeekRank, "iACWeekRank");
    }

    /**
     * The flags argument is ignored; the JCE bytes go in as one array, paired with createByteArray
     * in parseParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACEnterBanner> CREATOR = new Creator<ACEnterBanner>() {
            @Override
            public ACEnterBanner createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            // A fresh instance is filled through readFrom, so the parcel round trip uses tags 0 to
            // 3 exactly as writeTo does.
            public ACEnterBanner parseParcel(Parcel source) {
                byte[] byteData = source.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(byteData);
                ACEnterBanner result = new ACEnterBanner();
                result.readFrom(jis);
                return result;
            }

            @Override
            public ACEnterBanner[] newArray(int size) {
                return createArray(size);
            }

            public ACEnterBanner[] createArray(int size) {
                return new ACEnterBanner[size];
            }
        };
}
