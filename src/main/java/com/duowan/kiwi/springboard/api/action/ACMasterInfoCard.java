/*
 * Holds four string fields that are encoded as a tagged JCE struct and can also be carried as a
 * Parcelable. writeTo and readFrom map the fields to tags 0 to 3, and the Parcelable path reuses
 * them. writeToParcel stores the encoded bytes as one byte array, and CREATOR wraps that array in
 * a JceInputStream to read a new instance. equals, hashCode and display all cover the same four
 * fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ACMasterInfoCard extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each field starts as a literal string, which stays the default until a setter or readFrom
     * replaces it.
     */
    public String action = "acmasterinfocard";

    public String master_uid = "master_uid";

    public String level = "level";

    public String light_up = "light_up";

    /**
     * Each setter is passed the field's own current value, so a new instance keeps the literal
     * defaults.
     */
    public ACMasterInfoCard() {
        setAction(this.action);
        setMasterUid(this.master_uid);
        setLevel(this.level);
        setLightUp(this.light_up);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMasterUid(String master_uid) {
        this.master_uid = master_uid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLightUp(String light_up) {
        this.light_up = light_up;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance.
        if (o == null || getClass() != o.getClass())
            return false;
        ACMasterInfoCard that = (ACMasterInfoCard) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.master_uid, that.master_uid) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.light_up, that.light_up);
    }

    public int hashCode() {
        // Combines the per-field hashes in field order; it uses the same four fields as equals, so
        // equal cards hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action), JceUtil.hashCode(this.master_uid), JceUtil.hashCode(this.level), JceUtil.hashCode(this.light_up) });
    }

    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy; sharing the String fields is enough because strings are
            // immutable.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so they produce no tag; the tag numbers must stay aligned with
        // readFrom.
        if (null != this.action)
            _os.write(this.action, 0);
        if (null != this.master_uid)
            _os.write(this.master_uid, 1);
        if (null != this.level)
            _os.write(this.level, 2);
        if (null != this.light_up)
            _os.write(this.light_up, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The false flag lets a tag be absent, since writeTo leaves out null fields.
        setAction(_is.readString(0, false));
        setMasterUid(_is.readString(1, false));
        setLevel(_is.readString(2, false));
        setLightUp(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.master_uid, "master_uid");
        _ds.display(this.level, "level");
        _ds.display(this.light_up, "light_up");
    }

    public static final Creator<ACMasterInfoCard> CREATOR = new Parcelable.Creator<ACMasterInfoCard>() {
        @Override
        public ACMasterInfoCard createFromParcel(Parcel source) {
            return parseCard(source);
        }

        @Override
        public ACMasterInfoCard[] newArray(int size) {
            return newCardArray(size);
        }

        public ACMasterInfoCard parseCard(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            ACMasterInfoCard info = new ACMasterInfoCard();
            info.readFrom(jis);
            return info;
        }

        public ACMasterInfoCard[] newCardArray(int size) {
            return new ACMasterInfoCard[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
