/*
 * Holds a pid, a score and an optional CloudMixPosInfo position as a JCE struct on tags 0, 1 and
 * 2, and the position is written only when present. readFrom mirrors writeTo tag for tag and reads
 * the position through a shared prototype instance that is created lazily. This struct is encoded
 * only through JCE streams and has no Parcel form.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PkDetail
        extends JceStruct
        implements Cloneable {
    public long lPid = 0L;
    public long lScore = 0L;
    public CloudMixPosInfo tPos = null;

    public PkDetail() {
        setLPid(this.lPid);
        setLScore(this.lScore);
        setTPos(this.tPos);
    }

    public void setLPid(long paramLong) {
        this.lPid = paramLong;
    }

    public void setLScore(long paramLong) {
        this.lScore = paramLong;
    }

    public void setTPos(CloudMixPosInfo paramCloudMixPosInfo) {
        this.tPos = paramCloudMixPosInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PkDetail localPkDetail = (PkDetail) obj;
        if ((!JceUtil.equals(this.lPid, localPkDetail.lPid)) ||
                (!JceUtil.equals(this.lScore, localPkDetail.lScore)) ||
                (!JceUtil.equals(this.tPos, localPkDetail.tPos))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original share the same tPos object,
            // and changing its fields affects both.
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPid, 0);
        paramJceOutputStream.write(this.lScore, 1);
        // A null tPos emits no tag 2 at all, so a reader sees the position as absent rather than
        // as an empty struct.
        if (this.tPos != null) {
            paramJceOutputStream.write(this.tPos, 2);
        }
    }

    // Prototype for reading tag 2, created on first use
    static CloudMixPosInfo defaultPos;

    public void readFrom(JceInputStream paramJceInputStream) {
        setLPid(paramJceInputStream.read(this.lPid, 0, false));
        setLScore(paramJceInputStream.read(this.lScore, 1, false));
        // defaultPos is static and is created on the first readFrom of any instance. Every later
        // decode reuses it, so no new prototype is allocated per call.
        if (defaultPos == null) {
            defaultPos = new CloudMixPosInfo();
        }
        setTPos((CloudMixPosInfo) paramJceInputStream.read(defaultPos, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.lScore, "lScore");
        localJceDisplayer.display(this.tPos, "tPos");
    }
}
