/*
 * JCE struct UserId: lUid under tag 0, sGuid under tag 1, sToken under tag 2, sHuYaUA under tag 3.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Unlike the structs holding lists, this one reads only primitives and strings, so readFrom needs
 * no static templates.
 */
public final class UserId extends JceStruct implements Cloneable {
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";

    public UserId() {
    }

    /**
     * Stores the arguments as given. Null strings are accepted here and later left out by writeTo.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId t = (UserId) o;
        // All four fields take part, matching the four values that hashCode combines.
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(sGuid, t.sGuid)
            && JceUtil.equals(sToken, t.sToken)
            && JceUtil.equals(sHuYaUA, t.sHuYaUA);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(sHuYaUA)});
    }

    /**
     * The class implements Cloneable, so the catch only turns the checked exception into an
     * AssertionError.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * lUid is a primitive and is written on every call. Each string is skipped when null, which
     * leaves its tag absent.
     */
    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        if (sGuid != null) {
            os.write(sGuid, 1);
        }
        if (sToken != null) {
            os.write(sToken, 2);
        }
        if (sHuYaUA != null) {
            os.write(sHuYaUA, 3);
        }
    }

    /**
     * Fields are read in tag order 0 to 3, the same order writeTo writes them.
     */
    public void readFrom(JceInputStream is) {
        lUid = is.read(lUid, 0, false);
        sGuid = is.readString(1, false);
        sToken = is.readString(2, false);
        sHuYaUA = is.readString(3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(sGuid, "sGuid");
        ds.display(sToken, "sToken");
        ds.display(sHuYaUA, "sHuYaUA");
    }

    /**
     * For lUid 7 and three empty strings this appends "7|||": each empty value still gets its '|',
     * except the last.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(lUid, true);
        ds.displaySimple(sGuid, true);
        ds.displaySimple(sToken, true);
        ds.displaySimple(sHuYaUA, false);
    }
}
