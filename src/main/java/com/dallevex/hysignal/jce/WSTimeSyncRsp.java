/*
 * JCE struct WSTimeSyncRsp: lServerTime under tag 0.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response struct of a time sync: the server's time as a long under JCE tag 0.
 */
public final class WSTimeSyncRsp extends JceStruct implements Cloneable {
    public long lServerTime = 0;

    public WSTimeSyncRsp() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSTimeSyncRsp t = (WSTimeSyncRsp) o;
        return JceUtil.equals(lServerTime, t.lServerTime);
    }

    public int hashCode() {
        // Equals 31 + JceUtil.hashCode(lServerTime) for this single field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lServerTime)});
    }

    public Object clone() {
        try {
            // A shallow copy is enough for a single long.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A primitive, so tag 0 is always written, even when it is 0.
        os.write(lServerTime, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current value is the default a non-required read returns, so a message without tag 0
        // leaves lServerTime as it was, 0 on a fresh struct.
        lServerTime = is.read(lServerTime, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lServerTime, "lServerTime");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(lServerTime, false);
    }
}
