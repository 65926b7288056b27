/*
 * Holds a request made of a UserId object, lPid and lToUid, and maps them onto JCE tags 0, 1 and
 * 2. writeTo and readFrom must use the same tag numbers for the same fields. display lists the
 * fields in tag order. equals and hashCode compare all three fields, so equal requests hash alike.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BadgeInfoReq extends JceStruct implements Cloneable {
    public UserId tUserId = null;
    public long lPid = 0;
    /**
     * 某个人ID
     */
    public long lToUid = 0;

    /**
     * Routes each field's default through its setter, so a new instance holds null, 0 and 0.
     */
    public BadgeInfoReq() {
        this.setTUserId(this.tUserId);
        this.setLPid(this.lPid);
        this.setLToUid(this.lToUid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLToUid(long lToUid) {
        this.lToUid = lToUid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact class comparison: a subclass instance never equals this one, and null is rejected
        // before the cast.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        BadgeInfoReq other = (BadgeInfoReq) obj;
        return (JceUtil.equals(this.tUserId, other.tUserId) &&
                JceUtil.equals(this.lPid, other.lPid) &&
                JceUtil.equals(this.lToUid, other.lToUid));
    }

    @Override
    public int hashCode() {
        // Hash is built from the same three fields as equals, in declaration order.
        int[] array = new int[]{JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lToUid)};
        return Arrays.hashCode(array);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written only when tUserId is set. lPid and lToUid are always written, even when
        // 0.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }

        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lToUid, 2);
    }

    /**
     * Sample object the stream uses for tag 0. It is created lazily on the first readFrom and
     * shared across instances.
     */
    static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTUserId((UserId) jceInputStream.read(defaultUserId, 0, false));
        // Each current value is the fallback: with false, a missing tag leaves the field as it
        // was.
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
        this.setLToUid(jceInputStream.read(this.lToUid, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lToUid, "lToUid");
    }
}
