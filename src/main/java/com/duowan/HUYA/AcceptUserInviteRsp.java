/*
 * JCE struct AcceptUserInviteRsp: iState under tag 0, iRes under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Equals, hashCode and both display methods cover the same two fields that writeTo and readFrom
 * encode.
 */
public final class AcceptUserInviteRsp extends JceStruct implements Cloneable {
    public int iState = 0;
    /**
     * May be null; writeTo then omits tag 1 entirely.
     */
    public ErrorMessage iRes = null;
    /**
     * Shared prototype passed to is.read so it knows to decode tag 1 as an ErrorMessage; created
     * once on the first read.
     */
    static ErrorMessage cache_iRes;

    public AcceptUserInviteRsp() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AcceptUserInviteRsp t = (AcceptUserInviteRsp) o;
        return JceUtil.equals(iState, t.iState)
            && JceUtil.equals(iRes, t.iRes);
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b, so field hashes 3 and 0 give
        // 31*34+0 = 1054.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iState), JceUtil.hashCode(iRes)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally, including when 0.
        os.write(iState, 0);
        if (iRes != null) {
            os.write(iRes, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Passing the current iState with false makes tag 0 optional rather than a decoding
        // failure.
        iState = is.read(iState, 0, false);
        if (cache_iRes == null) {
            cache_iRes = new ErrorMessage();
        }
        iRes = (ErrorMessage) is.read(cache_iRes, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iState, "iState");
        ds.display(iRes, "iRes");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Earlier fields pass true and the last passes false; keep that pattern when adding
        // fields.
        ds.displaySimple(iState, true);
        ds.displaySimple(iRes, false);
    }
}
