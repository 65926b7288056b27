/*
 * Holds a response with a single integer total and converts it to and from the JCE tagged binary
 * form at tag 0. writeTo always writes the value, while readFrom treats the tag as optional. The
 * Parcelable methods wrap the same encoding in one byte array.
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

public class GetTotalCloudGameTimeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iTotalTime = 0;

    public void setITotalTime(int var) {
        iTotalTime = var;
    }

    public GetTotalCloudGameTimeRsp() {
        setITotalTime(iTotalTime);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning throws CloneNotSupportedException, o stays null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb,
                level);
        displayer.display(iTotalTime,
                "iTotalTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || GetTotalCloudGameTimeRsp.class != obj.getClass()) {
            return false;
        }

        GetTotalCloudGameTimeRsp other = (GetTotalCloudGameTimeRsp) obj;
        // Compares by value: two responses with iTotalTime 120 are equal and also hash alike,
        // because hashCode uses the same field.
        return (JceUtil.equals(iTotalTime,
                other.iTotalTime));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iTotalTime)
        });
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current value is passed as the default for the optional tag 0, so on a fresh
        // instance a stream without that tag leaves iTotalTime at 0.
        setITotalTime(inputStream.read(iTotalTime,
                0,
                false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Written even when it is 0, so every encoded response carries tag 0.
        outputStream.write(iTotalTime,
                0);
    }

    public static final Creator<GetTotalCloudGameTimeRsp> CREATOR = new Creator<GetTotalCloudGameTimeRsp>() {
        @Override
        public GetTotalCloudGameTimeRsp createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetTotalCloudGameTimeRsp out = new GetTotalCloudGameTimeRsp();
            out.readFrom(stream);
            return out;
        }

        @Override
        public GetTotalCloudGameTimeRsp[] newArray(int size) {
            return new GetTotalCloudGameTimeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
