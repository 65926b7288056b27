/*
 * JCE struct GetUserCardPackageAvailableCardListReq: tId under tag 0, eSource under tag 1, eTempleteType under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request with an optional UserId under tag 0 and two int fields under tags 1 and 2, written and
 * read back in that ascending tag order.
 */
public final class GetUserCardPackageAvailableCardListReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public int eSource = 0;
    public int eTempleteType = 0;
    /**
     * Prototype UserId shared by all instances; it is built on the first readFrom and then only
     * passed to the reader.
     */
    static UserId cache_tId;

    public GetUserCardPackageAvailableCardListReq() {
    }

    /**
     * Sets the tag 1 field; the setters' order here does not follow tag order, which only writeTo
     * and readFrom fix.
     */
    public void setESource(int eSource) {
        this.eSource = eSource;
    }

    public void setETempleteType(int eTempleteType) {
        this.eTempleteType = eTempleteType;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCardPackageAvailableCardListReq t = (GetUserCardPackageAvailableCardListReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(eSource, t.eSource)
            && JceUtil.equals(eTempleteType, t.eTempleteType);
    }

    public int hashCode() {
        // For three fields Arrays.hashCode gives 29791 + 961*h(tId) + 31*h(eSource) +
        // h(eTempleteType); for example, field hashes 0, 1 and 2 give 29791 + 31 + 2 = 29824.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(eSource), JceUtil.hashCode(eTempleteType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Only tId can be skipped: when it is null, tag 0 is absent from the output.
        if (tId != null) {
            os.write(tId, 0);
        }
        // eSource and eTempleteType are plain ints, so tags 1 and 2 are always written, even when
        // they hold 0.
        os.write(eSource, 1);
        os.write(eTempleteType, 2);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached UserId gives the reader the struct type for tag 0, which is read as not
        // required.
        tId = (UserId) is.read(cache_tId, 0, false);
        // The current field value is the default, so a missing tag 1 or 2 leaves the field as it
        // was, 0 on a fresh instance.
        eSource = is.read(eSource, 1, false);
        eTempleteType = is.read(eTempleteType, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(eSource, "eSource");
        ds.display(eTempleteType, "eTempleteType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        // Passes true for each field but the last, so separators fall only between fields.
        ds.displaySimple(eSource, true);
        ds.displaySimple(eTempleteType, false);
    }
}
