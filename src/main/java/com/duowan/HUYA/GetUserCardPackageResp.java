/*
 * JCE struct GetUserCardPackageResp: vItemCountInfos under tag 0.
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
 * Response carrying one optional list of CardItemCountInfo structs under tag 0, decoded with a
 * shared prototype list.
 */
public final class GetUserCardPackageResp extends JceStruct implements Cloneable {
    public ArrayList<CardItemCountInfo> vItemCountInfos = null;
    /**
     * Prototype list shared across instances, built on the first readFrom and reused afterwards.
     */
    static ArrayList<CardItemCountInfo> cache_vItemCountInfos;

    public GetUserCardPackageResp() {
    }

    /**
     * Hands back the field itself, so edits to the returned list change this response.
     */
    public ArrayList<CardItemCountInfo> getItemCountInfos() {
        return vItemCountInfos;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCardPackageResp t = (GetUserCardPackageResp) o;
        return JceUtil.equals(vItemCountInfos, t.vItemCountInfos);
    }

    public int hashCode() {
        // A single field hashes as 31 + h(vItemCountInfos), matching equals, which compares only
        // that list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vItemCountInfos)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Tag 0 is written only for a non-null list; an empty list is still written.
        if (vItemCountInfos != null) {
            os.write(vItemCountInfos, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_vItemCountInfos == null) {
            cache_vItemCountInfos = new ArrayList<CardItemCountInfo>();
            // The single default element lets the reader take the list's element struct type.
            cache_vItemCountInfos.add(new CardItemCountInfo());
        }
        // Reads tag 0 as not required; the cast from the generic read is unchecked.
        vItemCountInfos = (ArrayList<CardItemCountInfo>) is.read(cache_vItemCountInfos, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vItemCountInfos, "vItemCountInfos");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(vItemCountInfos, false);
    }
}
