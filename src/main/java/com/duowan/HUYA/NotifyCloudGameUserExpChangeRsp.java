/*
 * Carries an int, a string and a long, and converts them to and from the JCE tagged format under
 * tags 0, 1 and 2. writeTo always writes both numbers and writes the string only when it is not
 * null. readFrom reads the same three tags back, passing the current numeric values as defaults.
 * Parcel transport stores that encoding as one byte array and rebuilds a fresh instance from it
 * through CREATOR.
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

public class NotifyCloudGameUserExpChangeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMsg = "";
    public long lOldExp = 0;

    /**
     * Calls each setter with the initial values, so a new response has iCode 0, an empty sMsg and
     * lOldExp 0.
     */
    public NotifyCloudGameUserExpChangeRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setLOldExp(this.lOldExp);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setLOldExp(long lOldExp) {
        this.lOldExp = lOldExp;
    }

    /**
     * Gives null instead of throwing if the superclass raises CloneNotSupportedException.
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
        _os.display(this.iCode, "iCode");
        _os.display(this.sMsg, "sMsg");
        _os.display(this.lOldExp, "lOldExp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NotifyCloudGameUserExpChangeRsp.class != o.getClass()) {
            return false;
        }
        NotifyCloudGameUserExpChangeRsp t = (NotifyCloudGameUserExpChangeRsp) o;
        // The two numbers and the string must all match; an instance of another class, even a
        // subclass, is never equal.
        if (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.sMsg, t.sMsg) && JceUtil.equals(this.lOldExp, t.lOldExp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(this.iCode);
        result[1] = JceUtil.hashCode(this.sMsg);
        result[2] = JceUtil.hashCode(this.lOldExp);
        // With per-field hashes a, b and c the result is ((31+a)*31+b)*31+c, so for 0, 0 and 0 it
        // is 29791.
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read is given the field's current value as its default, and the reads
        // follow the same tag order 0, 1, 2 that writeTo uses.
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        setLOldExp(_is.read(this.lOldExp, 2, false));
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        // iCode and lOldExp are primitives, so tags 0 and 2 are always present even when their
        // values are 0.
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.lOldExp, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array; the flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tempOutputStream = new JceOutputStream();
        writeTo(tempOutputStream);
        parcel.writeByteArray(tempOutputStream.toByteArray());
    }

    public final static Creator<NotifyCloudGameUserExpChangeRsp> CREATOR = new Creator<NotifyCloudGameUserExpChangeRsp>() {
        public NotifyCloudGameUserExpChangeRsp createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream tempInputStream = new JceInputStream();
            // Loads the Parcel's bytes into the stream so that readFrom can decode them into a new
            // instance.
            tempInputStream.warp(temp);
            NotifyCloudGameUserExpChangeRsp struct = new NotifyCloudGameUserExpChangeRsp();
            struct.readFrom(tempInputStream);
            return struct;
        }

        public NotifyCloudGameUserExpChangeRsp[] newArray(int size) {
            return new NotifyCloudGameUserExpChangeRsp[size];
        }
    };
}
