/*
 * Encodes a request made of a user and a user pid as JCE tags 0 and 1, through writeTo and
 * readFrom only. equals compares both fields, and clone gives a shallow copy that shares the
 * UserId.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGuildCardReq extends JceStruct implements Cloneable {
    /**
     * Static UserId template shared by every instance and created lazily on the first readFrom.
     */
    static UserId cache_tId = null;
    /**
     * 用户信息
     */
    public UserId tId = null;
    /**
     * 用户PID
     */
    public long lPid = 0;

    public GetGuildCardReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuildCardReq other = (GetGuildCardReq) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lPid, other.lPid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out; lPid at tag 1 is always written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Uses the same tags as writeTo; both fields are optional in the stream.
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
    }

    /**
     * Prints tId then lPid at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }
}
