/*
 * Holds an error code with a display text sToast and a free-form string sExt, and encodes them as
 * a Jce struct. writeTo always writes iCode at tag 0, and writes the two strings at tags 1 and 2
 * when they are not null. readFrom reads the same tags as optional. No field is a nested type, so
 * readFrom needs no template objects.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// <p>
// 错误码扩展协议</p> 
public final class MGGUNoticExtInfo extends JceStruct implements Cloneable {

    /**
     * Create a new MGGUNoticExtInfo.
     */
    public MGGUNoticExtInfo() {
        // New instances start with iCode zero and both strings empty.
        this.setICode(iCode);
        this.setSToast(sToast);
        this.setSExt(sExt);
    }

    /**
     * <p>
     * 错误码</p> 
     */
    public int iCode = 0;

    public void setICode(int value) {
        iCode = value;
    }

    /**
     * <p>
     * 错误码描述</p> 
     */
    public String sToast = "";

    public void setSToast(String value) {
        sToast = value;
    }

    /**
     * <p>
     * 扩展字段</p> 
     */
    public String sExt = "";

    public void setSExt(String value) {
        sExt = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MGGUNoticExtInfo t = (MGGUNoticExtInfo) o;
        // Equality covers all three fields.
        return (
                JceUtil.equals(this.iCode, t.iCode)
                && JceUtil.equals(this.sToast, t.sToast)
                && JceUtil.equals(this.sExt, t.sExt)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        // Only null is skipped, so an empty string is still written under its tag.
        if (null != this.sToast) {
            _os.write(sToast, 1);
        }
        if (null != this.sExt) {
            _os.write(sExt, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(iCode, 0, false));
        // Both strings are replaced by readString results; only iCode passes its current value as
        // a fallback.
        this.setSToast(_is.readString(1, false));
        this.setSExt(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sToast, "sToast");
        _ds.display(sExt, "sExt");
    }
}
