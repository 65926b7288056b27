/*
 * Describes one search tag as a name string and an icon string, serialized as JCE tags 0 and 1.
 * writeTo and readFrom fix that layout, and writeToParcel and CREATOR reuse it to move the tag
 * through an Android Parcel as one byte array. equals and hashCode cover both strings, and clone
 * gives a shallow copy.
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
 * 搜索标签
 */
public class SearchMasterTag extends JceStruct implements Parcelable, Cloneable {
    public String sTagName = "";
    public String sIcon = "";

    public void setSTagName(String sTagName) {
        this.sTagName = sTagName;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    /**
     * Stores each initializer back through its setter, leaving an empty name and an empty icon.
     */
    public SearchMasterTag() {
        this.setSTagName(this.sTagName);
        this.setSIcon(this.sIcon);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SearchMasterTag other = (SearchMasterTag)o;
            // Equal only when both the name and the icon match. A differing name returns false
            // without checking the icon.
            return !JceUtil.equals(this.sTagName, other.sTagName) ? false : JceUtil.equals(this.sIcon, other.sIcon);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTagName), JceUtil.hashCode(this.sIcon)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream stream) {
        // Null strings are skipped, so a tag with a null icon produces a stream containing only
        // tag 0.
        if (this.sTagName != null) {
            stream.write(this.sTagName, 0);
        }

        if (this.sIcon != null) {
            stream.write(this.sIcon, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Tags are read as optional, in the order writeTo writes them: 0, then 1.
        this.setSTagName(stream.readString(0, false));
        this.setSIcon(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTagName, "sTagName");
        displayer.display(this.sIcon, "sIcon");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel holds nothing but this one byte array, which CREATOR's fromParcel reads back
        // and decodes with readFrom.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<SearchMasterTag> CREATOR = new Creator<SearchMasterTag>() {
        // createFromParcel and newArray only forward to fromParcel and createArray below.
        public SearchMasterTag createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public SearchMasterTag[] newArray(int size) {
            return this.createArray(size);
        }

        public SearchMasterTag fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchMasterTag tag = new SearchMasterTag();
            tag.readFrom(stream);
            return tag;
        }

        public SearchMasterTag[] createArray(int size) {
            return new SearchMasterTag[size];
        }
    };
}
