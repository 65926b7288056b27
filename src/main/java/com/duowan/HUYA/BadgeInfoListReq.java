/*
 * Holds a request made of a UserId object and two numbers, and converts it to and from the JCE
 * tagged binary format. writeTo writes the fields under tags 0, 1 and 2, and readFrom reads the
 * same tags back, so the two methods must stay in step. display prints the fields in tag order for
 * debugging, and equals and hashCode compare the same three fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BadgeInfoListReq extends JceStruct implements Cloneable {
    public UserId tUserId = null;
    /**
     * 某个人的ID
     */
    public long lToUid = 0;
    public int iType = 0;

    /**
     * Passes each field's initial value back through its setter, so a new request holds null, 0
     * and 0.
     */
    public BadgeInfoListReq() {
        this.setTUserId(this.tUserId);
        this.setLToUid(this.lToUid);
        this.setIType(this.iType);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLToUid(long lToUid) {
        this.lToUid = lToUid;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires exactly the same class, so an instance of a subclass is never equal to this
        // one.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        BadgeInfoListReq other = (BadgeInfoListReq) obj;
        return (JceUtil.equals(this.tUserId, other.tUserId) &&
                JceUtil.equals(this.lToUid, other.lToUid) &&
                JceUtil.equals(this.iType, other.iType));
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lToUid), JceUtil.hashCode(this.iType)};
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
        // A null tUserId is left out, so tag 0 is missing from the output; the two numbers are
        // always written, even when they are 0.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }

        jceOutputStream.write(this.lToUid, 1);
        jceOutputStream.write(this.iType, 2);
    }

    /**
     * Sample object handed to the stream for tag 0. It is created on the first readFrom and then
     * shared by every instance.
     */
    static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTUserId((UserId) jceInputStream.read(defaultUserId, 0, false));
        // Passing the current value with false makes the field optional: when tag 1 is missing,
        // the stream returns that value unchanged.
        this.setLToUid(jceInputStream.read(this.lToUid, 1, false));
        this.setIType(jceInputStream.read(this.iType, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lToUid, "lToUid");
        jceDisplayer.display(this.iType, "iType");
    }
}
