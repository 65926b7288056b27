/*
 * Pairs a UserId with a long lPid and serializes them in Jce tagged form, with tId at tag 0 and
 * lPid at tag 1. readFrom mirrors writeTo tag for tag, and display prints each field by name. The
 * static tIdCache is the one piece of state that all instances share.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGURequestUpHeartbeatReq extends JceStruct implements Cloneable {

    /**
     * Built on first use inside readFrom and kept for the life of the class. Every instance hands
     * this same object to read as the UserId template for tag 0.
     */
    static UserId tIdCache;
    
    public UserId tId = null;
    public long lPid = 0L;

    public MGGURequestUpHeartbeatReq() {
        setTId(tId);
        setLPid(lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGURequestUpHeartbeatReq req = (MGGURequestUpHeartbeatReq) other;
        return (JceUtil.equals(tId, req.tId) && JceUtil.equals(lPid, req.lPid));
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
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == tIdCache) {
            tIdCache = new UserId();
        }
        // Tag 0 is read with the required flag set to false. lPid likewise passes its current
        // value, which is 0L on a new object.
        setTId((UserId) _is.read(tIdCache, 0, false));
        setLPid(_is.read(lPid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
}
