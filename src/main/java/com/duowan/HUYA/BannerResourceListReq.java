/*
 * Carries a nested UserId at Jce tag 0 and a terminal type integer at tag 1. readFrom decodes in
 * the same tag order that writeTo produces, using a lazily created UserId prototype for the nested
 * struct.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BannerResourceListReq extends JceStruct implements Cloneable {
    /**
     * Shared type prototype for decoding tag 0, created on the first readFrom call and reused
     * after that.
     */
    static UserId defaultUserId;
    public int iTerminalType;
    public UserId tUserId;

    /**
     * tUserId starts null, so unless it is set before writeTo, only tag 1 is encoded.
     */
    public BannerResourceListReq() {
        this.tUserId = null;
        this.iTerminalType = 0;
        setTUserId(this.tUserId);
        setITerminalType(this.iTerminalType);
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setITerminalType(int i) {
        this.iTerminalType = i;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BannerResourceListReq bannerResourceListReq = (BannerResourceListReq) obj;
        // Compares the nested UserId through JceUtil.equals and the terminal type by value.
        if (JceUtil.equals(this.tUserId, bannerResourceListReq.tUserId) && JceUtil.equals(this.iTerminalType, bannerResourceListReq.iTerminalType)) {
            return z;
        }
        z = false;
        return z;
    }

    /**
     * Returns 0 for every instance after printing a stack trace; the field-based equals still
     * holds equal objects to one hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The user id is optional on the wire, so a null leaves out tag 0; the terminal type is
        // always written, 0 included.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.iTerminalType, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(defaultUserId, 0, false));
        // The current terminal type is the fallback, so a fresh instance reads 0 when tag 1 is
        // absent.
        setITerminalType(jceInputStream.read(this.iTerminalType, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        // Prints the nested user id first and then the terminal type, matching the tag order.
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iTerminalType, "iTerminalType");
    }
}
