/*
 * JCE struct UserId: lUid under tag 0, sGuid under tag 1, sToken under tag 2, sUA under tag 3, iTokenType under tag 4.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Serializes a user's identity for the long link as JCE tags 0 to 4; peers decode by tag number
 * and type, so renumbering or retyping a field breaks decoding on the other side.
 */
public final class UserId extends JceStruct implements Cloneable {
    public long lUid = 0;
    /**
     * Strings start empty, not null, so a fresh instance writes every tag; writeTo skips only
     * strings set to null.
     */
    public String sGuid = "";
    public String sToken = "";
    public String sUA = "";
    public int iTokenType = 0;

    public UserId() {
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId t = (UserId) o;
        // Compares the same five fields that hashCode hashes, so equal structs hash equally.
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(sGuid, t.sGuid)
            && JceUtil.equals(sToken, t.sToken)
            && JceUtil.equals(sUA, t.sUA)
            && JceUtil.equals(iTokenType, t.iTokenType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(sUA), JceUtil.hashCode(iTokenType)});
    }

    /**
     * Object.clone copies the fields shallowly, which is enough here as every field is a primitive
     * or an immutable String; the AssertionError cannot be reached because the class is Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        if (sGuid != null) {
            os.write(sGuid, 1);
        }
        if (sToken != null) {
            os.write(sToken, 2);
        }
        if (sUA != null) {
            os.write(sUA, 3);
        }
        os.write(iTokenType, 4);
    }

    public void readFrom(JceInputStream is) {
        // The current value is passed as the default that a non-required read returns when tag 0
        // is absent.
        lUid = is.read(lUid, 0, false);
        // readString is given no default, so what sGuid becomes does not depend on its previous
        // value.
        sGuid = is.readString(1, false);
        sToken = is.readString(2, false);
        sUA = is.readString(3, false);
        iTokenType = is.read(iTokenType, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(sGuid, "sGuid");
        ds.display(sToken, "sToken");
        ds.display(sUA, "sUA");
        ds.display(iTokenType, "iTokenType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // The flag is true on every field but the last; a field appended at the end takes false
        // and the one before it switches to true.
        ds.displaySimple(lUid, true);
        ds.displaySimple(sGuid, true);
        ds.displaySimple(sToken, true);
        ds.displaySimple(sUA, true);
        ds.displaySimple(iTokenType, false);
    }
}
