/*
 * Holds two ints, iSorter at tag 0 and iAsc at tag 1, and moves them through JCE bytes, an Android
 * Parcel and a readable dump. Both are primitives, so writeTo always emits both tags and no
 * template objects are needed on read. Parcel support wraps writeTo's bytes in one array, which
 * CREATOR decodes through readFrom into a new instance.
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

public class MasterSorter extends JceStruct implements Parcelable, Cloneable {
    /**
     * 排序枚举值
     */
    public int iSorter = 0;
    /**
     * asc  小到大
     */
    public int iAsc = 0;

    public MasterSorter() {
        setISorter(this.iSorter);
        setIAsc(this.iAsc);
    }

    public void setISorter(int iSorter) {
        this.iSorter = iSorter;
    }

    public void setIAsc(int iAsc) {
        this.iAsc = iAsc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MasterSorter that = (MasterSorter) o;

        // Both ints must match for equality. The exact class check above keeps subclasses apart.
        if (!JceUtil.equals(this.iSorter, that.iSorter)) return false;
        return JceUtil.equals(this.iAsc, that.iAsc);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes a and b gives 31 * (31 * 1 + a) + b, which is
        // 961 + 31 * a + b. Swapping the array order would change the result.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iSorter), JceUtil.hashCode(this.iAsc)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always writes both tags, even when the values are zero.
        _os.write(this.iSorter, 0);
        _os.write(this.iAsc, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current values are passed in as fallbacks, so an absent tag leaves that field as it
        // was; on a fresh instance that is zero.
        this.setISorter(_is.read(this.iSorter, 0, false));
        this.setIAsc(_is.read(this.iAsc, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.iSorter, "iSorter");
        _disPlayer.display(this.iAsc, "iAsc");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this byte array; flags are not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MasterSorter> CREATOR = new Creator<MasterSorter>() {
        @Override
        public MasterSorter createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MasterSorter[] newArray(int size) {
            return createArray(size);
        }

        public MasterSorter parseFromParcel(Parcel p) {
            byte[] _ba = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            // Fields start at zero and keep it for any tag missing from the parcel bytes.
            MasterSorter _t = new MasterSorter();
            _t.readFrom(_is);
            return _t;
        }

        public MasterSorter[] createArray(int size) {
            return new MasterSorter[size];
        }
    };
}
