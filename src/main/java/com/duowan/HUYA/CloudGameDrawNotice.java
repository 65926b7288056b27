/*
 * Holds an integer draw type and a string draw id, encodes them as JCE tags 0 and 1, and carries
 * them across Android Parcels by putting that encoding in one byte array. writeToParcel serializes
 * through writeTo, and CREATOR reverses it by loading the bytes into a JceInputStream and filling
 * a new instance through readFrom, so both paths must keep the same tag numbers.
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

public class CloudGameDrawNotice extends JceStruct implements Cloneable, Parcelable {
    public int iDrawType = 0;

    public String sDrawId = "";

    /**
     * Passes the initial values 0 and the empty string through the setters, so a fresh instance
     * matches the field initializers.
     */
    public CloudGameDrawNotice() {
        setIDrawType(this.iDrawType);
        setSDrawId(this.sDrawId);
    }

    public void setIDrawType(int iDrawType) {
        this.iDrawType = iDrawType;
    }

    public void setSDrawId(String sDrawId) {
        this.sDrawId = sDrawId;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned instead of a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iDrawType, "iDrawType");
        displayer.display(this.sDrawId, "sDrawId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && CloudGameDrawNotice.class == o.getClass()) {
            CloudGameDrawNotice other = (CloudGameDrawNotice) o;
            // Reached only when o is exactly this class, so a subclass instance never compares
            // equal; the id is checked only after the draw types match.
            return !JceUtil.equals(this.iDrawType, other.iDrawType) ?
                    false :
                    JceUtil.equals(this.sDrawId, other.sDrawId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b, so a = 2 and b = 5
        // give 31*33+5 = 1028; swapping the entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDrawType), JceUtil.hashCode(this.sDrawId)});
    }

    public void readFrom(JceInputStream stream) {
        // The current field value is handed to the reader with the tag, and false marks each tag
        // as optional in the input.
        setIDrawType(stream.read(this.iDrawType, 0, false));
        setSDrawId(stream.readString(1, false));
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iDrawType, 0);
        // A null id is left out of the encoding, so tag 1 is absent and readFrom gets whatever
        // readString yields for a missing tag.
        if (this.sDrawId != null) {
            stream.write(this.sDrawId, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Only the JCE bytes go into the Parcel, so createFromParcel must read them back with
        // createByteArray.
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudGameDrawNotice> CREATOR = new Creator<CloudGameDrawNotice>() {
        public CloudGameDrawNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // The instance starts from the constructor defaults before readFrom overwrites both
            // fields.
            CloudGameDrawNotice notice = new CloudGameDrawNotice();
            notice.readFrom(stream);
            return notice;
        }

        public CloudGameDrawNotice[] newArray(int size) {
            return new CloudGameDrawNotice[size];
        }
    };
}
