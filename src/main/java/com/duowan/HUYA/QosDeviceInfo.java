/*
 * Holds two strings and converts them to and from the JCE tagged binary format under tags 0 and 1;
 * it also serves as the nested struct at tag 4 of QosCreateReq. writeTo and readFrom must keep the
 * same tags. Android parcelling stores the JCE encoding as a single byte array, which CREATOR
 * decodes through readFrom.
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

public class QosDeviceInfo extends JceStruct implements Cloneable, Parcelable {
    public String sWireless = "";
    public String sDeviceId = "";
    public static final Creator<QosDeviceInfo> CREATOR = new Creator<QosDeviceInfo>() {
        @Override
        public QosDeviceInfo createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(res);
            QosDeviceInfo req = new QosDeviceInfo();
            req.readFrom(jis);
            return req;
        }

        @Override
        public QosDeviceInfo[] newArray(int size) {
            return new QosDeviceInfo[size];
        }
    };

    public void setSWireless(String sWireless) {
        this.sWireless = sWireless;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public QosDeviceInfo() {
        setSWireless(this.sWireless);
        setSDeviceId(this.sDeviceId);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, so a peer reads them as absent tags.
        if (this.sWireless != null) {
            _os.write(this.sWireless, 0);
        }
        if (this.sDeviceId != null) {
            _os.write(this.sDeviceId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so a struct missing either one still decodes.
        setSWireless(_is.readString(0, false));
        setSDeviceId(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.sWireless, "sWireless");
        ds.display(this.sDeviceId, "sDeviceId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QosDeviceInfo.class != o.getClass()) {
            return false;
        }
        QosDeviceInfo r = (QosDeviceInfo) o;
        // Compares both strings with JceUtil.equals, and only after the classes match exactly.
        return JceUtil.equals(this.sWireless, r.sWireless) && JceUtil.equals(this.sDeviceId, r.sDeviceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return (Arrays.hashCode(new int[]{JceUtil.hashCode(this.sWireless), JceUtil.hashCode(this.sDeviceId)}) * 1);
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if cloning is refused.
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
