/*
 * Holds a rectangle as left, top, right and bottom integers and encodes them under JCE tags 0 to 3
 * in that order; readFrom decodes the same tags and display prints them with their names.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CloudMixPosInfo extends JceStruct implements Cloneable {
    public int iLeft = 0;

    public int iTop = 0;

    public int iRight = 0;

    public int iBottom = 0;

    /**
     * Each setter gets the field's initializer value, so a new rectangle is all zeros.
     */
    public CloudMixPosInfo() {
        setLeft(this.iLeft);
        setTop(this.iTop);
        setRight(this.iRight);
        setBottom(this.iBottom);
    }

    public void setLeft(int value) {
        this.iLeft = value;
    }

    public void setTop(int value) {
        this.iTop = value;
    }

    public void setRight(int value) {
        this.iRight = value;
    }

    public void setBottom(int value) {
        this.iBottom = value;
    }

    /**
     * Equal only to another CloudMixPosInfo with all four edges the same.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        CloudMixPosInfo t = (CloudMixPosInfo) o;
        return (JceUtil.equals(this.iLeft, t.iLeft) && JceUtil.equals(this.iTop, t.iTop) && JceUtil.equals(this.iRight, t.iRight) && JceUtil.equals(this.iBottom, t.iBottom));
    }

    /**
     * Returns 0 for every rectangle, printing a stack trace on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Gives null if super.clone() throws CloneNotSupportedException and assertions are off.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLeft, 0);
        _os.write(this.iTop, 1);
        _os.write(this.iRight, 2);
        _os.write(this.iBottom, 3);
    }

    /**
     * Each read falls back to the edge's current value, so an edge whose tag is missing from the
     * stream stays unchanged (0 on a fresh object).
     */
    public void readFrom(JceInputStream _is) {
        setLeft(_is.read(this.iLeft, 0, false));
        setTop(_is.read(this.iTop, 1, false));
        setRight(_is.read(this.iRight, 2, false));
        setBottom(_is.read(this.iBottom, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLeft, "iLeft");
        _ds.display(this.iTop, "iTop");
        _ds.display(this.iRight, "iRight");
        _ds.display(this.iBottom, "iBottom");
    }
}
