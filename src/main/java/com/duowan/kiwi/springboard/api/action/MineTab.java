/*
 * Carries the single action string of the minetab action and moves it through JCE tag 0 and an
 * Android parcel that holds the encoded bytes as one array.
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

public class MineTab extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<MineTab> CREATOR;
    /**
     * Defaults to the minetab action string. Reading from a stream replaces it.
     */
    public String action = "minetab";

    public MineTab() {
        setAction(this.action);
    }

    public void setAction(String str) {
        this.action = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass always compares unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return true && JceUtil.equals(this.action, ((MineTab) obj).action);
    }

    public int hashCode() {
        // One field gives 31 + the per-field code, which is consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public Object clone() {
        try {
            // Shallow copy through Object.clone. The shared action string is immutable, so the
            // copy and the original stay independent.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With action null, writeTo emits nothing and the encoding is empty.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads optional tag 0 to match writeTo, and action takes whatever readString returns.
        setAction(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.action, "action");
    }

    static {
        CREATOR = new Creator<MineTab>() {
            // Decodes the byte array stored by writeToParcel into a new MineTab through readFrom.
            public MineTab parseParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                MineTab mineTab = new MineTab();
                mineTab.readFrom(jceInputStream);
                return mineTab;
            }

            public MineTab createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            public MineTab[] createArray(int i) {
                return new MineTab[i];
            }

            public MineTab[] newArray(int i) {
                return createArray(i);
            }
        };
    }

    /**
     * Returns 0 because the parcel holds only plain bytes.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes one byte array, which parseParcel reads back. The
     * flags are unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
