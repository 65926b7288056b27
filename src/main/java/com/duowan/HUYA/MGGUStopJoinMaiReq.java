/*
 * Names a user through a UserId and carries a long lPid, moving both through Jce tagged streams
 * with tId at tag 0 and lPid at tag 1. writeTo and readFrom must use the same tag numbers, and
 * display renders both fields. equals holds only for another instance of this exact class with
 * equal fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGUStopJoinMaiReq extends JceStruct implements Cloneable {

    /**
     * One UserId shared by all instances and made on the first readFrom. It tells read what type
     * to decode at tag 0.
     */
    static UserId tIdCache;
    
    public UserId tId = null;
    public long lPid = 0L;

    public MGGUStopJoinMaiReq() {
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
        MGGUStopJoinMaiReq req = (MGGUStopJoinMaiReq) other;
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
        // Only tId is guarded, because lPid is a primitive and cannot be null.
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
