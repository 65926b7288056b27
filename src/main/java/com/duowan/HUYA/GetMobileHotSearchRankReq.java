/*
 * Holds a hot search rank request, made of a user identity and a rank type code, as Jce tags 0 and
 * 1. It is not Parcelable, so it travels only through writeTo and readFrom, which must keep the
 * same tags and types. equals and hashCode both cover the two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMobileHotSearchRankReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public int iRankType = 0;

    public GetMobileHotSearchRankReq() {
        setTId(this.tId);
        setIRankType(this.iRankType);
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public void setIRankType(int value) {
        this.iRankType = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileHotSearchRankReq getMobileHotSearchRankReq = (GetMobileHotSearchRankReq) o;
        return JceUtil.equals(this.tId, getMobileHotSearchRankReq.tId) && JceUtil.equals(this.iRankType, getMobileHotSearchRankReq.iRankType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iRankType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is written only when it is set; iRankType is always written, even when it is 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iRankType, 1);
    }

    /**
     * A shared prototype, built on the first decode, that tells the stream tag 0 holds a UserId.
     */
    static UserId defautlit;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defautlit == null) {
            defautlit = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(defautlit, 0, false);
        setTId(this.tId);
        // Passing the current iRankType means a missing tag 1 keeps it, which is 0 on a new
        // instance.
        this.iRankType = jceInputStream.read(this.iRankType, 1, false);
        setIRankType(this.iRankType);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iRankType, "iRankType");
    }
}
