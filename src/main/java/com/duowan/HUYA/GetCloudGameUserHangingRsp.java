/*
 * Holds a status int and three long time values as a response, encoded as JCE tags 0 to 3. It has
 * no reference fields, so writeTo writes every tag and readFrom needs no templates. Parcel
 * transport carries the same encoding as a byte array.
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

public class GetCloudGameUserHangingRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameUserHangingRsp> CREATOR = new Creator<GetCloudGameUserHangingRsp>() {
        @Override
        public GetCloudGameUserHangingRsp[] newArray(int size) {
            return new GetCloudGameUserHangingRsp[size];
        }

        @Override
        public GetCloudGameUserHangingRsp createFromParcel(Parcel in) {
            // Rebuilds an instance by decoding the byte array written by writeToParcel.
            byte[] bytes = in.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetCloudGameUserHangingRsp value = new GetCloudGameUserHangingRsp();
            value.readFrom(jce);
            return value;
        }
    };
    public int iStatus = 0;
    public long lGameHangingTime = 0;
    public long lCanHangTime = 0;
    public long lHangTime = 0;

    /**
     * Passes each initializer back through its setter, so a new instance holds 0 in all four
     * fields.
     */
    public GetCloudGameUserHangingRsp() {
        setIStatus(this.iStatus);
        setLGameHangingTime(this.lGameHangingTime);
        setLCanHangTime(this.lCanHangTime);
        setLHangTime(this.lHangTime);
    }

    public void setIStatus(int value) {
        this.iStatus = value;
    }

    public void setLGameHangingTime(long value) {
        this.lGameHangingTime = value;
    }

    public void setLCanHangTime(long value) {
        this.lCanHangTime = value;
    }

    public void setLHangTime(long value) {
        this.lHangTime = value;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lGameHangingTime, "lGameHangingTime");
        _os.display(this.lCanHangTime, "lCanHangTime");
        _os.display(this.lHangTime, "lHangTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCloudGameUserHangingRsp.class != o.getClass()) {
            return false;
        }
        GetCloudGameUserHangingRsp t = (GetCloudGameUserHangingRsp) o;
        // All four values must match, and the exact class check above rejects subclasses.
        return JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.lGameHangingTime, t.lGameHangingTime) && JceUtil.equals(this.lCanHangTime, t.lCanHangTime) && JceUtil.equals(this.lHangTime, t.lHangTime);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes in order as result = 31 * result + h,
        // starting at 1; if every field hash is 0, the result is 923521, which is 31 to the fourth
        // power.
        int[] i = {JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lGameHangingTime), JceUtil.hashCode(this.lCanHangTime), JceUtil.hashCode(this.lHangTime)};
        return Arrays.hashCode(i);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a tag missing from the
        // stream leaves that field as it was.
        setIStatus(_is.read(this.iStatus, 0, false));
        setLGameHangingTime(_is.read(this.lGameHangingTime, 1, false));
        setLCanHangTime(_is.read(this.lCanHangTime, 2, false));
        setLHangTime(_is.read(this.lHangTime, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // These writes are unconditional, so all four tags are present in every encoding, zero
        // values included.
        _os.write(this.iStatus, 0);
        _os.write(this.lGameHangingTime, 1);
        _os.write(this.lCanHangTime, 2);
        _os.write(this.lHangTime, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream per call keeps each parcel's bytes independent of earlier writes.
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }
}
