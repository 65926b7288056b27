/*
 * JCE struct LiveProxyValue: eProxyType under tag 0, vIps under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pairs an integer type code with a list of address strings as JCE tags 0 and 1, read through two
 * getters. writeTo always emits the integer and emits the list only when it is non-null; readFrom
 * restores both, relying on a static one-element string list shared by all instances as the
 * element template for tag 1.
 */
public final class LiveProxyValue extends JceStruct implements Cloneable {
    public int eProxyType = 0;
    public ArrayList<String> vIps = null;
    /**
     * Created on the first readFrom holding one empty string, which only tells the stream the
     * element type of tag 1.
     */
    static ArrayList<String> cache_vIps;

    public LiveProxyValue() {
    }

    public ArrayList<String> getIps() {
        return vIps;
    }

    public int getProxyType() {
        return eProxyType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveProxyValue t = (LiveProxyValue) o;
        return JceUtil.equals(eProxyType, t.eProxyType)
            && JceUtil.equals(vIps, t.vIps);
    }

    public int hashCode() {
        // The result is (31 + a) * 31 + b, where a and b are the JceUtil hashes of the type code
        // and the list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(eProxyType), JceUtil.hashCode(vIps)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // An int has no null state, so tag 0 is written every time, even when it holds 0.
        os.write(eProxyType, 0);
        if (vIps != null) {
            os.write(vIps, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Passing the current value as the fallback leaves eProxyType unchanged when tag 0 is
        // missing from the input.
        eProxyType = is.read(eProxyType, 0, false);
        if (cache_vIps == null) {
            cache_vIps = new ArrayList<String>();
            cache_vIps.add("");
        }
        vIps = (ArrayList<String>) is.read(cache_vIps, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(eProxyType, "eProxyType");
        ds.display(vIps, "vIps");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(eProxyType, true);
        ds.displaySimple(vIps, false);
    }
}
