/*
 * Describes one fan entry, a level plus two nicknames, as a JCE struct that can also cross Android
 * Parcels. writeToParcel encodes the struct with writeTo into a byte array and writes that single
 * array to the Parcel. CREATOR reads the array back, wraps it in a JceInputStream and fills a new
 * FansItem through readFrom. Because both directions go through writeTo and readFrom, the Parcel
 * form follows JCE tags 0 to 2 exactly, and a tag change affects both paths.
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

public class FansItem extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * The Creator is raw, so createFromParcel and newArray return Object and delegate to the typed
     * helpers below.
     */
    public static final Parcelable.Creator<FansItem> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public FansItem[] createArray(int size) {
            return new FansItem[size];
        }

        public FansItem readFromParcel(Parcel parcel) {
            // This must read exactly the one byte array that writeToParcel wrote; the two sides
            // have to stay in step on the Parcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            // A fresh instance is filled on every call, so a missing tag 0 leaves iFansLevel at
            // its default of 0.
            FansItem item = new FansItem();
            item.readFrom(in);
            return item;
        }
    };
    public int iFansLevel = 0;
    public String sFansNick = "";
    public String sFansPresenterNick = "";

    public FansItem() {
        setIFansLevel(this.iFansLevel);
        setSFansNick(this.sFansNick);
        setSFansPresenterNick(this.sFansPresenterNick);
    }

    public void setIFansLevel(int fansLevel) {
        this.iFansLevel = fansLevel;
    }

    public void setSFansNick(String fansNick) {
        this.sFansNick = fansNick;
    }

    public void setSFansPresenterNick(String fansPresenterNick) {
        this.sFansPresenterNick = fansPresenterNick;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansItem other = (FansItem) o;
        if ((!JceUtil.equals(this.iFansLevel, other.iFansLevel)) || (!JceUtil.equals(this.sFansNick, other.sFansNick)) || (!JceUtil.equals(this.sFansPresenterNick, other.sFansPresenterNick)))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.iFansLevel);
        hashes[1] = JceUtil.hashCode(this.sFansNick);
        hashes[2] = JceUtil.hashCode(this.sFansPresenterNick);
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
        out.write(this.iFansLevel, 0);
        // Either nickname is skipped when it is null; readFrom reads tags 1 and 2 as optional, so
        // the decode still succeeds.
        if (this.sFansNick != null)
            out.write(this.sFansNick, 1);
        if (this.sFansPresenterNick != null)
            out.write(this.sFansPresenterNick, 2);
    }

    public void readFrom(JceInputStream in) {
        setIFansLevel(in.read(this.iFansLevel, 0, false));
        // No fallback is passed, so both nicknames are replaced by the readString results even if
        // the instance held other values.
        setSFansNick(in.readString(1, false));
        setSFansPresenterNick(in.readString(2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iFansLevel, "iFansLevel");
        displayer.display(this.sFansNick, "sFansNick");
        displayer.display(this.sFansPresenterNick, "sFansPresenterNick");
    }

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        // The whole JCE encoding goes in as one array, which is the form CREATOR expects to read
        // back.
        parcel.writeByteArray(out.toByteArray());
    }
}
