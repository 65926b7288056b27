/*
 * JCE struct CardItemCountInfo: iItemType under tag 0, iItemCount under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Pairs an item type with a count, written as ints under tags 0 and 1.
 */
public final class CardItemCountInfo extends JceStruct implements Cloneable {
    public int iItemType = 0;
    public int iItemCount = 0;

    public CardItemCountInfo() {
    }

    public int getItemCount() {
        return iItemCount;
    }

    public int getItemType() {
        return iItemType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CardItemCountInfo t = (CardItemCountInfo) o;
        // Equality needs both ints to match.
        return JceUtil.equals(iItemType, t.iItemType)
            && JceUtil.equals(iItemCount, t.iItemCount);
    }

    public int hashCode() {
        // Combines the two field hashes with Arrays.hashCode, giving 31*(31+a)+b for field hashes
        // a and b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iItemType), JceUtil.hashCode(iItemCount)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This is unreachable while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Both ints are always written, zero included, since primitives cannot be null.
        os.write(iItemType, 0);
        os.write(iItemCount, 1);
    }

    public void readFrom(JceInputStream is) {
        // The current value is passed as the default, so a field keeps its value when its tag is
        // absent; false makes each tag optional.
        iItemType = is.read(iItemType, 0, false);
        iItemCount = is.read(iItemCount, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iItemType, "iItemType");
        ds.display(iItemCount, "iItemCount");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iItemType, true);
        ds.displaySimple(iItemCount, false);
    }
}
