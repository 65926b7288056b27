/*
 * Carries a UserId and a long lPid as a JCE request struct, with writeTo and readFrom using tag 0
 * for tId and tag 1 for lPid. It has no Parcel support, and its hashCode does not hash any field.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EnterPayLiveRoomReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    public EnterPayLiveRoomReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EnterPayLiveRoomReq enterPayLiveRoomReq = (EnterPayLiveRoomReq) obj;
        if (JceUtil.equals(this.tId, enterPayLiveRoomReq.tId) && JceUtil.equals(this.lPid, enterPayLiveRoomReq.lPid)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 after creating, catching and printing an exception, so every instance
     * shares one hash value; this still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null tId is skipped entirely, while lPid is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static cache_tId is built once on the first decode and then shared by every
        // instance; it is passed to the stream as the template for the nested UserId at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }
}
