/*
 * Two ints and two strings carried as JCE tags 0 to 3, with no Parcelable support. writeTo skips
 * null strings and readFrom treats every tag as optional, so a partly filled object survives a
 * round trip with its numeric fields intact. equals compares all four fields, while hashCode
 * ignores them.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftInventAwardGiftInfo extends JceStruct implements Cloneable {
    public int iItemType = 0;
    public int iItemValue = 0;
    public String sItemIncoUrl = "";
    public String sItemName = "";

    public GiftInventAwardGiftInfo() {
        this.setIItemType(this.iItemType);
        this.setIItemValue(this.iItemValue);
        this.setSItemIncoUrl(this.sItemIncoUrl);
        this.setSItemName(this.sItemName);
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIItemValue(int iItemValue) {
        this.iItemValue = iItemValue;
    }

    public void setSItemIncoUrl(String sItemIncoUrl) {
        this.sItemIncoUrl = sItemIncoUrl;
    }

    public void setSItemName(String sItemName) {
        this.sItemName = sItemName;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        GiftInventAwardGiftInfo rhs = (GiftInventAwardGiftInfo) myObj;
        return JceUtil.equals(this.iItemType, rhs.iItemType) && JceUtil.equals(this.iItemValue, rhs.iItemValue) && JceUtil.equals(this.sItemIncoUrl, rhs.sItemIncoUrl) && JceUtil.equals(this.sItemName, rhs.sItemName);
    }

    /**
     * Returns 0 for every object after printing a stack trace, so hashed collections still work
     * but place everything in one bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            // Both strings are shared with the original, which is harmless because String is
            // immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemValue, 1);
        // Null strings are not written; if sItemIncoUrl is null, the output jumps from tag 1
        // straight to tag 3.
        if (null != this.sItemIncoUrl) {
            _os.write(this.sItemIncoUrl, 2);
        }

        if (null != this.sItemName) {
            _os.write(this.sItemName, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Numeric tags fall back to the current field value when absent. The string tags are read
        // with readString in the same order they were written.
        this.setIItemType(_is.read(this.iItemType, 0, false));
        this.setIItemValue(_is.read(this.iItemValue, 1, false));
        this.setSItemIncoUrl(_is.readString(2, false));
        this.setSItemName(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemValue, "iItemValue");
        _ds.display(this.sItemIncoUrl, "sItemIncoUrl");
        _ds.display(this.sItemName, "sItemName");
    }
}
