/*
 * Holds a list of week-star prop ids plus four integer attributes and converts them to and from
 * the JCE tagged binary format, using tag 0 for the list and tags 1 to 4 for the integers. The
 * Parcelable methods reuse that same encoding inside one byte array, so parcels and JCE streams
 * share one layout. Decoding depends on a static template list that readFrom builds on first use
 * and that all instances share.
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

public class WeekStarPropsIds extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WeekStarPropsIds> CREATOR = new Creator<WeekStarPropsIds>() {
        public WeekStarPropsIds[] newArray(int size) {
            return new WeekStarPropsIds[size];
        }

        // Reads back the single byte array written by writeToParcel and decodes it with readFrom,
        // so both methods must keep writing and reading exactly one array.
        public WeekStarPropsIds createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            WeekStarPropsIds ret = new WeekStarPropsIds();
            ret.readFrom(_is);
            return ret;
        }
    };
    /**
     * Template for decoding tag 0: a one-element list holding a Long, which tells the stream what
     * element type to expect. It is assigned only while still null, so it is built once and then
     * shared by every instance.
     */
    static ArrayList<Long> cache_vPropsId;
    public ArrayList<Long> vPropsId = null;
    public int iType = 0;
    public int iAppShowType = 0;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    /**
     * Passes each declared default back through its setter, so a new instance starts with a null
     * list and all integers at 0.
     */
    public WeekStarPropsIds() {
        this.setVPropsId(this.vPropsId);
        this.setIType(this.iType);
        this.setIAppShowType(this.iAppShowType);
        this.setIWeekStarType(this.iWeekStarType);
        this.setIGameID(this.iGameID);
    }

    public void setVPropsId(ArrayList<Long> vPropsId) {
        this.vPropsId = vPropsId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIAppShowType(int iAppShowType) {
        this.iAppShowType = iAppShowType;
    }

    public void setIWeekStarType(int iWeekStarType) {
        this.iWeekStarType = iWeekStarType;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else {
            if(object != null) {
                if(this.getClass() != object.getClass()) {
                    return false;
                }

                WeekStarPropsIds other = (WeekStarPropsIds)object;
                // Compares fields in tag order and stops at the first mismatch. Because getClass
                // is compared above, an instance is never equal to an instance of a subclass.
                return !JceUtil.equals(this.vPropsId, other.vPropsId)?false:(!JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.iAppShowType, other.iAppShowType)?false:(!JceUtil.equals(this.iWeekStarType, other.iWeekStarType)?false:JceUtil.equals(this.iGameID, other.iGameID))));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances always get equal
        // hash codes.
        int[] ret_others = new int[]{JceUtil.hashCode(this.vPropsId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iAppShowType), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)};
        return Arrays.hashCode(ret_others);
    }

    public Object clone() {
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return ret;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the stream, so tag 0 may be absent on the wire, while the
        // four integers are always written.
        if(this.vPropsId != null) {
            _os.write(this.vPropsId, 0);
        }

        _os.write(this.iType, 1);
        _os.write(this.iAppShowType, 2);
        _os.write(this.iWeekStarType, 3);
        _os.write(this.iGameID, 4);
    }

    public void readFrom(JceInputStream _is) {
        if(cache_vPropsId == null) {
            cache_vPropsId = new ArrayList();
            Long element = 0L;
            cache_vPropsId.add(element);
        }

        // Every field is read as optional. Each integer passes its current value as the default,
        // so when a tag is missing, that field keeps the value it already had.
        this.setVPropsId((ArrayList<Long>)_is.read(cache_vPropsId, 0, false));
        this.setIType(_is.read(this.iType, 1, false));
        this.setIAppShowType(_is.read(this.iAppShowType, 2, false));
        this.setIWeekStarType(_is.read(this.iWeekStarType, 3, false));
        this.setIGameID(_is.read(this.iGameID, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPropsId, "vPropsId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iAppShowType, "iAppShowType");
        _ds.display(this.iWeekStarType, "iWeekStarType");
        _ds.display(this.iGameID, "iGameID");
    }

    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public int describeContents() {
        return 0;
    }
}
