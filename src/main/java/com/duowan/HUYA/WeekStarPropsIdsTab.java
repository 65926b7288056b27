/*
 * Wraps a map from integer keys to WeekStarPropsIds records as JCE field 0, so that a whole table
 * of prop-id sets can be encoded, decoded, compared, printed or parcelled as one value. Each map
 * value is encoded and decoded through the WeekStarPropsIds methods. The parcel path reuses
 * writeTo and readFrom inside a single byte array, and decoding relies on a static template map
 * built on first use.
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
import java.util.HashMap;
import java.util.Map;

public class WeekStarPropsIdsTab extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WeekStarPropsIdsTab> CREATOR = new Creator<WeekStarPropsIdsTab>() {
        public WeekStarPropsIdsTab[] newArray(int size) {
            return new WeekStarPropsIdsTab[size];
        }

        public WeekStarPropsIdsTab createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            WeekStarPropsIdsTab ret = new WeekStarPropsIdsTab();
            ret.readFrom(_is);
            return ret;
        }
    };
    /**
     * Template map holding one sample entry, used to tell the stream the key and value types for
     * tag 0. It is created lazily and shared across all instances.
     */
    static Map<Integer, WeekStarPropsIds> cache_mapType2Props;
    public Map<Integer, WeekStarPropsIds> mapType2Props = null;

    public WeekStarPropsIdsTab() {
        this.setMapType2Props(this.mapType2Props);
    }

    public void setMapType2Props(Map<Integer, WeekStarPropsIds> mapType2Props) {
        this.mapType2Props = mapType2Props;
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else {
            if(object != null) {
                if(this.getClass() != object.getClass()) {
                    return false;
                }

                WeekStarPropsIdsTab other = (WeekStarPropsIdsTab)object;
                // Equality depends only on the map contents, compared through JceUtil after the
                // exact class has been matched.
                return JceUtil.equals(this.mapType2Props, other.mapType2Props);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int[] ret_others = new int[]{JceUtil.hashCode(this.mapType2Props)};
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
        // A null map writes nothing at all, so an instance with no map encodes to an empty field
        // list.
        if(this.mapType2Props != null) {
            _os.write(this.mapType2Props, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        if(cache_mapType2Props == null) {
            // The sample entry pairs key 0 with a fresh WeekStarPropsIds, whose own readFrom then
            // decodes each value in the incoming map.
            cache_mapType2Props = new HashMap();
            Integer key = 0;
            WeekStarPropsIds value = new WeekStarPropsIds();
            cache_mapType2Props.put(key, value);
        }

        this.setMapType2Props((Map<Integer, WeekStarPropsIds>)_is.read(cache_mapType2Props, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The raw Map cast selects the map overload of display.
        _ds.display((Map)this.mapType2Props, "mapType2Props");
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
