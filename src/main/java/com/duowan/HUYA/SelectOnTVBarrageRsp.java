/*
 * Holds the SelectOnTVBarrageRsp reply, made of iRet and iRemainingNum. writeTo encodes them as
 * JCE tags 0 and 1, and readFrom reads them back in the same order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SelectOnTVBarrageRsp extends JceStruct implements Cloneable {
    public int iRet;
    //当前用户剩余上墙数量
    public int iRemainingNum;

    public SelectOnTVBarrageRsp() {
        this.iRet = 0;
        this.iRemainingNum = 0;
    }


    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setIRemainingNum(int iRemainingNum) {
        this.iRemainingNum = iRemainingNum;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectOnTVBarrageRsp that = (SelectOnTVBarrageRsp) o;

        if (!JceUtil.equals(this.iRet, that.iRet)) return false;
        return JceUtil.equals(this.iRemainingNum, that.iRemainingNum);
    }

    /**
     * Prints a stack trace and always returns 0, which keeps equal instances hashing alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // / never happen
        }
        return o;
    }

    /**
     * Both ints are primitives, so both tags are always written, even when their value is 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.iRemainingNum, 1);
    }

    /**
     * Each tag is read as optional, with the current field value as the fallback, so a missing tag
     * on a fresh object leaves that field at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setIRet(_is.read(this.iRet, 0, false));
        this.setIRemainingNum(_is.read(this.iRemainingNum, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.iRemainingNum, "iRemainingNum");
    }

}
