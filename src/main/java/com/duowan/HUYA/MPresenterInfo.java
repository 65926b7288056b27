/*
 * JCE struct MPresenterInfo: tPresenterInfo under tag 0, iState under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class MPresenterInfo extends JceStruct implements Cloneable {
    /**
     * Null by default; writeTo then leaves tag 0 out entirely instead of writing an empty struct.
     */
    public SSPresenterInfo tPresenterInfo = null;
    public int iState = 0;
    /**
     * Static template shared by all instances, created on the first readFrom and handed to the
     * stream so tag 0 decodes as an SSPresenterInfo.
     */
    static SSPresenterInfo cache_tPresenterInfo;

    public MPresenterInfo() {
    }

    public SSPresenterInfo getPresenterInfo() {
        return tPresenterInfo;
    }

    public int getState() {
        return iState;
    }

    public void setState(int iState) {
        this.iState = iState;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MPresenterInfo t = (MPresenterInfo) o;
        return JceUtil.equals(tPresenterInfo, t.tPresenterInfo)
            && JceUtil.equals(iState, t.iState);
    }

    public int hashCode() {
        // The two field hashes a and b combine as 31*(31+a)+b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tPresenterInfo), JceUtil.hashCode(iState)});
    }

    public Object clone() {
        try {
            // The copy is shallow: the clone refers to the same tPresenterInfo object, so changes
            // made to that object through one copy show in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null tPresenterInfo is skipped, while iState under tag 1 is written every time.
        if (tPresenterInfo != null) {
            os.write(tPresenterInfo, 0);
        }
        os.write(iState, 1);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tPresenterInfo == null) {
            cache_tPresenterInfo = new SSPresenterInfo();
        }
        // Tag 0 is optional; the cast narrows the stream's general struct result back to
        // SSPresenterInfo.
        tPresenterInfo = (SSPresenterInfo) is.read(cache_tPresenterInfo, 0, false);
        iState = is.read(iState, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tPresenterInfo, "tPresenterInfo");
        ds.display(iState, "iState");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tPresenterInfo, true);
        // false marks iState as the last field so no separator is appended after it.
        ds.displaySimple(iState, false);
    }
}
