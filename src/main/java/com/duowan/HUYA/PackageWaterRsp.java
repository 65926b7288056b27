/*
 * Holds a paged response made of a list of PackageWater entries and three int fields, and converts
 * it to and from JCE-encoded bytes. writeTo and readFrom must agree on tags 0 to 3. writeToParcel
 * and CREATOR reuse exactly that encoding, so an Android Parcel carries a single JCE byte array.
 * equals, hashCode and display walk the same four fields, so a field added to one belongs in all
 * of them.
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

public class PackageWaterRsp extends JceStruct implements Parcelable, Cloneable {
    // Prototype list that tells the JCE reader the element type of vList.
    static ArrayList<PackageWater> packageWaterCache;
    public int iCurMonth = 0;
    public int iMaxPageSize = 0;
    public int iEndFlag = 0;
    public ArrayList<PackageWater> vList = null;

    /**
     * Passes each field's initial value through its setter, so a fresh object holds zeros and a
     * null vList.
     */
    public PackageWaterRsp() {
        setICurMonth(iCurMonth);
        setIMaxPageSize(iMaxPageSize);
        setIEndFlag(iEndFlag);
        setVList(vList);
    }

    public void setICurMonth(int iCurMonth2) {
        this.iCurMonth = iCurMonth2;
    }

    public void setIMaxPageSize(int iMaxPageSize2) {
        this.iMaxPageSize = iMaxPageSize2;
    }

    public void setIEndFlag(int iEndFlag2) {
        this.iEndFlag = iEndFlag2;
    }

    public void setVList(ArrayList<PackageWater> vList2) {
        this.vList = vList2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PackageWaterRsp t = (PackageWaterRsp) o;
        // Any single field difference ends the comparison, and vList is compared as a whole list
        // through JceUtil.
        if (!JceUtil.equals(this.iCurMonth, t.iCurMonth) || !JceUtil.equals(this.iMaxPageSize, t.iMaxPageSize) || !JceUtil.equals(this.iEndFlag, t.iEndFlag) || !JceUtil.equals(this.vList, t.vList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCurMonth), JceUtil.hashCode(this.iMaxPageSize), JceUtil.hashCode(this.iEndFlag), JceUtil.hashCode(this.vList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCurMonth, 0);
        _os.write(this.iMaxPageSize, 1);
        _os.write(this.iEndFlag, 2);
        // A null vList is left out, so tag 3 is simply absent from the encoded bytes.
        if (this.vList != null) {
            _os.write(this.vList, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Every field is optional here, and each read passes the current field value as the
        // fallback for a missing tag.
        setICurMonth(_is.read(this.iCurMonth, 0, false));
        setIMaxPageSize(_is.read(this.iMaxPageSize, 1, false));
        setIEndFlag(_is.read(this.iEndFlag, 2, false));
        // The prototype is built lazily on the first decode and then shared by every instance;
        // this is the only place it is filled.
        if (packageWaterCache == null) {
            packageWaterCache = new ArrayList<>();
            packageWaterCache.add(new PackageWater());
        }
        setVList((ArrayList) _is.read(packageWaterCache, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCurMonth, "iCurMonth");
        _ds.display(this.iMaxPageSize, "iMaxPageSize");
        _ds.display(this.iEndFlag, "iEndFlag");
        _ds.display(this.vList, "vList");
    }

    /**
     * flags is not used; the whole struct goes into the Parcel as one byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageWaterRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel by wrapping the byte array in a JceInputStream and decoding it
        // into a fresh instance.
        public PackageWaterRsp parseParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.warp(in.createByteArray());
            PackageWaterRsp result = new PackageWaterRsp();
            result.readFrom(jis);
            return result;
        }

        public PackageWaterRsp[] createArray(int size) {
            return new PackageWaterRsp[size];
        }
    };
}
