/*
 * Describes one extra list entry as an image, title, subtitle, description, action string and
 * position, encoded as JCE tags 0 to 5. writeTo writes each string only when it is non-null and
 * always writes iPos. readFrom reads the strings with readString and iPos with the numeric read.
 * The Parcelable methods carry these JCE bytes in one parcel byte array, and equals, hashCode and
 * display cover all six fields in the same order.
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

public class MasterListExtItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * The strings start as empty text rather than null, so a new item writes all six tags.
     */
    public String sImage = "";
    public String sTitle = "";
    public String sSubTitle = "";
    public String sDesc = "";
    public String sAction = "";
    public int iPos = 0;

    /**
     * Reassigns each initializer through its setter, leaving five empty strings and position 0.
     */
    public MasterListExtItem() {
        this.setSImage(this.sImage);
        this.setSTitle(this.sTitle);
        this.setSSubTitle(this.sSubTitle);
        this.setSDesc(this.sDesc);
        this.setSAction(this.sAction);
        this.setIPos(this.iPos);
    }

    public void setSImage(String sImage) {
        this.sImage = sImage;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSSubTitle(String sSubTitle) {
        this.sSubTitle = sSubTitle;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MasterListExtItem item = (MasterListExtItem)other;
            // Strings are compared through JceUtil.equals field by field, and the class must match
            // exactly.
            return JceUtil.equals(this.sImage, item.sImage) && JceUtil.equals(this.sTitle, item.sTitle) && JceUtil.equals(this.sSubTitle, item.sSubTitle) && JceUtil.equals(this.sDesc, item.sDesc) && JceUtil.equals(this.sAction, item.sAction) && JceUtil.equals(this.iPos, item.iPos);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iPos)});
    }

    @Override
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            copy = null;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each string guard lets a null supplied through a setter drop its tag from the output
        // instead of being written.
        if (this.sImage != null) {
            stream.write(this.sImage, 0);
        }

        if (this.sTitle != null) {
            stream.write(this.sTitle, 1);
        }

        if (this.sSubTitle != null) {
            stream.write(this.sSubTitle, 2);
        }

        if (this.sDesc != null) {
            stream.write(this.sDesc, 3);
        }

        if (this.sAction != null) {
            stream.write(this.sAction, 4);
        }

        // iPos has no guard, because a primitive int is always present.
        stream.write(this.iPos, 5);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Unlike the numeric read, readString takes no current value as fallback, so what an
        // absent string tag yields depends on the stream rather than on this object.
        this.setSImage(stream.readString(0, false));
        this.setSTitle(stream.readString(1, false));
        this.setSSubTitle(stream.readString(2, false));
        this.setSDesc(stream.readString(3, false));
        this.setSAction(stream.readString(4, false));
        // Here the current iPos is the fallback, so a missing tag 5 keeps 0 on an instance built
        // by CREATOR.
        this.setIPos(stream.read(this.iPos, 5, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sImage, "sImage");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sSubTitle, "sSubTitle");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.iPos, "iPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Flags are ignored; the whole struct travels as the byte array that readFromParcel later
        // wraps and decodes.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MasterListExtItem> CREATOR = new Creator<MasterListExtItem>() {
        @Override
        public MasterListExtItem createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public MasterListExtItem[] newArray(int size) {
            return this.createArray(size);
        }

        public MasterListExtItem readFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel, and readFrom fills
            // the new item from it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MasterListExtItem item = new MasterListExtItem();
            item.readFrom(stream);
            return item;
        }

        public MasterListExtItem[] createArray(int size) {
            return new MasterListExtItem[size];
        }
    };
}
