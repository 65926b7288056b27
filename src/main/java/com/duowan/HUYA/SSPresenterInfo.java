/*
 * JCE struct SSPresenterInfo: bLive under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Wraps a single boolean at tag 0; equals, hashCode and both display methods depend on it alone.
 */
public final class SSPresenterInfo extends JceStruct implements Cloneable {
    public boolean bLive = false;

    public SSPresenterInfo() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SSPresenterInfo t = (SSPresenterInfo) o;
        // Two instances are equal exactly when their bLive flags match.
        return JceUtil.equals(bLive, t.bLive);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 * 1 + h, where h is the hash of bLive.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(bLive)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // bLive is a primitive, so unlike object fields it needs no null check and tag 0 is always
        // written.
        os.write(bLive, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current bLive value goes into the read together with tag 0, and false makes the tag
        // optional.
        bLive = is.read(bLive, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(bLive, "bLive");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // false because bLive is both the first and the last field shown.
        ds.displaySimple(bLive, false);
    }
}
