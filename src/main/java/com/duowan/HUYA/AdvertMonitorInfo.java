/*
 * Holds six optional values, five strings and a LocationPos, and moves them between objects, the
 * Jce tagged stream and Android Parcels. readFrom and writeTo map the fields to tags 0 through 5
 * in the order sIMEI, sMAC, sIDFA, sMid, sMachine, tLatitude. On write, null fields are skipped so
 * that a reader sees those tags as absent. Parcel transport is separate: the Parcel constructor
 * reads fields back in the same order writeToParcel writes them, so the two lists must change
 * together.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AdvertMonitorInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor rather than through readFrom, so Parcel
     * data for this class is not the Jce byte form.
     */
    public static final Parcelable.Creator<AdvertMonitorInfo> CREATOR = new Parcelable.Creator<AdvertMonitorInfo>() {

        @Override
        public AdvertMonitorInfo createFromParcel(Parcel parcel) {
            return new AdvertMonitorInfo(parcel);
        }

        @Override
        public AdvertMonitorInfo[] newArray(int size) {
            return new AdvertMonitorInfo[size];
        }
    };
    /**
     * Shared by every instance and created on the first readFrom call. It is only the template
     * passed to stream.read for tag 5; the value that read returns is what lands in tLatitude.
     */
    public static LocationPos cache_tLatitude;
    public String sIDFA = "";
    public String sIMEI = "";
    public String sMAC = "";
    public String sMachine = "";
    public String sMid = "";
    public LocationPos tLatitude = null;

    /**
     * The setter calls only reassign the declared defaults, leaving every string empty and
     * tLatitude null.
     */
    public AdvertMonitorInfo() {
        setSIMEI(this.sIMEI);
        setSMAC(this.sMAC);
        setSIDFA(this.sIDFA);
        setSMid(this.sMid);
        setSMachine(this.sMachine);
        setTLatitude(this.tLatitude);
    }

    /**
     * Reads in the same order writeToParcel writes. A field added to one side must be added at the
     * same place on the other, or each later value shifts into the wrong field.
     */
    public AdvertMonitorInfo(Parcel parcel) {
        this.sIMEI = parcel.readString();
        this.sMAC = parcel.readString();
        this.sIDFA = parcel.readString();
        this.sMid = parcel.readString();
        this.sMachine = parcel.readString();
        // Passes LocationPos's class loader so readParcelable can find that class's CREATOR.
        this.tLatitude = ((LocationPos) parcel.readParcelable(LocationPos.class.getClassLoader()));
    }

    public Object clone() {
        Object cloned = null;
        try {
            Object result = super.clone();
            cloned = result;
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.sIMEI, "sIMEI").display(this.sMAC, "sMAC").display(this.sIDFA, "sIDFA").display(this.sMid, "sMid").display(this.sMachine, "sMachine").display(this.tLatitude, "tLatitude");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (AdvertMonitorInfo.class != other.getClass()) {
                return false;
            }
            AdvertMonitorInfo info = (AdvertMonitorInfo) other;
            if ((!JceUtil.equals(this.sIMEI, info.sIMEI)) || (!JceUtil.equals(this.sMAC, info.sMAC)) || (!JceUtil.equals(this.sIDFA, info.sIDFA)) || (!JceUtil.equals(this.sMid, info.sMid)) || (!JceUtil.equals(this.sMachine, info.sMachine)) || (!JceUtil.equals(this.tLatitude, info.tLatitude))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Tags here must match writeTo: a value written under tag 2 comes back into sIDFA only because
     * both sides use 2, and the false argument marks every tag as optional.
     */
    public void readFrom(JceInputStream stream) {
        setSIMEI(stream.readString(0, false));
        setSMAC(stream.readString(1, false));
        setSIDFA(stream.readString(2, false));
        setSMid(stream.readString(3, false));
        setSMachine(stream.readString(4, false));
        if (cache_tLatitude == null) {
            cache_tLatitude = new LocationPos();
        }
        setTLatitude((LocationPos) stream.read(cache_tLatitude, 5, false));
    }

    public void setSIDFA(String sIDFA) {
        this.sIDFA = sIDFA;
    }

    public void setSIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public void setSMAC(String sMAC) {
        this.sMAC = sMAC;
    }

    public void setSMachine(String sMachine) {
        this.sMachine = sMachine;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public void setTLatitude(LocationPos tLatitude) {
        this.tLatitude = tLatitude;
    }

    /**
     * Null fields are not written at all, so their tags are simply missing from the stream.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sIMEI != null) {
            stream.write(this.sIMEI, 0);
        }
        if (this.sMAC != null) {
            stream.write(this.sMAC, 1);
        }
        if (this.sIDFA != null) {
            stream.write(this.sIDFA, 2);
        }
        if (this.sMid != null) {
            stream.write(this.sMid, 3);
        }
        if (this.sMachine != null) {
            stream.write(this.sMachine, 4);
        }
        if (this.tLatitude != null) {
            stream.write(this.tLatitude, 5);
        }
    }

    /**
     * Writes field by field in the order the Parcel constructor reads. tLatitude goes through
     * writeParcelable, which records its class so the constructor can rebuild it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sIMEI);
        parcel.writeString(this.sMAC);
        parcel.writeString(this.sIDFA);
        parcel.writeString(this.sMid);
        parcel.writeString(this.sMachine);
        parcel.writeParcelable(this.tLatitude, flags);
    }
}
