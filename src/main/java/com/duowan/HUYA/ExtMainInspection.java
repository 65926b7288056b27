/*
 * Holds two ints and a message string at tags 0, 1 and 2, and converts them to and from the Jce
 * tagged binary format and an Android Parcel. equals and hashCode compare the same three fields.
 * The parcel stores the Jce encoding as one byte array, which readFrom decodes.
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

public class ExtMainInspection extends JceStruct implements Parcelable, Cloneable {
    public void setIStartTime(int i) {
        this.iStartTime = i;
    }

    public void setIEndTime(int i) {
        this.iEndTime = i;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    /**
     * After construction both ints are 0 and sMsg is ""; the setters store back the same values.
     */
    public ExtMainInspection() {
        this.iStartTime = 0;
        this.iEndTime = 0;
        this.sMsg = "";
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
        setSMsg(this.sMsg);
    }

    /**
     * Matches only the exact same class, and compares iStartTime, iEndTime and sMsg through
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtMainInspection extMainInspection = (ExtMainInspection) obj;
        if (JceUtil.equals(this.iStartTime, extMainInspection.iStartTime) && JceUtil.equals(this.iEndTime, extMainInspection.iEndTime) && JceUtil.equals(this.sMsg, extMainInspection.sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.sMsg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Both ints are always written, and sMsg only when it is non-null. A freshly built instance
     * emits tags 0, 1 and 2, because sMsg starts as "".
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStartTime, 0);
        jceOutputStream.write(this.iEndTime, 1);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 2);
        }
    }

    /**
     * All three tags are optional. The ints keep their current values when a tag is absent, so a
     * fresh instance decoding empty input keeps both at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIStartTime(jceInputStream.read(this.iStartTime, 0, false));
        setIEndTime(jceInputStream.read(this.iEndTime, 1, false));
        setSMsg(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iStartTime, "iStartTime");
        jceDisplayer.display(this.iEndTime, "iEndTime");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    /**
     * Turns the single byte array written by writeToParcel back into a new instance through
     * readFrom.
     */
    public static final Creator<ExtMainInspection> CREATOR = new Creator<ExtMainInspection>() {
        public ExtMainInspection createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ExtMainInspection[] newArray(int i) {
            return createArray(i);
        }

        public ExtMainInspection readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExtMainInspection extMainInspection = new ExtMainInspection();
            extMainInspection.readFrom(jceInputStream);
            return extMainInspection;
        }

        public ExtMainInspection[] createArray(int i) {
            return new ExtMainInspection[i];
        }
    };
    public int iEndTime;
    public int iStartTime;
    public String sMsg;

    /**
     * The flags argument is ignored; the record is written as one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
