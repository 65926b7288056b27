/*
 * JCE struct QueryRechargePageReq: tId under tag 0, iPageType under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class QueryRechargePageReq extends JceStruct implements Cloneable {
    /**
     * tId starts null and is then left out of the encoding; iPageType is always written.
     */
    public UserId tId = null;
    public int iPageType = 0;
    /**
     * Shared by all instances and created on the first readFrom, it tells is.read which struct
     * type to decode under tag 0.
     */
    static UserId cache_tId;

    public QueryRechargePageReq() {
    }

    /**
     * Stores the given UserId reference as is, so the caller and this request share it.
     */
    public QueryRechargePageReq(UserId tId, int iPageType) {
        this.tId = tId;
        this.iPageType = iPageType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryRechargePageReq t = (QueryRechargePageReq) o;
        // Equal only when both tId and iPageType match under JceUtil.equals.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(iPageType, t.iPageType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iPageType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tag 0 is written only when tId is non-null; tag 1 follows in every case, in the same order
     * readFrom reads them.
     */
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(iPageType, 1);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The result of is.read replaces tId, with cache_tId serving as the type sample.
        tId = (UserId) is.read(cache_tId, 0, false);
        iPageType = is.read(iPageType, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(iPageType, "iPageType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        // tId passes true and iPageType, as the last field, passes false.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(iPageType, false);
    }
}
