/*
 * JCE struct WSUNVerifyRsp: sMsg under tag 0.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response struct carrying one message string under JCE tag 0.
 */
public final class WSUNVerifyRsp extends JceStruct implements Cloneable {
    /**
     * Empty by default; after readFrom it holds whatever readString returned for tag 0, which does
     * not depend on the old value.
     */
    public String sMsg = "";

    public WSUNVerifyRsp() {
    }

    /**
     * Accessor for callers reading the result; the public field can also be read directly.
     */
    public String getSMsg() {
        return sMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSUNVerifyRsp t = (WSUNVerifyRsp) o;
        return JceUtil.equals(sMsg, t.sMsg);
    }

    public int hashCode() {
        // Equals 31 + JceUtil.hashCode(sMsg) for this one field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMsg)});
    }

    public Object clone() {
        try {
            // A shallow copy is enough, as a String is immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null message writes no tag; an empty one is still written.
        if (sMsg != null) {
            os.write(sMsg, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        sMsg = is.readString(0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sMsg, "sMsg");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sMsg, false);
    }
}
