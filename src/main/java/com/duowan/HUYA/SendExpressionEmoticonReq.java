/*
 * Holds the request for sending an expression emoticon and converts it to and from the JCE tagged
 * format under tags 0 to 2. writeTo and readFrom use the same tag order, with tId decoded through
 * a shared static template.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * <per>
 * 发送表情emoticon接口
 * </per>
 */
public final class SendExpressionEmoticonReq extends JceStruct implements Cloneable {

    /**
     * Shared decode template for tag 0, created on the first readFrom call and reused by every
     * instance afterwards.
     */
    static UserId cachedUserId;
 
    public UserId tId = null;
    public long lPid = 0;
    public String sEmoticonId = "";

    public SendExpressionEmoticonReq() {
         
        setTId(tId);
        setLPid(lPid);
        setSEmoticonId(sEmoticonId);
    }
 
    public void setTId(UserId tId) {
        this.tId = tId;
    }
 
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }
 
    public void setSEmoticonId(String sEmoticonId) {
        this.sEmoticonId = sEmoticonId;
    }
 
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
         
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
         
        SendExpressionEmoticonReq t = (SendExpressionEmoticonReq) o;
         
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(sEmoticonId, t.sEmoticonId));
    }
 
    /**
     * The exception is caught and printed, and every instance hashes to 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
         
        catch (Exception e) {
            e.printStackTrace();
        }
         
        return 0;
    }
 
    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @SuppressWarnings("finally")
    public Object clone() {
        Object o = null;
         
        try {
            o = super.clone();
        }
         
        catch (CloneNotSupportedException e) {
            assert false;
            //该错误不可能发生，不进行处理
        }
         
        finally {
            return o;
        }
    }

    /**
     * tId and sEmoticonId are written only when non-null, while lPid is always written. A default
     * instance therefore emits tags 1 and 2 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        if (null != this.sEmoticonId) {
            _os.write(this.sEmoticonId, 2);
        }
    }
 
    /**
     * All tags are optional. For lPid, the current value is the fallback when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cachedUserId) {
            cachedUserId = new UserId();
        }
        setTId(((UserId) _is.read(cachedUserId, 0, false)));
         
        setLPid(_is.read(lPid, 1, false));
         
        setSEmoticonId(_is.readString(2, false));
    }
 
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(sEmoticonId, "sEmoticonId");
    }
}
