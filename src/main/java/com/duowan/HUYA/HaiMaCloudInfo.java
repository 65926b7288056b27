/*
 * JCE struct HaiMaCloudInfo: iUsePAAS under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One int field under tag 0, carried through equality, hashing, encoding and display.
 */
public final class HaiMaCloudInfo extends JceStruct implements Cloneable {
    public int iUsePAAS = 0;

    public HaiMaCloudInfo() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HaiMaCloudInfo t = (HaiMaCloudInfo) o;
        // Equal only when both iUsePAAS values match under JceUtil.equals.
        return JceUtil.equals(iUsePAAS, t.iUsePAAS);
    }

    public int hashCode() {
        // A single-element Arrays.hashCode, so the result is 31 + h, where h is JceUtil's hash of
        // iUsePAAS.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iUsePAAS)});
    }

    /**
     * The only field is a primitive, so the shallow copy shares nothing with the original. The
     * catch is unreachable while Cloneable is implemented.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Written even when it is 0; an int has no null case to skip.
        os.write(iUsePAAS, 0);
    }

    public void readFrom(JceInputStream is) {
        // Falls back to the value already in the field when tag 0 is absent.
        iUsePAAS = is.read(iUsePAAS, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iUsePAAS, "iUsePAAS");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iUsePAAS, false);
    }
}
