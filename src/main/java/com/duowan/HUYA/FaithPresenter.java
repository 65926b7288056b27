/*
 * Pairs a numeric id with a logo string and serializes them as JCE tags 0 and 1. writeTo always
 * writes lPid but skips sLogo when it is null. readFrom reads both tags back as optional through
 * the setters. equals, hashCode and display cover the same two fields in the same order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FaithPresenter
        extends JceStruct
        implements Cloneable {
    public long lPid = 0L;
    public String sLogo = "";

    public FaithPresenter() {
        setLPid(this.lPid);
        setSLogo(this.sLogo);
    }

    public void setLPid(long paramLong) {
        this.lPid = paramLong;
    }

    public void setSLogo(String paramString) {
        this.sLogo = paramString;
    }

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
        FaithPresenter localFaithPresenter = (FaithPresenter) paramObject;
        if (!JceUtil.equals(this.lPid, localFaithPresenter.lPid)) {
            return false;
        }
        if (!JceUtil.equals(this.sLogo, localFaithPresenter.sLogo)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes lPid and then sLogo, the same order in which equals compares them, so equal objects
     * share a hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sLogo)});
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
     * lPid is a primitive and is always written; sLogo is left off the stream when it is null.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPid, 0);
        if (this.sLogo != null) {
            paramJceOutputStream.write(this.sLogo, 1);
        }
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The current lPid is passed as the fallback, so a missing tag 0 leaves the field
        // unchanged. The false flag marks both tags as optional.
        setLPid(paramJceInputStream.read(this.lPid, 0, false));
        setSLogo(paramJceInputStream.readString(1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.sLogo, "sLogo");
    }
}
