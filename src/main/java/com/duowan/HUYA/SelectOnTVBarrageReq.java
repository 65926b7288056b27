/*
 * Carries a SelectOnTVBarrageReq message made of a UserId, lOnTVId, lTid, lSid and an OnTVBarrage,
 * encoded as JCE tags 0 to 4. writeTo and readFrom use the same tag numbers and order. readFrom
 * decodes the two nested structs using lazily created static templates that every instance shares.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SelectOnTVBarrageReq extends JceStruct implements Cloneable {
    //用户id
    public UserId tUserId;
    public long lOnTVId;//操作的上墙弹幕id
    public long lTid;
    public long lSid;
    //用户点击的弹幕数据
    public OnTVBarrage tBarrage;

    public SelectOnTVBarrageReq() {
        this.tUserId = null;
        this.lOnTVId = 0L;
        this.lTid = 0L;
        this.lSid = 0L;
        this.tBarrage = null;
    }

    /**
     * These templates tell readFrom which struct types tags 0 and 4 hold. Each is created once on
     * first decode and then reused.
     */
    static UserId defaultUserId;
    static OnTVBarrage defaultBarrage;

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLOnTVId(long lOnTVId) {
        this.lOnTVId = lOnTVId;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setTBarrage(OnTVBarrage tBarrage) {
        this.tBarrage = tBarrage;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectOnTVBarrageReq that = (SelectOnTVBarrageReq) o;

        if (!JceUtil.equals(this.tUserId, that.tUserId)) return false;
        if (!JceUtil.equals(this.lOnTVId, that.lOnTVId)) return false;
        if (!JceUtil.equals(this.lTid, that.lTid)) return false;
        if (!JceUtil.equals(this.lSid, that.lSid)) return false;
        return JceUtil.equals(this.tBarrage, that.tBarrage);
    }

    /**
     * Always prints a stack trace and returns 0, so every instance has the same hash. This still
     * agrees with equals, since equal objects get equal hashes.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: tUserId and tBarrage stay shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // / never happen
        }
        return o;
    }

    /**
     * The long fields are always written, while tags 0 and 4 are written only when their struct is
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lOnTVId, 1);
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
        if (null != this.tBarrage) {
            _os.write(this.tBarrage, 4);
        }
    }

    /**
     * Every tag is read as optional, so a stream without tag 4 leaves tBarrage at whatever the
     * decoder returns for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        if (null == defaultUserId) {
            defaultUserId = new UserId();
        }
        this.setTUserId((UserId) _is.read(defaultUserId, 0, false));
        this.setLOnTVId(_is.read(this.lOnTVId, 1, false));
        this.setLTid(_is.read(this.lTid, 2, false));
        this.setLSid(_is.read(this.lSid, 3, false));
        if (null == defaultBarrage) {
            defaultBarrage = new OnTVBarrage();
        }
        this.setTBarrage((OnTVBarrage) _is.read(defaultBarrage, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lOnTVId, "lOnTVId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.tBarrage, "tBarrage");
    }

}
