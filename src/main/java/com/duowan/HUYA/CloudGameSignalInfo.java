/*
 * Carries a signalling server address for a cloud game: an IP string, an integer port, a domain
 * string and a location string. In JCE form the IP is tag 0, the port tag 1, the domain tag 2 and
 * the location tag 3. readFrom and writeTo use those tags in the same order. Parcel transport goes
 * through writeTo and readFrom, and a four-argument constructor fills all fields in one call.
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

public class CloudGameSignalInfo extends JceStruct implements Cloneable, Parcelable {
    public String sServerIP = "";
    /**
     * The port is stored and written exactly as given, because setIServerPort applies no limits to
     * the int.
     */
    public int iServerPort = 0;
    public String sServerDomain = "";
    public String sLocation = "";

    public void setIServerPort(int i) {
        this.iServerPort = i;
    }

    public void setSLocation(String str) {
        this.sLocation = str;
    }

    public void setSServerDomain(String str) {
        this.sServerDomain = str;
    }

    /**
     * A CloneNotSupportedException from super.clone is caught, and null is returned in that case.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void setSServerIP(String str) {
        this.sServerIP = str;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sServerIP, "sServerIP");
        jceDisplayer.display(this.iServerPort, "iServerPort");
        jceDisplayer.display(this.sServerDomain, "sServerDomain");
        jceDisplayer.display(this.sLocation, "sLocation");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameSignalInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameSignalInfo cloudGameSignalInfo = (CloudGameSignalInfo) obj;
        // Equal only when IP, port, domain and location all match under JceUtil.equals; the first
        // mismatch returns false.
        if (!JceUtil.equals(this.sServerIP, cloudGameSignalInfo.sServerIP) || !JceUtil.equals(this.iServerPort, cloudGameSignalInfo.iServerPort) || !JceUtil.equals(this.sServerDomain, cloudGameSignalInfo.sServerDomain) || !JceUtil.equals(this.sLocation, cloudGameSignalInfo.sLocation)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the same four fields as equals, so equal objects produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sServerIP), JceUtil.hashCode(this.iServerPort), JceUtil.hashCode(this.sServerDomain), JceUtil.hashCode(this.sLocation)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSServerIP(jceInputStream.readString(0, false));
        // The port read receives the current iServerPort as its default argument, while the
        // strings are read through readString with the not-required flag.
        setIServerPort(jceInputStream.read(this.iServerPort, 1, false));
        setSServerDomain(jceInputStream.readString(2, false));
        setSLocation(jceInputStream.readString(3, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings are written only when non-null. The port at tag 1 is written unconditionally
        // because an int cannot be null.
        String str = this.sServerIP;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.iServerPort, 1);
        String str2 = this.sServerDomain;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        String str3 = this.sLocation;
        if (str3 != null) {
            jceOutputStream.write(str3, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the bytes in the Parcel as one array; the flags argument
        // does not affect it.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameSignalInfo> CREATOR = new Parcelable.Creator<CloudGameSignalInfo>() {
        public CloudGameSignalInfo createFromParcel(Parcel parcel) {
            // Reads back the array from writeToParcel and decodes it with readFrom into a newly
            // constructed instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameSignalInfo cloudGameSignalInfo = new CloudGameSignalInfo();
            cloudGameSignalInfo.readFrom(jceInputStream);
            return cloudGameSignalInfo;
        }

        public CloudGameSignalInfo[] newArray(int i) {
            return new CloudGameSignalInfo[i];
        }
    };

    /**
     * Runs every setter with the field's declared value, leaving three empty strings and a port of
     * 0.
     */
    public CloudGameSignalInfo() {
        setSServerIP(this.sServerIP);
        setIServerPort(this.iServerPort);
        setSServerDomain(this.sServerDomain);
        setSLocation(this.sLocation);
    }

    /**
     * Assigns the arguments in the order IP, port, domain, location. Null strings are accepted
     * here and are then skipped by writeTo.
     */
    public CloudGameSignalInfo(String str, int i, String str2, String str3) {
        setSServerIP(str);
        setIServerPort(i);
        setSServerDomain(str2);
        setSLocation(str3);
    }
}
