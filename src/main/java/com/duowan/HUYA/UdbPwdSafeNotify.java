/*
 * JCE struct UdbPwdSafeNotify: iRetCode under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Carries one int, iRetCode, under tag 0. writeTo and readFrom move it across the JCE stream,
 * equals and hashCode use it alone, and display prints it with its name while displaySimple prints
 * just the value.
 */
public final class UdbPwdSafeNotify extends JceStruct implements Cloneable {
    public int iRetCode = 0;

    public UdbPwdSafeNotify() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UdbPwdSafeNotify t = (UdbPwdSafeNotify) o;
        return JceUtil.equals(iRetCode, t.iRetCode);
    }

    public int hashCode() {
        // With a single field, the result is 31 plus JceUtil's hash of iRetCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRetCode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(iRetCode, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current iRetCode is passed as the fallback and the tag is optional, so a stream that
        // lacks tag 0 keeps the prior value.
        iRetCode = is.read(iRetCode, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iRetCode, "iRetCode");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iRetCode, false);
    }
}
