/*
 * Pairs an int id with an int timestamp and encodes them as JCE tags 0 and 1; ST_TSINFO_VEC also
 * uses it as the element type of the list it decodes. Parceling writes the JCE bytes as one byte
 * array, and CREATOR decodes them into a default-constructed instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ST_TSINFO extends JceStruct implements Cloneable, Parcelable {

    public int id;

    /**
     * 时间戳
     */
    public int ts;

    public void setId (int id) {
        this.id = id;
    }

    public void setTs (int ts) {
        this.ts = ts;
    }

    /**
     * Both fields default to zero, and these are the values kept when a tag is missing on decode.
     */
    public ST_TSINFO() {
        id = 0;
        ts = 0;

        setId(id);
        setTs(ts);
    }

    /**
     * Stores id and ts as given, with no check on sign or range.
     */
    public ST_TSINFO(int id, int ts) {
        setId(id);
        setTs(ts);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb,l);
        jd.display(this.id, "id");
        jd.display(this.ts, "ts");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ST_TSINFO.class != o.getClass()) return false;

        ST_TSINFO t = (ST_TSINFO) o;
        return (JceUtil.equals(this.id, t.id)
                && JceUtil.equals(this.ts, t.ts));
    }

    public int hashCode() {
        // Combines the two JceUtil hashes in tag order, so id 1 with ts 2 and id 2 with ts 1
        // usually hash differently.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.id)
                ,JceUtil.hashCode(this.ts)
        });
    }

    /**
     * Reads id at tag 0 and ts at tag 1, with their current values as fallbacks; these tags must
     * stay aligned with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setId(_is.read(this.id, 0, false));
        setTs(_is.read(this.ts, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.ts, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<ST_TSINFO> CREATOR
            = new Parcelable.Creator<ST_TSINFO>() {
        public ST_TSINFO createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ST_TSINFO t = new ST_TSINFO();
            t.readFrom(is);
            return t;
        }

        public ST_TSINFO[] newArray(int size) {
            return new ST_TSINFO[size];
        }
    };
}
