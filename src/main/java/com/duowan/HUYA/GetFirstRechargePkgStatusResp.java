/*
 * JCE struct GetFirstRechargePkgStatusResp: iStatus under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class GetFirstRechargePkgStatusResp extends JceStruct implements Cloneable {
    public int iStatus = 0;

    /**
     * Starts with iStatus at 0 until it is set or read from a stream.
     */
    public GetFirstRechargePkgStatusResp() {
    }

    public int getStatus() {
        return iStatus;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFirstRechargePkgStatusResp t = (GetFirstRechargePkgStatusResp) o;
        return JceUtil.equals(iStatus, t.iStatus);
    }

    public int hashCode() {
        // Arrays.hashCode over a single element h yields 31 + h, so equal statuses always give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iStatus)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally, so a status of 0 still occupies tag 0 in the output.
        os.write(iStatus, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current value is passed as the fallback and false marks tag 0 optional, so a stream
        // without it leaves iStatus unchanged instead of failing.
        iStatus = is.read(iStatus, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iStatus, "iStatus");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // false means no separator follows, since iStatus is the only field.
        ds.displaySimple(iStatus, false);
    }
}
