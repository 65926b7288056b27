/*
 * JCE struct LiveUserbase: eSource under tag 0, eType under tag 1, tUAEx under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Groups two integer codes and a nested LiveAppUAEx struct under JCE tags 0, 1 and 2, set through
 * three setters. writeTo always writes both integers and writes the nested struct only if present;
 * readFrom reads them back in tag order, building the nested struct from a static prototype shared
 * across instances.
 */
public final class LiveUserbase extends JceStruct implements Cloneable {
    public int eSource = 0;
    public int eType = 0;
    public LiveAppUAEx tUAEx = null;
    /**
     * Prototype for tag 2, created lazily on the first readFrom and reused by every later read in
     * any instance.
     */
    static LiveAppUAEx cache_tUAEx;

    public LiveUserbase() {
    }

    public void setAppUAEx(LiveAppUAEx tUAEx) {
        this.tUAEx = tUAEx;
    }

    public void setClientType(int eType) {
        this.eType = eType;
    }

    public void setSourceType(int eSource) {
        this.eSource = eSource;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveUserbase t = (LiveUserbase) o;
        return JceUtil.equals(eSource, t.eSource)
            && JceUtil.equals(eType, t.eType)
            && JceUtil.equals(tUAEx, t.tUAEx);
    }

    public int hashCode() {
        // Combines the three field hashes a, b and c as ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(eSource), JceUtil.hashCode(eType), JceUtil.hashCode(tUAEx)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable since the class is Cloneable; the copy is shallow and shares tUAEx with
            // the original.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(eSource, 0);
        // Both ints are written unconditionally, so a default of 0 still appears in the output
        // under its tag.
        os.write(eType, 1);
        if (tUAEx != null) {
            os.write(tUAEx, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // Each int read passes its current value as the fallback, so a missing tag leaves that
        // field as it was.
        eSource = is.read(eSource, 0, false);
        eType = is.read(eType, 1, false);
        if (cache_tUAEx == null) {
            cache_tUAEx = new LiveAppUAEx();
        }
        tUAEx = (LiveAppUAEx) is.read(cache_tUAEx, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(eSource, "eSource");
        ds.display(eType, "eType");
        ds.display(tUAEx, "tUAEx");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(eSource, true);
        ds.displaySimple(eType, true);
        ds.displaySimple(tUAEx, false);
    }
}
