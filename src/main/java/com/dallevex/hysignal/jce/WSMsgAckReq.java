/*
 * Holds an optional list of message ids as Long values and encodes it under JCE tag 0. writeTo
 * omits a null list, and readFrom accepts a missing tag 0, so null survives an encode and decode
 * round trip. The static template list is filled on the first decode and shared by every instance
 * after that.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSMsgAckReq extends JceStruct implements Cloneable {
    /**
     * Null until set or decoded; a null value leaves tag 0 out of the output.
     */
    public ArrayList<Long> vMsgId = null;

    public static ArrayList<Long> cache_vMsgId;

    public void setVMsgId(ArrayList<Long> vMsgId) {
        this.vMsgId = vMsgId;
    }

    public WSMsgAckReq() {
        this.setVMsgId((ArrayList)null);
    }

    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy, so the clone and the original share one list; null is returned if
            // cloning is refused.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vMsgId, "vMsgId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (WSMsgAckReq.class != other.getClass()) {
            // Only the exact same class can be equal; subclasses are rejected here.
            return false;
        } else {
            WSMsgAckReq that = (WSMsgAckReq)other;
            return JceUtil.equals(this.vMsgId, that.vMsgId);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vMsgId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // template element tells the stream which list type to read
        if (cache_vMsgId == null) {
            cache_vMsgId = new ArrayList();
            // A boxed Long element, rather than a String, makes the stream decode the list
            // elements as long values.
            Long element = (long) 0;
            cache_vMsgId.add(element);
        }

        this.setVMsgId((ArrayList)stream.read((Object)cache_vMsgId, 0, false));
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.vMsgId) {
            stream.write(this.vMsgId, 0);
        }

    }

}
