/*
 * JCE struct WSVerifyHuyaTokenReq: tId under tag 0, sAppSrc under tag 1, iVerifyType under tag 2.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Token verification request: UserId under tag 0, app source string under tag 1 and verify type
 * int under tag 2.
 */
public final class WSVerifyHuyaTokenReq extends JceStruct implements Cloneable {
    /**
     * Null until setUserId, so writeTo may omit tag 0 entirely.
     */
    public UserId tId = null;
    public String sAppSrc = "";
    public int iVerifyType = 0;
    /**
     * Shared prototype for reading the nested UserId; created on the first readFrom.
     */
    static UserId cache_tId;

    public WSVerifyHuyaTokenReq() {
    }

    public void setAppSrc(String sAppSrc) {
        this.sAppSrc = sAppSrc;
    }

    public void setUserId(UserId tId) {
        this.tId = tId;
    }

    public void setVerifyType(int iVerifyType) {
        this.iVerifyType = iVerifyType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSVerifyHuyaTokenReq t = (WSVerifyHuyaTokenReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sAppSrc, t.sAppSrc)
            && JceUtil.equals(iVerifyType, t.iVerifyType);
    }

    public int hashCode() {
        // Combines the three field hashes in order as ((31 + a) * 31 + b) * 31 + c, with a, b, c
        // the JceUtil hashes of tId, sAppSrc and iVerifyType.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppSrc), JceUtil.hashCode(iVerifyType)});
    }

    public Object clone() {
        // Shallow: the clone shares the original's UserId object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tags 0 and 1 are skipped when null; tag 2, a primitive, is always written.
     */
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sAppSrc != null) {
            os.write(sAppSrc, 1);
        }
        os.write(iVerifyType, 2);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast requires tag 0 to hold a UserId struct.
        tId = (UserId) is.read(cache_tId, 0, false);
        sAppSrc = is.readString(1, false);
        // Keeps the current iVerifyType when tag 2 is absent, as it is passed as the default.
        iVerifyType = is.read(iVerifyType, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sAppSrc, "sAppSrc");
        ds.display(iVerifyType, "iVerifyType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(sAppSrc, true);
        ds.displaySimple(iVerifyType, false);
    }
}
