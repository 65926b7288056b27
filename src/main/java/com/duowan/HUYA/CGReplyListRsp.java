/*
 * JCE struct CGReplyListRsp: vReplys under tag 0, iHasMore under tag 1.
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
 * A list under tag 0 and an int under tag 1; both sides must agree on these tags.
 */
public final class CGReplyListRsp extends JceStruct implements Cloneable {
    public ArrayList<CGCommentReplyInfo> vReplys = null;
    public int iHasMore = 0;
    /**
     * A shared static prototype list holding one element; the element shows the stream which type
     * to decode each list entry as.
     */
    static ArrayList<CGCommentReplyInfo> cache_vReplys;

    public CGReplyListRsp() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CGReplyListRsp t = (CGReplyListRsp) o;
        // Lists are compared through JceUtil, element by element via each element's equals.
        return JceUtil.equals(vReplys, t.vReplys)
            && JceUtil.equals(iHasMore, t.iHasMore);
    }

    public int hashCode() {
        // Hashes the list and iHasMore in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vReplys), JceUtil.hashCode(iHasMore)});
    }

    /**
     * Any CloneNotSupportedException becomes an AssertionError, since the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null list is left out entirely, so tag 0 is absent; iHasMore is always written.
     */
    public void writeTo(JceOutputStream os) {
        if (vReplys != null) {
            os.write(vReplys, 0);
        }
        os.write(iHasMore, 1);
    }

    public void readFrom(JceInputStream is) {
        if (cache_vReplys == null) {
            // The single element added here is what makes the prototype useful: an empty list
            // would carry no element type.
            cache_vReplys = new ArrayList<CGCommentReplyInfo>();
            cache_vReplys.add(new CGCommentReplyInfo());
        }
        // The unchecked cast follows from the prototype's element type.
        vReplys = (ArrayList<CGCommentReplyInfo>) is.read(cache_vReplys, 0, false);
        iHasMore = is.read(iHasMore, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vReplys, "vReplys");
        ds.display(iHasMore, "iHasMore");
    }

    /**
     * The flag is false only on iHasMore, so the output ends without a separator.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(vReplys, true);
        ds.displaySimple(iHasMore, false);
    }
}
