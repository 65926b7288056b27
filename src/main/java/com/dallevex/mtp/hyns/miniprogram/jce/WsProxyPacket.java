/*
 * JCE struct WsProxyPacket: iCommand under tag 0, vData under tag 1.
 */
package com.dallevex.mtp.hyns.miniprogram.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class WsProxyPacket extends JceStruct implements Cloneable {
    public int iCommand = 0;
    public byte[] vData = null;
    /**
     * A shared one-byte prototype handed to the JCE reader so that it reads tag 1 as a byte array;
     * created on the first readFrom.
     */
    static byte[] cache_vData;

    public WsProxyPacket() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WsProxyPacket t = (WsProxyPacket) o;
        // Equal when both command and data match; hashCode combines the same two fields, so the
        // two methods stay consistent.
        return JceUtil.equals(iCommand, t.iCommand)
            && JceUtil.equals(vData, t.vData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCommand), JceUtil.hashCode(vData)});
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same vData array.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // iCommand is always written; vData is written only when non-null, so an absent tag 1
        // reads back as missing.
        os.write(iCommand, 0);
        if (vData != null) {
            os.write(vData, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Both tags are read as optional, and a missing iCommand keeps its current value as the
        // default.
        iCommand = is.read(iCommand, 0, false);
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        vData = is.read(cache_vData, 1, false);
    }

    /**
     * Writes each field with its name into the builder at the given indent level, for logging.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iCommand, "iCommand");
        ds.display(vData, "vData");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iCommand, true);
        ds.displaySimple(vData, false);
    }
}
