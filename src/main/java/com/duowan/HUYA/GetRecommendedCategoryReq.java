/*
 * Wraps a single optional UserId at tag 0 as a JCE struct that can also cross an Android Parcel.
 * writeToParcel encodes through writeTo into a byte array, and CREATOR decodes that array through
 * readFrom into a new instance. Both paths depend on tag 0 staying the same in writeTo and
 * readFrom.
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

public class GetRecommendedCategoryReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype passed to the stream when reading the struct field.
    static UserId defaultTId;
    public static final Parcelable.Creator<GetRecommendedCategoryReq> CREATOR = new Parcelable.Creator<GetRecommendedCategoryReq>() {
        @Override
        public GetRecommendedCategoryReq createFromParcel(Parcel _os) {
            return readFromParcel(_os);
        }

        @Override
        public GetRecommendedCategoryReq[] newArray(int _array_size) {
            return createArray(_array_size);
        }

        // Expects the byte array that writeToParcel wrote. The new instance starts with a null tId
        // until readFrom fills it.
        public GetRecommendedCategoryReq readFromParcel(Parcel _os) {
            byte[] _ba = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetRecommendedCategoryReq _jce_var = new GetRecommendedCategoryReq();
            _jce_var.readFrom(_is);
            return _jce_var;
        }

        public GetRecommendedCategoryReq[] createArray(int _array_size) {
            return new GetRecommendedCategoryReq[_array_size];
        }
    };
    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public GetRecommendedCategoryReq() {

        setTId(this.tId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecommendedCategoryReq jce = (GetRecommendedCategoryReq) o;
        if (!JceUtil.equals(this.tId, jce.tId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With one field the result is 31 plus the hash of tId, because Arrays.hashCode starts at
        // 1 and multiplies by 31 before adding.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public Object clone() {
        try {
            return (GetRecommendedCategoryReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, leaving tag 0 absent for the reader.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId prototype is created once and shared. The stream uses it to know which struct
        // type to decode at tag 0.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
