/*
 * Holds the location of a moment: country, province, city and sPoint as strings at JCE tags 0 to
 * 3, then longitude and latitude as doubles at tags 4 and 5. writeTo emits the tags in that order,
 * and readFrom reads them back with the same numbers. Parcel support wraps the JCE bytes in one
 * byte array that CREATOR decodes through readFrom. equals and hashCode cover all six fields.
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

public class CGMomPosition extends JceStruct implements Cloneable, Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries only the JCE encoding, so a null string field is absent from it; the
        // flags argument i is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CGMomPosition> CREATOR = new Creator<CGMomPosition>() {
        @Override
        public CGMomPosition createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel into a fresh position.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGMomPosition jceStruct = new CGMomPosition();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public CGMomPosition[] newArray(int size) {
            return new CGMomPosition[size];
        }
    };

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String sCountry = "";

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public String sProvince = "";

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public String sCity = "";

    public void setSPoint(String sPoint) {
        this.sPoint = sPoint;
    }

    public String sPoint = "";

    public void setDLongitude(double dLongitude) {
        this.dLongitude = dLongitude;
    }

    public double dLongitude = 0.0;

    public void setDLatitude(double dLatitude) {
        this.dLatitude = dLatitude;
    }

    public double dLatitude = 0.0;

    /**
     * A new position has four empty strings and both coordinates at 0.0.
     */
    public CGMomPosition() {
        this.setSCountry(this.sCountry);
        this.setSProvince(this.sProvince);
        this.setSCity(this.sCity);
        this.setSPoint(this.sPoint);
        this.setDLongitude(this.dLongitude);
        this.setDLatitude(this.dLatitude);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // Each string is written only when non-null; an empty string is still written.
        if (null != this.sCountry) {
            jceoutputstream.write(this.sCountry, 0);
        }

        if (null != this.sProvince) {
            jceoutputstream.write(this.sProvince, 1);
        }

        if (null != this.sCity) {
            jceoutputstream.write(this.sCity, 2);
        }

        if (null != this.sPoint) {
            jceoutputstream.write(this.sPoint, 3);
        }

        // Both coordinates are always written, so a position whose coordinates were never set
        // carries 0.0 for each rather than leaving them out.
        jceoutputstream.write(this.dLongitude, 4);
        jceoutputstream.write(this.dLatitude, 5);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sCountry, "sCountry");
        jcedisplayer.display(this.sProvince, "sProvince");
        jcedisplayer.display(this.sCity, "sCity");
        jcedisplayer.display(this.sPoint, "sPoint");
        jcedisplayer.display(this.dLongitude, "dLongitude");
        jcedisplayer.display(this.dLatitude, "dLatitude");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals a CGMomPosition.
        if (CGMomPosition.class != obj.getClass()) {
            return false;
        }

        CGMomPosition jceutil = (CGMomPosition) obj;
        // The doubles go through JceUtil.equals like the strings, and all six fields must match.
        return (JceUtil.equals(sCountry, jceutil.sCountry))
                && (JceUtil.equals(sProvince, jceutil.sProvince))
                && (JceUtil.equals(sCity, jceutil.sCity))
                && (JceUtil.equals(sPoint, jceutil.sPoint))
                && (JceUtil.equals(dLongitude, jceutil.dLongitude))
                && (JceUtil.equals(dLatitude, jceutil.dLatitude));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes in tag order with Arrays.hashCode, so equal positions get
        // equal hashes.
        int[] hashCodes = {JceUtil.hashCode(sCountry),
                JceUtil.hashCode(sProvince), JceUtil.hashCode(sCity),
                JceUtil.hashCode(sPoint), JceUtil.hashCode(dLongitude),
                JceUtil.hashCode(dLatitude)};
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // String tags 0 to 3 are read with readString as optional.
        this.setSCountry(jceinputstream.readString(0, false));
        this.setSProvince(jceinputstream.readString(1, false));
        this.setSCity(jceinputstream.readString(2, false));
        this.setSPoint(jceinputstream.readString(3, false));
        // Each coordinate passes its current value as the default for its tag.
        this.setDLongitude(jceinputstream.read(this.dLongitude, 4, false));
        this.setDLatitude(jceinputstream.read(this.dLatitude, 5, false));
    }

}
