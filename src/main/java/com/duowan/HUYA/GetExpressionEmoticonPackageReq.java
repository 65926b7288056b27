/*
 * Carries a request made of a UserId plus two numbers, lPid and iGid, as a tagged JCE struct.
 * writeTo puts tId at tag 0, lPid at tag 1 and iGid at tag 2. readFrom reads the same tags back in
 * the same order, so any change to one side must be matched on the other.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetExpressionEmoticonPackageReq extends JceStruct implements Cloneable {
    // Template instance that tells JceInputStream which type to decode for tag 0.
    static UserId cachedTId = null;
    public UserId tId = null;
    public long lPid = 0;
    public int iGid = 0;

    /**
     * Each setter is handed the field's own initializer, so a new instance holds null, 0 and 0
     * until the caller sets real values.
     */
    public GetExpressionEmoticonPackageReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setIGid(this.iGid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public void setIGid(int i) {
        this.iGid = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetExpressionEmoticonPackageReq getExpressionEmoticonPackageReq = (GetExpressionEmoticonPackageReq) obj;
        return JceUtil.equals(this.tId, getExpressionEmoticonPackageReq.tId) && JceUtil.equals(this.lPid, getExpressionEmoticonPackageReq.lPid) && JceUtil.equals(this.iGid, getExpressionEmoticonPackageReq.iGid);
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash, while equals
     * still compares all three fields.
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
            return (GetExpressionEmoticonPackageReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out entirely, so the encoded bytes then hold only tags 1 and 2. The
        // two primitives are always written, even when they are 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iGid, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once, on the first decode, and is then shared by every instance of
        // this class.
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
        // The current field value is passed with required set to false, so an absent tag returns
        // that value and the field stays as it was.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIGid(jceInputStream.read(this.iGid, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGid, "iGid");
    }
}
