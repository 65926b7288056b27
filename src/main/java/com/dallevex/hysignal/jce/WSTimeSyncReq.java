/*
 * JCE struct WSTimeSyncReq: sGuid under tag 0.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request struct for a time sync that carries only the guid, as JCE tag 0.
 */
public final class WSTimeSyncReq extends JceStruct implements Cloneable {
    public String sGuid = "";

    public WSTimeSyncReq() {
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSTimeSyncReq t = (WSTimeSyncReq) o;
        return JceUtil.equals(sGuid, t.sGuid);
    }

    public int hashCode() {
        // For one field this is 31 + JceUtil.hashCode(sGuid), since Arrays.hashCode starts from 1
        // and multiplies by 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGuid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null sGuid writes no tag at all, leaving the message empty; the empty default is still
        // written.
        if (sGuid != null) {
            os.write(sGuid, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // Reassigns sGuid from tag 0 without passing the old value, so the result does not depend
        // on the previous guid.
        sGuid = is.readString(0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sGuid, "sGuid");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sGuid, false);
    }
}
