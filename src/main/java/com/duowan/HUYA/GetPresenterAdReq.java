/*
 * Holds a request of two fields, a UserId and a long lPid, and converts it to and from the Jce
 * tagged binary form: writeTo emits tag 0 and then tag 1, and readFrom reads the same tags in the
 * same order. It is a JceStruct but not Parcelable, so unlike the other classes here it has no
 * Parcel path. display renders both fields as labelled text.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterAdReq extends JceStruct implements Cloneable {
    // Template instance that tells JceInputStream which type to decode
    static UserId tIdCache;
    public UserId tId = null;
    public long lPid = 0;

    /**
     * Each setter receives the field's own initializer value, so a fresh object holds tId null and
     * lPid 0.
     */
    public GetPresenterAdReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetPresenterAdReq getPresenterAdReq = (GetPresenterAdReq)object;
        if (JceUtil.equals(this.tId, getPresenterAdReq.tId) && JceUtil.equals(this.lPid, getPresenterAdReq.lPid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Throws and at once catches its own exception, prints the stack trace and returns 0, so
        // every instance hashes to 0 whatever its fields hold.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the stream entirely, while lPid, a primitive, is always
        // written at tag 1.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once, on the first read, and then shared by every instance
        // through the static field.
        if (tIdCache == null) {
            tIdCache = new UserId();
        }
        this.setTId((UserId)jceInputStream.read(tIdCache, 0, false));
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }
}
