/*
 * Request struct pairing a UserId under tag 0 with the long lPid under tag 1; a caller fills both
 * through the setters, writeTo encodes them, and readFrom decodes the same two tags.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取礼物面板礼物盒子的信息
 */
public final class GiftInventGetPanelInfoReq extends JceStruct implements Cloneable {
    /**
     * Lazily built UserId template shared by all instances, used only to tell the stream what type
     * tag 0 holds.
     */
    static UserId cache_tId;

    public UserId tId = null;
    public long lPid = 0;

    public GiftInventGetPanelInfoReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        GiftInventGetPanelInfoReq myObj = (GiftInventGetPanelInfoReq) myClass;
        // Instances are equal only when both are exactly this class and tId and lPid match through
        // JceUtil.equals.
        return JceUtil.equals(this.tId, myObj.tId) && JceUtil.equals(this.lPid, myObj.lPid);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is not written, so a reader sees tag 0 absent; lPid is always written, so 0
        // goes out as a real value.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Passing the current lPid as the default keeps it when tag 1 is absent; the false flag
        // lets decoding go on without that tag.
        setLPid(_is.read(this.lPid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }
}
