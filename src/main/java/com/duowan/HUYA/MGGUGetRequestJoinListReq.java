/*
 * Asks for the join-request list of channel lPid on behalf of user tId, and converts itself to and
 * from Jce streams. writeTo emits tId at tag 0 only when it is not null and always emits lPid at
 * tag 1. readFrom reads both tags as optional, so the tag numbers must match between the two
 * methods.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGUGetRequestJoinListReq extends JceStruct implements Cloneable {

    /**
     * Create a new empty MGGUGetRequestJoinListReq.
     */
    public MGGUGetRequestJoinListReq() {
        // Re-applies the field defaults, leaving tId null and lPid zero.
        this.setTId(tId);
        this.setLPid(lPid);
    }

    /**
     * <p>
     * 发起人的信息</p> 
     */
    public UserId tId = null;

    public void setTId(UserId value) {
        tId = value;
    }

    /**
     * <p>
     * 频道ID</p> 
     */
    public long lPid = 0L;

    public void setLPid(long value) {
        lPid = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MGGUGetRequestJoinListReq t = (MGGUGetRequestJoinListReq) o;
        return (
                JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPid, t.lPid)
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
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    static UserId tIdDefault;

    @Override
    public void readFrom(JceInputStream _is) {
        // Template built on first use and shared by all instances; it tells the stream to decode
        // tag 0 as a UserId.
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        this.setTId((UserId) _is.read(tIdDefault, 0, false));
        // The current lPid is the value kept when tag 1 is absent.
        this.setLPid(_is.read(lPid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
}
