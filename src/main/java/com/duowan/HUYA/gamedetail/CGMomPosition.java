/*
 * Geographic location struct with four strings at JCE tags 0 to 3 and two doubles at tags 4 and 5.
 * The setters appear in mixed order in the file, but readFrom, writeTo, display, equals and
 * hashCode all walk the fields in tag order. The Parcelable side stores the JCE encoding as one
 * byte array and rebuilds the object through readFrom.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//地理位置
public class CGMomPosition extends JceStruct implements Cloneable, Parcelable {
    //国家
    public String sCountry = "";

    //省份
    public String sProvince = "";

    //城市
    public String sCity = "";

    //定位
    public String sPoint = "";

    //经度
    public double dLongitude = 0;

    //纬度
    public double dLatitude = 0;

    /**
     * Re-applies the declared defaults, empty strings and zero coordinates, so a fresh instance
     * writes all six tags.
     */
    public CGMomPosition() {
        setSCountry(this.sCountry);
        setSProvince(this.sProvince);
        setSCity(this.sCity);
        setSPoint(this.sPoint);
        setDLongitude(this.dLongitude);
        setDLatitude(this.dLatitude);
    }

    public void setDLatitude(double dLatitude) {
        this.dLatitude = dLatitude;
    }

    public void setDLongitude(double dLongitude) {
        this.dLongitude = dLongitude;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.sCountry, "sCountry");
        _out.display(this.sProvince, "sProvince");
        _out.display(this.sCity, "sCity");
        _out.display(this.sPoint, "sPoint");
        _out.display(this.dLongitude, "dLongitude");
        _out.display(this.dLatitude, "dLatitude");
    }

    public void setSPoint(String sPoint) {
        this.sPoint = sPoint;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (CGMomPosition.class != o.getClass()) {
            return false;
        }
        CGMomPosition t = (CGMomPosition)o;
        // All six fields must match, the two coordinates included.
        return (JceUtil.equals(this.sCountry, t.sCountry) && JceUtil.equals(this.sProvince, t.sProvince)
                && JceUtil.equals(this.sCity, t.sCity) && JceUtil.equals(this.sPoint, t.sPoint)
                && JceUtil.equals(this.dLongitude, t.dLongitude) && JceUtil.equals(this.dLatitude, t.dLatitude));
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public int hashCode() {
        // Six slots, one per field, in tag order; reordering them would change every hash value.
        int[] a = new int[6];

        a[0] = JceUtil.hashCode(this.sCountry);

        a[1] = JceUtil.hashCode(this.sProvince);

        a[2] = JceUtil.hashCode(this.sCity);

        a[3] = JceUtil.hashCode(this.sPoint);

        a[4] = JceUtil.hashCode(this.dLongitude);

        a[5] = JceUtil.hashCode(this.dLatitude);

        return Arrays.hashCode(a);
    }

    /**
     * Tag numbers must match writeTo exactly; for example, sCity can only be read back at tag 2
     * because writeTo puts it there.
     */
    public void readFrom(JceInputStream _is) {
        setSCountry(_is.readString(0, false));
        setSProvince(_is.readString(1, false));
        setSCity(_is.readString(2, false));
        setSPoint(_is.readString(3, false));
        // Passing the current coordinate as the first argument selects the double overload of read
        // for tag 4; the same holds for tag 5 below.
        setDLongitude(_is.read(this.dLongitude, 4, false));
        setDLatitude(_is.read(this.dLatitude, 5, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Any null string is left out of the stream; the two doubles have no null state and are
        // always written.
        if (null != this.sCountry) {
            _os.write(this.sCountry, 0);
        }
        if (null != this.sProvince) {
            _os.write(this.sProvince, 1);
        }
        if (null != this.sCity) {
            _os.write(this.sCity, 2);
        }
        if (null != this.sPoint) {
            _os.write(this.sPoint, 3);
        }
        // Longitude goes to tag 4 and latitude to tag 5, the same pairing readFrom expects.
        _os.write(this.dLongitude, 4);
        _os.write(this.dLatitude, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Android receives the JCE bytes as a single byte array instead of separate Parcel writes
        // per field.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CGMomPosition> CREATOR = new Creator<CGMomPosition>(){
        public CGMomPosition createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CGMomPosition result = new CGMomPosition();
            result.readFrom(_is);
            return result;
        }
        public CGMomPosition[] newArray(int size) {
            return new CGMomPosition[size];
        }};
}
