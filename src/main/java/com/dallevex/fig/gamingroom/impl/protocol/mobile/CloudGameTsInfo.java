/*
 * Carries two long values encoded as JCE tags 0 and 1, with equality, hashing and debug display
 * covering both. For Parcel transport, writeToParcel stores the JCE encoding as one byte array,
 * and createFromParcel decodes that array into a fresh instance through readFrom.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameTsInfo extends JceStruct implements Cloneable, Parcelable {
    public long lSigCap = 0;
    public long lSigSend = 0;

    public void setLSigCap(long lSigCap) {
        this.lSigCap = lSigCap;
    }

    public void setLSigSend(long lSigSend) {
        this.lSigSend = lSigSend;
    }

    /**
     * Both setters receive the initializer values, so a new instance holds zero in both fields.
     */
    public CloudGameTsInfo() {
        setLSigCap(this.lSigCap);
        setLSigSend(this.lSigSend);
    }

    /**
     * Returns null instead of throwing when the superclass reports CloneNotSupportedException.
     */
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
        _os.display(lSigCap, "lSigCap");
        _os.display(lSigSend, "lSigSend");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        // The exact class match means a subclass instance never equals this type.
        if (CloudGameTsInfo.class != o.getClass())
            return false;

        CloudGameTsInfo t = (CloudGameTsInfo) o;

        return (JceUtil.equals(lSigCap, t.lSigCap)
                && JceUtil.equals(lSigSend, t.lSigSend)
        );
    }

    public int hashCode() {
        // With field hashes h0 and h1, the result is 31*(31+h0)+h1, so swapping the two values
        // usually changes the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lSigCap),
                JceUtil.hashCode(lSigSend)
        });
    }

    /**
     * Passing the current value as the default with the required flag false keeps a field
     * unchanged when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.setLSigCap(_is.read(lSigCap, 0, false));
        this.setLSigSend(_is.read(lSigSend, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(lSigCap, 0);
        _os.write(lSigSend, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JCE bytes as one array; createFromParcel expects exactly that form.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CloudGameTsInfo> CREATOR = new Creator<CloudGameTsInfo>() {
        @Override
        public CloudGameTsInfo createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            CloudGameTsInfo _rsp = new CloudGameTsInfo();
            _rsp.readFrom(jis);
            return _rsp;
        }

        @Override
        public CloudGameTsInfo[] newArray(int size) {
            return new CloudGameTsInfo[size];
        }
    };
}
