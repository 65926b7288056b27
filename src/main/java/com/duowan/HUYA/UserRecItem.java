/*
 * JCE struct UserRecItem: sAction under tag 0, sTraceId under tag 1, tMCard under tag 2, vCornerMarks under tag 3.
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
 * Bundles two strings, an MCard and a list of CornerMark under JCE tags 0 to 3. writeTo emits each
 * non-null field in tag order, and readFrom reads them back in the same order. The nested struct
 * and the list are decoded through static prototypes made on first use. equals and hashCode cover
 * all four fields.
 */
public final class UserRecItem extends JceStruct implements Cloneable {
    public String sAction = "";
    public String sTraceId = "";
    public MCard tMCard = null;
    public ArrayList<CornerMark> vCornerMarks = null;
    static MCard cache_tMCard;
    /**
     * A type template rather than data: readFrom fills it with one CornerMark so the stream knows
     * the element type.
     */
    static ArrayList<CornerMark> cache_vCornerMarks;

    public UserRecItem() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRecItem t = (UserRecItem) o;
        return JceUtil.equals(sAction, t.sAction)
            && JceUtil.equals(sTraceId, t.sTraceId)
            && JceUtil.equals(tMCard, t.tMCard)
            && JceUtil.equals(vCornerMarks, t.vCornerMarks);
    }

    public int hashCode() {
        // The four field hashes h0 to h3 fold as ((((31 + h0)*31 + h1)*31 + h2)*31 + h3), in the
        // same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sAction), JceUtil.hashCode(sTraceId), JceUtil.hashCode(tMCard), JceUtil.hashCode(vCornerMarks)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Every field is skipped when null, so any tag may be absent; readFrom copes by reading
        // each one with the optional flag false.
        if (sAction != null) {
            os.write(sAction, 0);
        }
        if (sTraceId != null) {
            os.write(sTraceId, 1);
        }
        if (tMCard != null) {
            os.write(tMCard, 2);
        }
        if (vCornerMarks != null) {
            os.write(vCornerMarks, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        sAction = is.readString(0, false);
        sTraceId = is.readString(1, false);
        if (cache_tMCard == null) {
            cache_tMCard = new MCard();
        }
        tMCard = (MCard) is.read(cache_tMCard, 2, false);
        if (cache_vCornerMarks == null) {
            cache_vCornerMarks = new ArrayList<CornerMark>();
            // The stream takes the element type from this first entry, so the prototype list must
            // not be empty.
            cache_vCornerMarks.add(new CornerMark());
        }
        // The stream returns a plain Object, so the result is cast to the list type the prototype
        // describes.
        vCornerMarks = (ArrayList<CornerMark>) is.read(cache_vCornerMarks, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sAction, "sAction");
        ds.display(sTraceId, "sTraceId");
        ds.display(tMCard, "tMCard");
        ds.display(vCornerMarks, "vCornerMarks");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sAction, true);
        ds.displaySimple(sTraceId, true);
        ds.displaySimple(tMCard, true);
        ds.displaySimple(vCornerMarks, false);
    }
}
