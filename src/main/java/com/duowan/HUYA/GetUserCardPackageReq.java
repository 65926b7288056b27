/*
 * JCE struct GetUserCardPackageReq: tId under tag 0, iTemplateType under tag 1, iSourceType under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request with an optional UserId under tag 0 and template and source ints under tags 1 and 2,
 * kept in the same tag order in writeTo and readFrom.
 */
public final class GetUserCardPackageReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public int iTemplateType = 0;
    public int iSourceType = 0;
    /**
     * Prototype UserId shared by all instances, created lazily by readFrom and then only passed to
     * the reader.
     */
    static UserId cache_tId;

    public GetUserCardPackageReq() {
    }

    /**
     * Sets the tag 2 field; the setters' order differs from tag order, which only writeTo and
     * readFrom define.
     */
    public void setSourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setTemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCardPackageReq t = (GetUserCardPackageReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(iTemplateType, t.iTemplateType)
            && JceUtil.equals(iSourceType, t.iSourceType);
    }

    public int hashCode() {
        // Three fields hash as 29791 + 961*h(tId) + 31*h(iTemplateType) + h(iSourceType); for
        // example, hashes 0, 3 and 4 give 29791 + 93 + 4 = 29888.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iTemplateType), JceUtil.hashCode(iSourceType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null tId leaves tag 0 out, while both ints are always written, zero included.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(iTemplateType, 1);
        os.write(iSourceType, 2);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as not required, using the cached UserId as the struct type.
        tId = (UserId) is.read(cache_tId, 0, false);
        // Each int passes its current value as the default, so a missing tag leaves the field
        // unchanged.
        iTemplateType = is.read(iTemplateType, 1, false);
        iSourceType = is.read(iSourceType, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(iTemplateType, "iTemplateType");
        ds.display(iSourceType, "iSourceType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(iTemplateType, true);
        // Only the last field passes false, so separators sit between fields and not after the
        // last.
        ds.displaySimple(iSourceType, false);
    }
}
