/*
 * Holds an optional list of category strings at tag 0 and converts it to and from JCE bytes, with
 * a Parcel form built on the same encoding. writeToParcel runs writeTo into a byte array, and
 * CREATOR reads that array back through readFrom into a new instance. A static one-element list is
 * built on the first read and shared as the type prototype for every decode.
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

public class GetRecommendedCategoryRsp extends JceStruct implements Parcelable, Cloneable {
    // Prototype passed to the stream to tell it the list's element type.
    static ArrayList<String> defaultCategories;
    public static final Parcelable.Creator<GetRecommendedCategoryRsp> CREATOR = new Parcelable.Creator<GetRecommendedCategoryRsp>() {
        @Override
        public GetRecommendedCategoryRsp createFromParcel(Parcel _os) {
            return readFromParcel(_os);
        }

        @Override
        public GetRecommendedCategoryRsp[] newArray(int _array_size) {
            return createArray(_array_size);
        }

        // Decodes only the byte array that writeToParcel produced, into a new instance whose list
        // starts null.
        public GetRecommendedCategoryRsp readFromParcel(Parcel _os) {
            byte[] _ba = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetRecommendedCategoryRsp _jce_var = new GetRecommendedCategoryRsp();
            _jce_var.readFrom(_is);
            return _jce_var;
        }

        public GetRecommendedCategoryRsp[] createArray(int _array_size) {
            return new GetRecommendedCategoryRsp[_array_size];
        }
    };
    public ArrayList<String> vCategories = null;

    public void setCategories(ArrayList<String> vCategories) {
        this.vCategories = vCategories;
    }

    /**
     * The list starts null, not empty, so callers must check it before iterating.
     */
    public GetRecommendedCategoryRsp() {

        setCategories(this.vCategories);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecommendedCategoryRsp jce = (GetRecommendedCategoryRsp) o;
        if (!JceUtil.equals(this.vCategories, jce.vCategories)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a single field the result is 31 plus the hash of vCategories.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCategories)});
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares vCategories, so adding to the clone's list also changes the
            // original's list.
            return (GetRecommendedCategoryRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, leaving tag 0 absent. An empty list that is not null is still
        // written.
        if (this.vCategories != null) {
            _os.write(this.vCategories, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The single empty-string element only marks the element type as String for the stream.
        if (defaultCategories == null) {
            defaultCategories = new ArrayList<>();
            defaultCategories.add("");
        }
        // The raw ArrayList cast relies on the prototype having String elements.
        setCategories((ArrayList) _is.read(defaultCategories, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vCategories, "vCategories");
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
