/*
 * Wraps an optional list of group id strings for JCE encoding under tag 0. A null list is skipped
 * on write, and a missing tag 0 is accepted on read, so null round-trips as null. Equality and
 * hashing depend only on that list, compared and hashed through JceUtil.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2PAck extends JceStruct implements Cloneable {
    /**
     * Stays null until set or decoded; null keeps tag 0 out of the encoded output.
     */
    public ArrayList<String> vGroupId = null;

    /**
     * One template list for all instances, built on the first decode.
     */
    public static ArrayList<String> cache_vGroupId;

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public WSExitP2PAck() {
        this.setVGroupId((ArrayList)null);
    }

    public Object clone() {
        Object copy = null;

        try {
            // The copy shares the original's list because Object.clone is shallow; a refused clone
            // yields null.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vGroupId, "vGroupId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (WSExitP2PAck.class != other.getClass()) {
            // Exact class comparison, so subclasses never compare equal.
            return false;
        } else {
            WSExitP2PAck that = (WSExitP2PAck)other;
            return JceUtil.equals(this.vGroupId, that.vGroupId);
        }
    }

    public int hashCode() {
        // Hashing a one-element array gives 31 + h, where h is JceUtil's hash of the list, which
        // keeps it consistent with equals.
        int[] hashes = new int[]{JceUtil.hashCode(this.vGroupId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // template element tells the stream which list type to read
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList();
            cache_vGroupId.add("");
        }

        this.setVGroupId((ArrayList)stream.read((Object)cache_vGroupId, 0, false));
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.vGroupId) {
            stream.write(this.vGroupId, 0);
        }

    }

}
