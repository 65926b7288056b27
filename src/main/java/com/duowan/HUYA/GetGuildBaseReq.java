/*
 * Encodes a request made of a user and a guild id as JCE tags 0 and 1. Unlike the Parcelable
 * structs in this package, it travels only through writeTo and readFrom. equals compares both
 * fields, and clone is shallow.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGuildBaseReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance; created on the first readFrom and used as the UserId
     * template when decoding tag 0.
     */
    static UserId cache_tId = null;
    /**
     * 用户信息
     */
    public UserId tId = null;
    /**
     * 工会ID
     */
    public long lGuildId = 0;

    public GetGuildBaseReq() {
        setTId(this.tId);
        setLGuildId(this.lGuildId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLGuildId(long lGuildId) {
        this.lGuildId = lGuildId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuildBaseReq other = (GetGuildBaseReq) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lGuildId, other.lGuildId)) {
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
            // Shallow copy: the clone refers to the same UserId as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // tId is written only when non-null, while lGuildId at tag 1 is always written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lGuildId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags 0 and 1 must match writeTo; both reads are optional.
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        setLGuildId(_is.read(this.lGuildId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lGuildId, "lGuildId");
    }
}
