/*
 * Wraps a single int result code that travels under JCE tag 0. Unlike the list-based structs, it
 * has no null case: writeTo always writes iRet, and a newly built instance starts at 0.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WSMsgAckRsp extends JceStruct implements Cloneable {
    public int iRet = 0;

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public WSMsgAckRsp() {
        this.setIRet(0);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRet, "iRet");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (WSMsgAckRsp.class != other.getClass()) {
            return false;
        } else {
            WSMsgAckRsp that = (WSMsgAckRsp)other;
            // Compares the two int codes through JceUtil; equal codes mean equal structs.
            return JceUtil.equals(this.iRet, that.iRet);
        }
    }

    public int hashCode() {
        // For a one-element array, Arrays.hashCode returns 31 + h. For example, if JceUtil hashes
        // the code to 7, the result is 38.
        int[] hashes = new int[]{JceUtil.hashCode(this.iRet)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Passes the current iRet together with tag 0 and marks the field as not required.
        this.setIRet(stream.read(this.iRet, 0, false));
    }

    public void writeTo(JceOutputStream stream) {
        // Written without any condition, so the encoded form always contains tag 0, even when iRet
        // is 0.
        stream.write(this.iRet, 0);
    }

}
