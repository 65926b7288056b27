/*
 * Holds two string fields and moves them between the JCE tagged binary format and Android Parcels.
 * writeTo emits each non-null string under its tag, 0 and then 1, and readFrom reads the same tags
 * back, so the two methods must keep identical tag numbers. Parcel transport reuses that encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that array into a
 * fresh instance. MsgCommType decodes lists of this type through a prototype instance.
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

public class MsgCommAction extends JceStruct implements Cloneable, Parcelable {
    public String sActionTitle = "";
    public String sAction = "";

    /**
     * Runs both setters with the field initializers' values, so a new instance starts with two
     * empty strings rather than nulls.
     */
    public MsgCommAction() {
        setSActionTitle(this.sActionTitle);
        setSAction(this.sAction);
    }

    public String getSAction() {
        return this.sAction;
    }

    public String getSActionTitle() {
        return this.sActionTitle;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    /**
     * If the superclass throws CloneNotSupportedException, the exception is dropped and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setSActionTitle(String sActionTitle) {
        this.sActionTitle = sActionTitle;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sActionTitle, "sActionTitle");
        _os.display(this.sAction, "sAction");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MsgCommAction.class != o.getClass()) {
            return false;
        }
        MsgCommAction t = (MsgCommAction) o;
        // Both fields must match under JceUtil.equals, and the exact-class check above means a
        // subclass instance is never equal to this one.
        if (JceUtil.equals(this.sActionTitle, t.sActionTitle) && JceUtil.equals(this.sAction, t.sAction)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.sActionTitle);
        result[1] = JceUtil.hashCode(this.sAction);
        // Arrays.hashCode folds the two per-field hashes as 31*(31+a)+b, so a=1 and b=2 give
        // 31*32+2 = 994; equal objects get equal hashes because the same fields are used as in
        // equals.
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        setSActionTitle(_is.readString(0, false));
        setSAction(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written, so its tag is simply absent from the
        // output.
        if (this.sActionTitle != null) {
            _os.write(this.sActionTitle, 0);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tempOutputStream = new JceOutputStream();
        // The struct is first encoded with writeTo, so the Parcel carries exactly the JCE bytes;
        // the flags argument is not used.
        writeTo(tempOutputStream);
        parcel.writeByteArray(tempOutputStream.toByteArray());
    }

    public final static Creator<MsgCommAction> CREATOR = new Creator<MsgCommAction>() {
        public MsgCommAction createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream tempInputStream = new JceInputStream();
            // Points the stream at the bytes taken from the Parcel before readFrom decodes them
            // into a new instance.
            tempInputStream.warp(temp);
            MsgCommAction struct = new MsgCommAction();
            struct.readFrom(tempInputStream);
            return struct;
        }

        public MsgCommAction[] newArray(int size) {
            return new MsgCommAction[size];
        }
    };
}
