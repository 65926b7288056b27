/*
 * Holds a request made of a user identity and an lPid value, and converts it to and from the JCE
 * tagged binary format, using tag 0 for tId and tag 1 for lPid in both directions. It has no
 * setters or Parcel support, so readFrom assigns the fields directly.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterTencentGameCertifiedReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lPid = 0L;

    public GetPresenterTencentGameCertifiedReq() {
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterTencentGameCertifiedReq other = (GetPresenterTencentGameCertifiedReq)o;
            return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lPid, other.lPid)?false:true);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is skipped, so the output then starts at tag 1.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream stream) {
        // Lazily created once and shared by all instances as the template for decoding tag 0.
        if(defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.tId = (UserId)stream.read(defaultUserId, 0, false);
        // Passing the current lPid as the default keeps it when tag 1 is absent.
        this.lPid = stream.read(this.lPid, 1, false);
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    static UserId defaultUserId;
}
