/*
 * Holds a request payload and converts it to and from the JCE tagged binary format. The payload
 * has three strings, a list of strings, two nested structs and a trailing string. writeTo emits
 * each non-null field under tags 0 to 6, and readFrom reads the same tags back, so the two methods
 * must stay in step. Android parcelling reuses that encoding: writeToParcel stores the JCE bytes
 * as one byte array, and CREATOR decodes them into a fresh instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QosCreateReq extends JceStruct implements Cloneable, Parcelable {
    public String sQosMenu = "";
    public String sPrivateIpv4 = "";
    public String sPublicIpv4 = "";
    /**
     * Null by default, so writeTo omits tag 3 until a list is set.
     */
    public ArrayList<String> vDestIp = null;
    public QosDeviceInfo tQosDeviceInfo = null;
    public QosCapacity tQosCapacity = null;
    public String sQosFrom = "";

    /**
     * Prototype objects shared by every instance. readFrom creates them on first use and hands
     * them to the stream as templates for tags 3, 4 and 5.
     */
    public static ArrayList<String> defaultDestIp = null;
    public static QosDeviceInfo defaultDeviceInfo = null;
    public static QosCapacity defaultCapacity = null;
    public static final Creator<QosCreateReq> CREATOR = new Creator<QosCreateReq>() {
        @Override
        public QosCreateReq createFromParcel(Parcel source) {
            // Must mirror writeToParcel: the whole struct travels as a single byte array holding
            // its JCE encoding.
            byte[] res = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(res);
            QosCreateReq req = new QosCreateReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public QosCreateReq[] newArray(int size) {
            return new QosCreateReq[size];
        }
    };

    public void setSQosMenu(String sQosMenu) {
        this.sQosMenu = sQosMenu;
    }

    public void setSPrivateIpv4(String sPrivateIpv4) {
        this.sPrivateIpv4 = sPrivateIpv4;
    }

    public void setSPublicIpv4(String sPublicIpv4) {
        this.sPublicIpv4 = sPublicIpv4;
    }

    public void setVDestIp(ArrayList<String> vDestIp) {
        this.vDestIp = vDestIp;
    }

    public void setTQosDeviceInfo(QosDeviceInfo tQosDeviceInfo) {
        this.tQosDeviceInfo = tQosDeviceInfo;
    }

    public void setTQosCapacity(QosCapacity tQosCapacity) {
        this.tQosCapacity = tQosCapacity;
    }

    public void setSQosFrom(String sQosFrom) {
        this.sQosFrom = sQosFrom;
    }

    /**
     * Passes each field's initializer value through its setter, so a new object starts with empty
     * strings and a null list and null nested structs.
     */
    public QosCreateReq() {
        setSQosMenu(this.sQosMenu);
        setSPrivateIpv4(this.sPrivateIpv4);
        setSPublicIpv4(this.sPublicIpv4);
        setVDestIp(this.vDestIp);
        setTQosDeviceInfo(this.tQosDeviceInfo);
        setTQosCapacity(this.tQosCapacity);
        setSQosFrom(this.sQosFrom);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sQosMenu != null) {
            _os.write(this.sQosMenu, 0);
        }
        if (this.sPrivateIpv4 != null) {
            _os.write(this.sPrivateIpv4, 1);
        }
        if (this.sPublicIpv4 != null) {
            _os.write(this.sPublicIpv4, 2);
        }
        if (this.vDestIp != null) {
            _os.write(this.vDestIp, 3);
        }
        if (this.tQosDeviceInfo != null) {
            _os.write((JceStruct) this.tQosDeviceInfo, 4);
        }
        if (this.tQosCapacity != null) {
            _os.write((JceStruct) this.tQosCapacity, 5);
        }
        if (this.sQosFrom != null) {
            _os.write(this.sQosFrom, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSQosMenu(_is.readString(0, false));
        setSPrivateIpv4(_is.readString(1, false));
        setSPublicIpv4(_is.readString(2, false));
        // The single empty string makes the template a list of strings, which tells the stream how
        // to decode each element of tag 3.
        if (defaultDestIp == null) {
            defaultDestIp = new ArrayList<>();
            defaultDestIp.add("");
        }
        setVDestIp((ArrayList) _is.read(defaultDestIp, 3, false));
        if (defaultDeviceInfo == null) {
            defaultDeviceInfo = new QosDeviceInfo();
        }
        setTQosDeviceInfo((QosDeviceInfo) _is.read((JceStruct) defaultDeviceInfo, 4, false));
        if (defaultCapacity == null) {
            defaultCapacity = new QosCapacity();
        }
        setTQosCapacity((QosCapacity) _is.read((JceStruct) defaultCapacity, 5, false));
        setSQosFrom(_is.readString(6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.sQosMenu, "sQosMenu");
        ds.display(this.sPrivateIpv4, "sPrivateIpv4");
        ds.display(this.sPublicIpv4, "sPublicIpv4");
        ds.display(this.vDestIp, "vDestIp");
        ds.display((JceStruct) this.tQosDeviceInfo, "tQosDeviceInfo");
        ds.display((JceStruct) this.tQosCapacity, "tQosCapacity");
        ds.display(this.sQosFrom, "sQosFrom");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a QosCreateReq.
        if (o == null || QosCreateReq.class != o.getClass()) {
            return false;
        }
        QosCreateReq r = (QosCreateReq) o;
        return JceUtil.equals(this.sQosMenu, r.sQosMenu) && JceUtil.equals(this.sPrivateIpv4, r.sPrivateIpv4) && JceUtil.equals(this.sPublicIpv4, r.sPublicIpv4) && JceUtil.equals(this.vDestIp, r.vDestIp) && JceUtil.equals(this.tQosDeviceInfo, r.tQosDeviceInfo) && JceUtil.equals(this.tQosCapacity, r.tQosCapacity) && JceUtil.equals(this.sQosFrom, r.sQosFrom);
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields that equals compares, so equal objects get equal hashes.
        return (Arrays.hashCode(new int[]{JceUtil.hashCode(this.sQosMenu), JceUtil.hashCode(this.sPrivateIpv4), JceUtil.hashCode(this.sPublicIpv4), JceUtil.hashCode(this.vDestIp), JceUtil.hashCode(this.tQosDeviceInfo), JceUtil.hashCode(this.tQosCapacity), JceUtil.hashCode(this.sQosFrom)}) * 1);
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if cloning is refused, so callers must check the
            // result.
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
