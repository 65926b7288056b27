/*
 * JCE struct GetPushConfReq: tId under tag 0, vTypes under tag 1.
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
 * Request with an optional UserId under tag 0 and an optional list of ints under tag 1, written
 * and read in ascending tag order.
 */
public final class GetPushConfReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public ArrayList<Integer> vTypes = null;
    static UserId cache_tId;
    /**
     * Shared prototype list for tag 1, built on the first readFrom and then reused by every
     * instance.
     */
    static ArrayList<Integer> cache_vTypes;

    public GetPushConfReq() {
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVTypes(ArrayList<Integer> vTypes) {
        this.vTypes = vTypes;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPushConfReq t = (GetPushConfReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(vTypes, t.vTypes);
    }

    public int hashCode() {
        // With two fields the hash is 961 + 31*h(tId) + h(vTypes), so equal fields always give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(vTypes)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null tId drops tag 0 from the output; it is not written as an empty struct.
        if (tId != null) {
            os.write(tId, 0);
        }
        // A null list drops tag 1, while an empty but non-null list is still written under that
        // tag.
        if (vTypes != null) {
            os.write(vTypes, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        if (cache_vTypes == null) {
            cache_vTypes = new ArrayList<Integer>();
            // The single element lets the reader take the list's element type, Integer, when
            // decoding tag 1.
            cache_vTypes.add(0);
        }
        // Tag 1 is read as not required; the cast from the generic read is unchecked.
        vTypes = (ArrayList<Integer>) is.read(cache_vTypes, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(vTypes, "vTypes");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        // Only the final field passes false, so separators fall between fields and not after the
        // last.
        ds.displaySimple(vTypes, false);
    }
}
