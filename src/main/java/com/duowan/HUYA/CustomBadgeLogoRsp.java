/*
 * Holds the reply to a custom badge lookup: a list of CustomBadgeItem entries at JCE tag 0.
 * Decoding that list runs CustomBadgeItem.readFrom for each entry, which in turn decodes
 * CustomBadgeItemId and CustomDynamicBadge. As a result, one byte array read here restores the
 * whole badge tree. Parceling reuses the same JCE encoding, wrapped as a single byte array.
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

/**
 * 获取自定义徽章信息回包
 */
public class CustomBadgeLogoRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<CustomBadgeLogoRsp> CREATOR = new Parcelable.Creator<CustomBadgeLogoRsp>() {
        @Override
        public CustomBadgeLogoRsp[] newArray(int size) {
            return new CustomBadgeLogoRsp[size];
        }

        @Override
        public CustomBadgeLogoRsp createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        public CustomBadgeLogoRsp fromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CustomBadgeLogoRsp obj = new CustomBadgeLogoRsp();
            obj.readFrom(jceInputStream);
            return obj;
        }
    };


    /**
     * 徽章
     */
    public ArrayList<CustomBadgeItem> vCustomBadgeItem = null;

    /**
     * The list starts as null rather than empty, so code that reads vCustomBadgeItem must handle
     * null.
     */
    public CustomBadgeLogoRsp() {
        this.setVCustomBadgeItem(vCustomBadgeItem);
    }

    public void setVCustomBadgeItem(ArrayList<CustomBadgeItem> vCustomBadgeItem) {
        this.vCustomBadgeItem = vCustomBadgeItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CustomBadgeLogoRsp other = (CustomBadgeLogoRsp) obj;
        boolean ret = true;
        // Equality depends only on the item list, and hashCode uses the same field, so equal
        // replies also hash alike.
        ret = ret && JceUtil.equals(vCustomBadgeItem, other.vCustomBadgeItem);
        return ret;
    }

    @Override
    public int hashCode() {
        final int[] value = {
                JceUtil.hashCode(vCustomBadgeItem),
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null list is not written at all, while an empty list would still produce tag 0.
        if (null != vCustomBadgeItem) {
            os.write(vCustomBadgeItem, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        // One sample CustomBadgeItem inside the template list tells the stream the element type,
        // so the reader knows what to build for each entry.
        if (defaultVCustomBadgeItem == null) {
            defaultVCustomBadgeItem = new ArrayList<CustomBadgeItem>();
            CustomBadgeItem tmp_defaultVCustomBadgeItem = new CustomBadgeItem();
            defaultVCustomBadgeItem.add(tmp_defaultVCustomBadgeItem);
        }
        // The unchecked cast relies on the template above, whose shape tells the stream to return
        // a list of CustomBadgeItem.
        this.setVCustomBadgeItem((ArrayList<CustomBadgeItem>) is.read(defaultVCustomBadgeItem, 0, false));
    }

    @Override
    @SuppressWarnings("unused")
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(vCustomBadgeItem, "vCustomBadgeItem");

    }


    @Override
    public void writeToParcel(Parcel dest, int flags /* 1:PARCELABLE_WRITE_RETURN_VALUE */) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static ArrayList<CustomBadgeItem> defaultVCustomBadgeItem;

}
