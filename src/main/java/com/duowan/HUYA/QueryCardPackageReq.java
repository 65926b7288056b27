/*
 * JCE struct QueryCardPackageReq: tId under tag 0, vUids under tag 1, iItemType under tag 2, lStartId under tag 3, iUaType under tag 4.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public final class QueryCardPackageReq extends JceStruct implements Cloneable {
    /**
     * tId and vUids start as null, and writeTo leaves out tags 0 and 1 while they stay null.
     */
    public UserId tId = null;
    public ArrayList<Long> vUids = null;
    public int iItemType = 0;
    public long lStartId = 0;
    public int iUaType = 0;
    /**
     * Static prototypes shared by all instances; readFrom creates them on first use and passes
     * them to is.read to give the expected types of tags 0 and 1.
     */
    static UserId cache_tId;
    static ArrayList<Long> cache_vUids;

    public QueryCardPackageReq() {
    }

    public void setItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setStartId(long lStartId) {
        this.lStartId = lStartId;
    }

    /**
     * Stores the given reference; later changes to that object show through this request.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setUaType(int iUaType) {
        this.iUaType = iUaType;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryCardPackageReq t = (QueryCardPackageReq) o;
        // Fields are compared in tag order; both being null counts as a match for tId and vUids
        // only if JceUtil.equals treats two nulls as equal.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(vUids, t.vUids)
            && JceUtil.equals(iItemType, t.iItemType)
            && JceUtil.equals(lStartId, t.lStartId)
            && JceUtil.equals(iUaType, t.iUaType);
    }

    public int hashCode() {
        // Arrays.hashCode combines the five per-field hashes in tag order, so objects that are
        // equal under equals hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(vUids), JceUtil.hashCode(iItemType), JceUtil.hashCode(lStartId), JceUtil.hashCode(iUaType)});
    }

    /**
     * The copy is shallow: the clone shares tId and the vUids list with the original, so mutating
     * the list through one affects the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Null object fields are skipped, so the stream may start at tag 2; the three numbers are
        // always written.
        if (tId != null) {
            os.write(tId, 0);
        }
        if (vUids != null) {
            os.write(vUids, 1);
        }
        os.write(iItemType, 2);
        os.write(lStartId, 3);
        os.write(iUaType, 4);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        // The prototype list holds one 0L so is.read has a sample element of type Long; generic
        // types are erased at run time, so an empty list would carry none.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<Long>();
            cache_vUids.add(0L);
        }
        vUids = (ArrayList<Long>) is.read(cache_vUids, 1, false);
        // Numeric reads pass the current field values in and are not required, following writeTo's
        // tag order.
        iItemType = is.read(iItemType, 2, false);
        lStartId = is.read(lStartId, 3, false);
        iUaType = is.read(iUaType, 4, false);
    }

    /**
     * Appends all five fields with their names, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(vUids, "vUids");
        ds.display(iItemType, "iItemType");
        ds.display(lStartId, "lStartId");
        ds.display(iUaType, "iUaType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(vUids, true);
        ds.displaySimple(iItemType, true);
        ds.displaySimple(lStartId, true);
        // Only the last field, iUaType, passes false; the rest pass true.
        ds.displaySimple(iUaType, false);
    }
}
