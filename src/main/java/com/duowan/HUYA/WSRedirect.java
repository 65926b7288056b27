/*
 * JCE struct WSRedirect: vRemoveIps under tag 0.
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
 * Carries a list of strings under JCE tag 0. writeTo emits it when it is non-null, and readFrom
 * decodes it through a shared one-element prototype list. getRemoveIps hands back the live list.
 * equals and hashCode compare only that list.
 */
public final class WSRedirect extends JceStruct implements Cloneable {
    public ArrayList<String> vRemoveIps = null;
    static ArrayList<String> cache_vRemoveIps;

    public WSRedirect() {
    }

    /**
     * Returns the field itself, not a copy, so callers who change the list change this struct.
     */
    public ArrayList<String> getRemoveIps() {
        return vRemoveIps;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSRedirect t = (WSRedirect) o;
        return JceUtil.equals(vRemoveIps, t.vRemoveIps);
    }

    public int hashCode() {
        // A one-element hash: 31 plus the list's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vRemoveIps)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        if (vRemoveIps != null) {
            os.write(vRemoveIps, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_vRemoveIps == null) {
            cache_vRemoveIps = new ArrayList<String>();
            // This empty-string entry gives the stream the element type, strings, that it uses
            // when decoding tag 0.
            cache_vRemoveIps.add("");
        }
        vRemoveIps = (ArrayList<String>) is.read(cache_vRemoveIps, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vRemoveIps, "vRemoveIps");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(vRemoveIps, false);
    }
}
