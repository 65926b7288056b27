/*
 * JCE struct GetUserCardPackageAvailableCardListResp: vUserCardItemLists under tag 0.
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
 * Response holding one optional list of ItemCardInfo structs under tag 0; readFrom decodes it
 * using a shared prototype list.
 */
public final class GetUserCardPackageAvailableCardListResp extends JceStruct implements Cloneable {
    public ArrayList<ItemCardInfo> vUserCardItemLists = null;
    /**
     * Prototype list shared by all instances, created on the first readFrom and reused on every
     * read after that.
     */
    static ArrayList<ItemCardInfo> cache_vUserCardItemLists;

    public GetUserCardPackageAvailableCardListResp() {
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list affect this object
     * and its equals result.
     */
    public ArrayList<ItemCardInfo> getVUserCardItemLists() {
        return vUserCardItemLists;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCardPackageAvailableCardListResp t = (GetUserCardPackageAvailableCardListResp) o;
        // Equality rests only on the list, compared through JceUtil.
        return JceUtil.equals(vUserCardItemLists, t.vUserCardItemLists);
    }

    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 + h(vUserCardItemLists).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vUserCardItemLists)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null list omits tag 0 entirely, while an empty list is still written.
        if (vUserCardItemLists != null) {
            os.write(vUserCardItemLists, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_vUserCardItemLists == null) {
            // Built once and shared; the lack of a null check elsewhere means readFrom must run
            // this block before the read.
            cache_vUserCardItemLists = new ArrayList<ItemCardInfo>();
            // One default ItemCardInfo lets the reader take the list's element struct type.
            cache_vUserCardItemLists.add(new ItemCardInfo());
        }
        // Tag 0 is read as not required; the cast of the generic result is unchecked.
        vUserCardItemLists = (ArrayList<ItemCardInfo>) is.read(cache_vUserCardItemLists, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vUserCardItemLists, "vUserCardItemLists");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(vUserCardItemLists, false);
    }
}
