/*
 * Holds an MGGURetInfo result and an int iPos and moves them through the Jce tagged stream.
 * writeTo sends tRet at tag 0 and iPos at tag 1, readFrom restores them in that order through the
 * setters, and display renders both. equals compares both fields and requires exactly the same
 * class.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGURequestJoinMaiRsp extends JceStruct implements Cloneable {

    /**
     * Shared template for decoding tag 0. It is built on the first readFrom and reused by every
     * later read on any instance.
     */
    static MGGURetInfo tRetCache;
    
    public MGGURetInfo tRet = null;
    public int iPos = 0;

    public MGGURequestJoinMaiRsp() {
        setTRet(tRet);
        setIPos(iPos);
    }

    public void setTRet(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGURequestJoinMaiRsp rsp = (MGGURequestJoinMaiRsp) other;
        return (JceUtil.equals(tRet, rsp.tRet) && JceUtil.equals(iPos, rsp.iPos));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // it's impossible.
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When tRet is null, tag 0 is skipped entirely, so a reader of this stream sees no tag 0.
        // iPos always goes out at tag 1.
        if (null != tRet) {
            _os.write(tRet, 0);
        }
        _os.write(iPos, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == tRetCache) {
            tRetCache = new MGGURetInfo();
        }
        setTRet((MGGURetInfo) _is.read(tRetCache, 0, false));
        setIPos(_is.read(iPos, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tRet, "tRet");
        _ds.display(iPos, "iPos");
    }
}
