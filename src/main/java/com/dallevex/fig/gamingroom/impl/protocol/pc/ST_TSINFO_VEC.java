/*
 * Wraps a list of ST_TSINFO entries as JCE tag 0. readFrom decodes the list with the help of a
 * static one-element template list that is built on first use and shared by every instance, while
 * writeTo omits the tag when the list is null. Parceling carries the JCE bytes as one byte array,
 * and CREATOR decodes them into a default instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ST_TSINFO_VEC extends JceStruct implements Cloneable, Parcelable {

    /**
     * Class-wide list, created by the first readFrom and reused by every later decode; it holds
     * one default ST_TSINFO.
     */
    public static ArrayList<ST_TSINFO> sharedInfos;

    public ArrayList<ST_TSINFO> infos;

    public void setInfos (ArrayList<ST_TSINFO> infos) {
        this.infos = infos;
    }

    /**
     * Starts with a null list, so a default instance's writeTo writes no tags at all.
     */
    public ST_TSINFO_VEC() {
        infos = null;

        setInfos(infos);
    }

    public ST_TSINFO_VEC(ArrayList<ST_TSINFO> infos) {
        setInfos(infos);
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
        jd.display(this.infos, "infos");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ST_TSINFO_VEC.class != o.getClass()) return false;

        ST_TSINFO_VEC t = (ST_TSINFO_VEC) o;
        return JceUtil.equals(this.infos, t.infos);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.infos)
        });
    }

    public void readFrom(JceInputStream _is) {
        // template list telling the stream which element type to read
        if (null == sharedInfos) {
            sharedInfos = new ArrayList<ST_TSINFO>();
            ST_TSINFO tmp0 = new ST_TSINFO();
            sharedInfos.add(tmp0);
        }

        // The result of the read is cast to ArrayList<ST_TSINFO> and then replaces infos.
        setInfos((ArrayList<ST_TSINFO>) _is.read(sharedInfos, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so the encoded bytes contain no tag 0 for a reader to find.
        if (null != this.infos) {
            _os.write(this.infos, 0);
        }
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

    public static final Parcelable.Creator<ST_TSINFO_VEC> CREATOR
            = new Parcelable.Creator<ST_TSINFO_VEC>() {
        public ST_TSINFO_VEC createFromParcel(Parcel in) {
            // Reads back the single byte array from writeToParcel and decodes it with readFrom
            // into a fresh instance whose list starts null.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ST_TSINFO_VEC t = new ST_TSINFO_VEC();
            t.readFrom(is);
            return t;
        }

        public ST_TSINFO_VEC[] newArray(int size) {
            return new ST_TSINFO_VEC[size];
        }
    };
}
