/*
 * Carries a request to open a treasure chest, made of a UserId and a pid, and encodes it as JCE
 * tags 0 and 1. writeTo and readFrom must keep the same tag numbers, and readFrom relies on a
 * shared static UserId template to decode tag 0. clone copies shallowly, leaving the UserId shared
 * between a copy and its source.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OpenTreasureChestReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and reused by all instances as the type template for tag 0,
     * never as an instance's own value.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lPid = 0;

    public OpenTreasureChestReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenTreasureChestReq openTreasureChestReq = (OpenTreasureChestReq) obj;
        // getClass keeps any other class from matching; the UserId is compared through JceUtil.
        return JceUtil.equals(this.tUserId, openTreasureChestReq.tUserId) && JceUtil.equals(this.lPid, openTreasureChestReq.lPid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A request without a user id is written with tag 1 only.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the tag-0 read, since the stream decodes the nested
        // struct by its type.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }
}
