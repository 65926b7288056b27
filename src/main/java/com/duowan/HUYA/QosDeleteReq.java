/*
 * Wraps a single session identifier string and converts it to and from the JCE tagged binary
 * format under tag 0. For Android parcelling, writeToParcel stores that encoding as one byte
 * array, and CREATOR decodes it back through readFrom, so the two must stay symmetric.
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

public class QosDeleteReq extends JceStruct implements Cloneable, Parcelable {

    public String sSessionId = "";
    public static final Creator<QosDeleteReq> CREATOR = new Creator<QosDeleteReq>() {
        @Override
        public QosDeleteReq createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(res);
            QosDeleteReq req = new QosDeleteReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public QosDeleteReq[] newArray(int size) {
            return new QosDeleteReq[size];
        }
    };

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public QosDeleteReq() {
        setSSessionId(this.sSessionId);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id writes nothing, so the encoded struct is empty and readFrom finds tag 0
        // absent.
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as optional, matching writeTo, which omits a null id.
        setSSessionId(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sSessionId, "sSessionId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QosDeleteReq.class != o.getClass()) {
            return false;
        }
        // Equality depends only on the session id, and only for objects of exactly this class.
        return JceUtil.equals(this.sSessionId, ((QosDeleteReq) o).sSessionId);
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSessionId)}) * 1);
    }

    @Override
    public Object clone() {
        try {
            // Gives null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
