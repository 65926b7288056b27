/*
 * Three int values encoded as JCE tags 0, 1 and 2. There is no Parcelable support, so the object
 * moves only through the JCE streams. writeTo and readFrom must keep the same tag order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Gift2TicketCfg extends JceStruct implements Cloneable {
    public int iItemId = 0;
    public int iItemPrice = 0;
    public int iNum = 0;

    public Gift2TicketCfg() {
        this.setIItemId(this.iItemId);
        this.setIItemPrice(this.iItemPrice);
        this.setINum(this.iNum);
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public void setIItemPrice(int iItemPrice) {
        this.iItemPrice = iItemPrice;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        Gift2TicketCfg rhs = (Gift2TicketCfg) myObj;
        return JceUtil.equals(this.iItemId, rhs.iItemId) && JceUtil.equals(this.iItemPrice, rhs.iItemPrice) && JceUtil.equals(this.iNum, rhs.iNum);
    }

    /**
     * Always returns 0, after printing a stack trace on every call. This stays consistent with
     * equals, but every instance lands in the same hash bucket.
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
            // The copy is shallow, but with only int fields the clone is fully independent of the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * All three ints are written unconditionally, so every tag is present.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemId, 0);
        _os.write(this.iItemPrice, 1);
        _os.write(this.iNum, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each read falls back to the field's current value when its tag is missing.
        this.setIItemId(_is.read(this.iItemId, 0, false));
        this.setIItemPrice(_is.read(this.iItemPrice, 1, false));
        this.setINum(_is.read(this.iNum, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemId, "iItemId");
        _ds.display(this.iItemPrice, "iItemPrice");
        _ds.display(this.iNum, "iNum");
    }
}
