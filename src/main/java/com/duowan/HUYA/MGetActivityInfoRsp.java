/*
 * JCE struct MGetActivityInfoRsp: vActivitys under tag 0.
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
 * Holds one list of MActivityConfig under JCE tag 0, replaceable through setVActivitys. writeTo
 * emits the list only if it is non-null, and readFrom replaces it, using a static one-element list
 * shared across instances as the element template.
 */
public final class MGetActivityInfoRsp extends JceStruct implements Cloneable {
    public ArrayList<MActivityConfig> vActivitys = null;
    /**
     * Created on the first readFrom with one default MActivityConfig, which only signals the
     * element type to the stream.
     */
    static ArrayList<MActivityConfig> cache_vActivitys;

    public MGetActivityInfoRsp() {
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this response and
     * in what writeTo emits.
     */
    public void setVActivitys(ArrayList<MActivityConfig> vActivitys) {
        this.vActivitys = vActivitys;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MGetActivityInfoRsp t = (MGetActivityInfoRsp) o;
        return JceUtil.equals(vActivitys, t.vActivitys);
    }

    public int hashCode() {
        // A one-element Arrays.hashCode gives 31 + h, where h is the JceUtil hash of the list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vActivitys)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable since the class is Cloneable; the shallow copy shares vActivitys with
            // the original.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        if (vActivitys != null) {
            os.write(vActivitys, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_vActivitys == null) {
            cache_vActivitys = new ArrayList<MActivityConfig>();
            cache_vActivitys.add(new MActivityConfig());
        }
        vActivitys = (ArrayList<MActivityConfig>) is.read(cache_vActivitys, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vActivitys, "vActivitys");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(vActivitys, false);
    }
}
