/*
 * JCE struct MCard: vMomentCard under tag 0.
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
 * Wraps one list of MomentInfo under JCE tag 0. writeTo emits it only when non-null, and readFrom
 * replaces it, using a static one-element list shared by all instances as the template that tells
 * the stream to build MomentInfo entries.
 */
public final class MCard extends JceStruct implements Cloneable {
    public ArrayList<MomentInfo> vMomentCard = null;
    /**
     * Lazily built on the first readFrom; its single default MomentInfo serves only as a sample of
     * the element type.
     */
    static ArrayList<MomentInfo> cache_vMomentCard;

    public MCard() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MCard t = (MCard) o;
        return JceUtil.equals(vMomentCard, t.vMomentCard);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, where h is the JceUtil hash of the list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vMomentCard)});
    }

    public Object clone() {
        try {
            // Object.clone copies shallowly, so the clone and the original share the same list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        if (vMomentCard != null) {
            os.write(vMomentCard, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_vMomentCard == null) {
            cache_vMomentCard = new ArrayList<MomentInfo>();
            cache_vMomentCard.add(new MomentInfo());
        }
        vMomentCard = (ArrayList<MomentInfo>) is.read(cache_vMomentCard, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vMomentCard, "vMomentCard");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(vMomentCard, false);
    }
}
