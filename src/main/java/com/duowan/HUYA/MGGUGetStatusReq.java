/*
 * Requests the status of channel lPid for user tId, encoded as a Jce struct. The user goes under
 * tag 0 and is left out when null. The channel id always goes under tag 1, and readFrom expects
 * the same optional tags.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGUGetStatusReq extends JceStruct implements Cloneable {

    /**
     * Create a new MGGUGetStatusReq.
     */
    public MGGUGetStatusReq() {
        // New requests start with tId null and lPid zero.
        this.setTId(tId);
        this.setLPid(lPid);
    }

    /**
     * <p>
     * 用户信息</p> 
     */
    public UserId tId = null;

    public void setTId(UserId value) {
        tId = value;
    }

    /**
     * <p>
     * 频道id</p> 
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
        MGGUGetStatusReq t = (MGGUGetStatusReq) o;
        // Two requests are equal when both tId and lPid match.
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
        // The shared tIdDefault is created on the first read and reused after that as the type
        // template for tag 0.
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        this.setTId((UserId) _is.read(tIdDefault, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
}
