/*
 * Holds a user identity plus three long identifiers and converts them to and from the tagged JCE
 * binary format. writeTo emits tags 0 to 3 in field order and readFrom reads the same tags back,
 * so the two methods must keep matching tag numbers. The constructor only passes each field's
 * default back through its setter, and equals compares all four fields through JceUtil.equals.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 互动抽奖活动用户相关信息
 */
public final class LotteryUserReq extends JceStruct implements Cloneable {

    /**
     * 用户id
     */
    public UserId tUserId = null;

    /**
     * 主播uid
     */
    public long lPid = 0L;

    /**
     * 频道TID
     */
    public long lTid = 0L;

    /**
     * 频道SID
     */
    public long lSid = 0L;

    public LotteryUserReq() {
        this.setTUserId(this.tUserId);
        this.setLPid(this.lPid);
        this.setLTid(this.lTid);
        this.setLSid(this.lSid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        LotteryUserReq other = (LotteryUserReq)o;
        return JceUtil.equals(tUserId, other.tUserId) && JceUtil.equals(lPid, other.lPid) && JceUtil.equals(lTid, other.lTid) && JceUtil.equals(lSid, other.lSid);
    }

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
            assert false;
        }
        return o;
    }

    /**
     * tUserId is written as tag 0 only when non-null, while the three longs are always written, so
     * a request with no user encodes just tags 1 to 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write((JceStruct)tUserId, 0);
        }
        _os.write(lPid, 1);
        _os.write(lTid, 2);
        _os.write(lSid, 3);
    }

    /**
     * Shared by every instance, created lazily on the first readFrom and handed to the stream as
     * the template that tells it which struct type to decode for tag 0.
     */
    static UserId userIdCache = null;

    public void readFrom(JceInputStream _is) {
        if (null == userIdCache) {
            userIdCache = new UserId();
        }
        // Every tag is read with required set to false; for the longs the current field value is
        // passed in as the fallback when a tag is absent.
        this.setTUserId((UserId)_is.read(userIdCache, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setLTid(_is.read(lTid, 2, false));
        this.setLSid(_is.read(lSid, 3, false));
    }

    /**
     * Appends each field with its name to the builder at the given nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(tUserId, "tUserId");
        _jd.display(lPid, "lPid");
        _jd.display(lTid, "lTid");
        _jd.display(lSid, "lSid");
    }

}
