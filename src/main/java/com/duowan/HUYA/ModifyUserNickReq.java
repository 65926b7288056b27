/*
 * JCE struct ModifyUserNickReq: tId under tag 0, sNickName under tag 1, sCode under tag 2, iInitNick under tag 3.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Holds a UserId, two strings and an int as tags 0 to 3, filled through the setters and written by
 * writeTo in tag order; readFrom, display and displaySimple follow the same order.
 */
public final class ModifyUserNickReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public String sNickName = "";
    public String sCode = "";
    public int iInitNick = 0;
    /**
     * Shared static template for decoding tag 0, created once on the first readFrom of any
     * instance.
     */
    static UserId cache_tId;

    public ModifyUserNickReq() {
    }

    public void setCode(String sCode) {
        this.sCode = sCode;
    }

    public void setInitNick(int iInitNick) {
        this.iInitNick = iInitNick;
    }

    public void setNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    /**
     * Setting null here makes writeTo omit tag 0.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModifyUserNickReq t = (ModifyUserNickReq) o;
        // Two requests are equal only when all four fields match, iInitNick included.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sNickName, t.sNickName)
            && JceUtil.equals(sCode, t.sCode)
            && JceUtil.equals(iInitNick, t.iInitNick);
    }

    public int hashCode() {
        // The four hashes a, b, c, d fold as (((31+a)*31+b)*31+c)*31+d, in the same field order
        // equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sNickName), JceUtil.hashCode(sCode), JceUtil.hashCode(iInitNick)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        // The strings start empty, but a null passed to setNickName or setCode is skipped here
        // instead of being written.
        if (sNickName != null) {
            os.write(sNickName, 1);
        }
        if (sCode != null) {
            os.write(sCode, 2);
        }
        // iInitNick has no guard and is written under tag 3 even when it is zero.
        os.write(iInitNick, 3);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        // Unlike the int fields, readString takes no default, so the prior nickname is not offered
        // as a fallback.
        sNickName = is.readString(1, false);
        sCode = is.readString(2, false);
        iInitNick = is.read(iInitNick, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sNickName, "sNickName");
        ds.display(sCode, "sCode");
        ds.display(iInitNick, "iInitNick");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(sNickName, true);
        ds.displaySimple(sCode, true);
        // Only the last field passes false, so no separator trails iInitNick.
        ds.displaySimple(iInitNick, false);
    }
}
