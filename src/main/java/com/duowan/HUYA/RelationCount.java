/*
 * Holds two subscription counters and moves them through the Jce tagged format, with tag 0 for
 * iSubscribeToCount and tag 1 for iSubscribeFromCount. The same encoding is also the Android
 * Parcel form: writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them
 * back through readFrom. The tags are therefore the only contract between the two sides.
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

public class RelationCount extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<RelationCount> CREATOR = new Creator<RelationCount>() {

        @Override
        public RelationCount createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public RelationCount[] newArray(int size) {
            return new RelationCount[size];
        }

        // Reads the single byte array written by writeToParcel, wraps it in a new stream and fills
        // a default instance from it.
        public RelationCount readFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            RelationCount result = new RelationCount();
            result.readFrom(_is);
            return result;
        }
    };
    public int iSubscribeFromCount = 0;
    public int iSubscribeToCount = 0;

    /**
     * Both counters are reassigned their default of 0, in tag order.
     */
    public RelationCount() {
        setISubscribeToCount(this.iSubscribeToCount);
        setISubscribeFromCount(this.iSubscribeFromCount);
    }

    public void setISubscribeToCount(int iSubscribeToCount) {
        this.iSubscribeToCount = iSubscribeToCount;
    }

    public void setISubscribeFromCount(int iSubscribeFromCount) {
        this.iSubscribeFromCount = iSubscribeFromCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RelationCount t = (RelationCount) o;
        if (!JceUtil.equals(this.iSubscribeToCount, t.iSubscribeToCount) || !JceUtil.equals(this.iSubscribeFromCount, t.iSubscribeFromCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares, in the same order, so equal
        // instances always get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSubscribeToCount), JceUtil.hashCode(this.iSubscribeFromCount)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Both counters are always written; since there are no optional fields, every stream from
        // this method contains tags 0 and 1.
        _os.write(this.iSubscribeToCount, 0);
        _os.write(this.iSubscribeFromCount, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setISubscribeToCount(_is.read(this.iSubscribeToCount, 0, false));
        setISubscribeFromCount(_is.read(this.iSubscribeFromCount, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSubscribeToCount, "iSubscribeToCount");
        _ds.display(this.iSubscribeFromCount, "iSubscribeFromCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new output stream is created on each call, so nothing encoded earlier ends up in this
        // Parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
