/*
 * JCE struct LiveLaunchReq: tId under tag 0, tLiveUB under tag 1, bSupportFlag under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Carries a user id, a nested user-base struct and a boolean flag as JCE tags 0, 1 and 2, filled
 * through the three setters. writeTo emits the fields that are present, and readFrom reads them
 * back in tag order, building the two nested structs from static prototypes shared by every
 * instance.
 */
public final class LiveLaunchReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public LiveUserbase tLiveUB = null;
    public boolean bSupportFlag = false;
    /**
     * Prototype handed to the stream when reading tag 0; created on the first readFrom and reused
     * by every instance afterwards.
     */
    static UserId cache_tId;
    static LiveUserbase cache_tLiveUB;

    public LiveLaunchReq() {
    }

    public void setSupportFlag(boolean bSupportFlag) {
        this.bSupportFlag = bSupportFlag;
    }

    public void setUserId(UserId tId) {
        this.tId = tId;
    }

    public void setUserbase(LiveUserbase tLiveUB) {
        this.tLiveUB = tLiveUB;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveLaunchReq t = (LiveLaunchReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(tLiveUB, t.tLiveUB)
            && JceUtil.equals(bSupportFlag, t.bSupportFlag);
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes a, b and c as ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(tLiveUB), JceUtil.hashCode(bSupportFlag)});
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same UserId and
            // LiveUserbase objects as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null struct field is left out of the output; tags 0 and 1 are read as optional, so a
        // missing tag does not make readFrom fail.
        if (tId != null) {
            os.write(tId, 0);
        }
        if (tLiveUB != null) {
            os.write(tLiveUB, 1);
        }
        // A boolean has no null state, so tag 2 is written every time.
        os.write(bSupportFlag, 2);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        if (cache_tLiveUB == null) {
            cache_tLiveUB = new LiveUserbase();
        }
        tLiveUB = (LiveUserbase) is.read(cache_tLiveUB, 1, false);
        // The current flag is passed as the fallback, so if tag 2 is absent the field keeps the
        // value it already held.
        bSupportFlag = is.read(bSupportFlag, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(tLiveUB, "tLiveUB");
        ds.display(bSupportFlag, "bSupportFlag");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(tLiveUB, true);
        ds.displaySimple(bSupportFlag, false);
    }
}
