/*
 * Holds a reply made of an lPid value and a certified flag, and converts it to and from the JCE
 * tagged binary format. Tag 0 is lPid and tag 1 is iCertified in both writeTo and readFrom, and
 * equals and hashCode cover the same two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterTencentGameCertifiedRsp extends JceStruct implements Cloneable {
    public long lPid = 0L;
    public int iCertified = 0;

    public GetPresenterTencentGameCertifiedRsp() {
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterTencentGameCertifiedRsp other = (GetPresenterTencentGameCertifiedRsp)o;
            return !JceUtil.equals(this.lPid, other.lPid)?false:(!JceUtil.equals(this.iCertified, other.iCertified)?false:true);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iCertified)};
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
        // Both fields are primitives, so each is always written, with zero as the value when
        // unset.
        stream.write(this.lPid, 0);
        stream.write(this.iCertified, 1);
    }

    public void readFrom(JceInputStream stream) {
        // Each read passes the field's current value as its default, so a missing tag keeps that
        // value, which is zero on a fresh instance.
        this.lPid = stream.read(this.lPid, 0, false);
        this.iCertified = stream.read(this.iCertified, 1, false);
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iCertified, "iCertified");
    }
}
