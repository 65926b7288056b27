/*
 * Holds a single optional string, channelSource, at Jce tag 0, and converts it to and from an
 * Android Parcel by wrapping the Jce encoding in one byte array. writeTo omits the tag when the
 * string is null, and readFrom reads it as optional, so both directions tolerate its absence.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryChannelAndProdListReqData extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<QueryChannelAndProdListReqData> CREATOR = new Creator() {
        public Object createFromParcel(Parcel src) {
            return parseParcel(src);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reverses writeToParcel by decoding the stored byte array into a new instance.
        public QueryChannelAndProdListReqData parseParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            QueryChannelAndProdListReqData jceStruct = new QueryChannelAndProdListReqData();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryChannelAndProdListReqData[] newTypedArray(int size) {
            return new QueryChannelAndProdListReqData[size];
        }
    };
    public String channelSource = "";

    public QueryChannelAndProdListReqData() {
        setChannelSource(this.channelSource);
    }

    /**
     * Sets channelSource directly; passing null gives an instance whose writeTo emits nothing.
     */
    public QueryChannelAndProdListReqData(String channelSource) {
        setChannelSource(channelSource);
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public boolean equals(Object jceStruct) {
        if (this == jceStruct) {
            return true;
        }
        if (jceStruct == null || getClass() != jceStruct.getClass()) {
            return false;
        }
        // Equality and the hash both rest on channelSource alone.
        if (JceUtil.equals(this.channelSource, ((QueryChannelAndProdListReqData) jceStruct).channelSource)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Wrapping the single hash in an array keeps the same combining scheme that the
        // multi-field structs use.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.channelSource)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.channelSource != null) {
            _os.write(this.channelSource, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as optional, so a buffer without it is still read.
        setChannelSource(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes only the channelSource entry at the given indent level.
        new JceDisplayer(_os, _level).display(this.channelSource, "channelSource");
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
