/*
 * JCE struct WSVerifyHuyaTokenRsp: iValidate under tag 0.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Token verification response: one int under JCE tag 0.
 */
public final class WSVerifyHuyaTokenRsp extends JceStruct implements Cloneable {
    /**
     * 0 on a fresh struct, and kept at 0 when the response lacks tag 0, because readFrom passes
     * the current value as the default.
     */
    public int iValidate = 0;

    public WSVerifyHuyaTokenRsp() {
    }

    /**
     * Returns the raw code; this class gives no meaning to its values.
     */
    public int getIValidate() {
        return iValidate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSVerifyHuyaTokenRsp t = (WSVerifyHuyaTokenRsp) o;
        return JceUtil.equals(iValidate, t.iValidate);
    }

    public int hashCode() {
        // Equals 31 + JceUtil.hashCode(iValidate) for this one field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iValidate)});
    }

    public Object clone() {
        try {
            // A shallow copy duplicates the int fully.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Always written, since an int cannot be null.
        os.write(iValidate, 0);
    }

    public void readFrom(JceInputStream is) {
        iValidate = is.read(iValidate, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iValidate, "iValidate");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iValidate, false);
    }
}
