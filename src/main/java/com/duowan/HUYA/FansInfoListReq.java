/*
 * Holds a request made of an id and an int limit, written as JCE tags 0 and 1. Both fields are
 * primitives, so writeTo always emits both tags. readFrom reads them back as optional and keeps
 * the current values when a tag is absent. equals, hashCode and display cover the same two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansInfoListReq
        extends JceStruct
        implements Cloneable {
    public long lPid = 0L;
    public int iLimit = 0;

    public FansInfoListReq() {
        setLPid(this.lPid);
        setILimit(this.iLimit);
    }

    public void setLPid(long paramLong) {
        this.lPid = paramLong;
    }

    public void setILimit(int paramInt) {
        this.iLimit = paramInt;
    }

    /**
     * Compares the fields in tag order; a null argument or an object of a different class is
     * unequal.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        FansInfoListReq localFansInfoListReq = (FansInfoListReq) paramObject;
        if (!JceUtil.equals(this.lPid, localFansInfoListReq.lPid)) {
            return false;
        }
        if (!JceUtil.equals(this.iLimit, localFansInfoListReq.iLimit)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iLimit)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    /**
     * No null checks are needed here, because both fields are primitives and are always written.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPid, 0);
        paramJceOutputStream.write(this.iLimit, 1);
    }

    /**
     * Passing this.lPid and this.iLimit as fallbacks means a missing tag keeps 0 on a freshly
     * built object.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setLPid(paramJceInputStream.read(this.lPid, 0, false));
        setILimit(paramJceInputStream.read(this.iLimit, 1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.iLimit, "iLimit");
    }
}
