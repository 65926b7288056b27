/*
 * JCE struct UserLevelUpgradeNotice: lUid under tag 0, iOldLevel under tag 1, iNewLevel under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Carries a user id together with an old and a new level. All three are numeric, so writeTo always
 * emits all three tags with no null checks. equals and hashCode use the same three fields, and the
 * display methods print them in tag order.
 */
public final class UserLevelUpgradeNotice extends JceStruct implements Cloneable {
    public long lUid = 0;
    public int iOldLevel = 0;
    public int iNewLevel = 0;

    public UserLevelUpgradeNotice() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLevelUpgradeNotice t = (UserLevelUpgradeNotice) o;
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(iOldLevel, t.iOldLevel)
            && JceUtil.equals(iNewLevel, t.iNewLevel);
    }

    public int hashCode() {
        // Arrays.hashCode combines the three field hashes as ((31+a)*31+b)*31+c, so the hash
        // depends on field order and not just on the set of values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(iOldLevel), JceUtil.hashCode(iNewLevel)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        os.write(iOldLevel, 1);
        os.write(iNewLevel, 2);
    }

    public void readFrom(JceInputStream is) {
        // Each read passes the current value as the fallback with the tag optional, so a reused
        // instance keeps stale values for any tags the stream lacks.
        lUid = is.read(lUid, 0, false);
        iOldLevel = is.read(iOldLevel, 1, false);
        iNewLevel = is.read(iNewLevel, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(iOldLevel, "iOldLevel");
        ds.display(iNewLevel, "iNewLevel");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Only iNewLevel, the last field, gets false.
        ds.displaySimple(lUid, true);
        ds.displaySimple(iOldLevel, true);
        ds.displaySimple(iNewLevel, false);
    }
}
