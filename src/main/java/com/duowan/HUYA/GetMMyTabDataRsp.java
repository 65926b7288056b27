/*
 * Holds a list of MMyTabItem entries as a reply and converts it between the JCE encoding and
 * Android parcels. The list sits under tag 0. readFrom decodes it against a shared one-element
 * template list. The parcel path reuses writeTo and readFrom around a single byte array.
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

public class GetMMyTabDataRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null until set or decoded. The setter stores the caller's list itself, so later changes to
     * that list show in this object.
     */
    public ArrayList<MMyTabItem> vMyTabData = null;

    public GetMMyTabDataRsp() {
        setVMyTabData(vMyTabData);
    }

    public void setVMyTabData(ArrayList<MMyTabItem> vMyTabData) {
        this.vMyTabData = vMyTabData;
    }


    /**
     * Equality and the hash depend only on vMyTabData, compared and hashed through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMMyTabDataRsp t = (GetMMyTabDataRsp) o;

        return (JceUtil.equals(this.vMyTabData, t.vMyTabData));
    }

    @Override
    public int hashCode() {
        int[] array = {
                JceUtil.hashCode(this.vMyTabData)
        };

        return Arrays.hashCode(array);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }


    /**
     * A null list writes no tag at all, whereas an empty list is still written under tag 0.
     */
    public void writeTo(JceOutputStream os) {
        if (null != this.vMyTabData) {
            os.write(this.vMyTabData, 0);
        }
    }

    // Template list with one element that tells the decoder the element type of tag 0
    static ArrayList<MMyTabItem> itemListCache;

    /**
     * On the first decode the template is filled with one default MMyTabItem and then shared by
     * all instances; readFrom never changes it after that. The cast is unchecked because read
     * returns an untyped result.
     */
    public void readFrom(JceInputStream is) {
        if (null == itemListCache) {
            itemListCache = new ArrayList<>();
            MMyTabItem iteml = new MMyTabItem();

            itemListCache.add(iteml);
        }
        this.setVMyTabData((ArrayList<MMyTabItem>) is.read(itemListCache, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(vMyTabData, "vMyTabData");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only the encoded bytes, so the list is rebuilt by decoding rather than
     * copied element by element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMMyTabDataRsp> CREATOR = new Creator<GetMMyTabDataRsp>() {
        public GetMMyTabDataRsp createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMMyTabDataRsp[] newArray(int size) {
            return createArray(size);
        }

        // Wraps the byte array in a JceInputStream and decodes it into a new reply through
        // readFrom.
        protected GetMMyTabDataRsp decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMMyTabDataRsp temp = new GetMMyTabDataRsp();
            temp.readFrom(is);

            return temp;
        }

        protected GetMMyTabDataRsp[] createArray(int size) {
            return new GetMMyTabDataRsp[size];
        }
    };
}
