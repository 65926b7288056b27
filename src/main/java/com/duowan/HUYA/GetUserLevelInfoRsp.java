/*
 * JCE struct GetUserLevelInfoRsp: tUserProfile under tag 0, iLevelStatus under tag 1, iPresenterFollows under tag 2, iPresenterRank under tag 3.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response body with four tagged fields. The nested profile is its only reference field, and it is
 * the only field that writeTo may leave out.
 */
public final class GetUserLevelInfoRsp extends JceStruct implements Cloneable {
    /**
     * Stays null until it is assigned or read. While it is null, writeTo emits no tag 0.
     */
    public UserProfile tUserProfile = null;
    public int iLevelStatus = 0;
    public int iPresenterFollows = 0;
    public int iPresenterRank = 0;
    /**
     * Created on the first readFrom and reused by every later read of this class. It is handed to
     * the stream for tag 0, and the result is cast back to UserProfile.
     */
    static UserProfile cache_tUserProfile;

    public GetUserLevelInfoRsp() {
    }

    public int getLevelStatus() {
        return iLevelStatus;
    }

    public int getPresenterFollows() {
        return iPresenterFollows;
    }

    public int getPresenterRank() {
        return iPresenterRank;
    }

    public UserProfile getTUserProfile() {
        return tUserProfile;
    }

    /**
     * The exact getClass test keeps out other JceStruct types. The four fields are then compared
     * through JceUtil, and all four must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserLevelInfoRsp t = (GetUserLevelInfoRsp) o;
        return JceUtil.equals(tUserProfile, t.tUserProfile)
            && JceUtil.equals(iLevelStatus, t.iLevelStatus)
            && JceUtil.equals(iPresenterFollows, t.iPresenterFollows)
            && JceUtil.equals(iPresenterRank, t.iPresenterRank);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four JceUtil hashes as result = 31 * result + h, starting from
        // 1, so the order of the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserProfile), JceUtil.hashCode(iLevelStatus), JceUtil.hashCode(iPresenterFollows), JceUtil.hashCode(iPresenterRank)});
    }

    /**
     * Shallow copy: the clone holds the same UserProfile object, so changes made to the profile
     * through one are seen through the other. The catch cannot fire while the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tags 0 to 3 go out in the same ascending order in which readFrom asks for them. Keep the two
     * methods in step when adding a field.
     */
    public void writeTo(JceOutputStream os) {
        if (tUserProfile != null) {
            os.write(tUserProfile, 0);
        }
        os.write(iLevelStatus, 1);
        os.write(iPresenterFollows, 2);
        os.write(iPresenterRank, 3);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        // The read is not required, so a missing tag 0 does not fail it.
        tUserProfile = (UserProfile) is.read(cache_tUserProfile, 0, false);
        // Each int read passes the field's current value in as the default for an absent tag, so a
        // value set before readFrom survives a message that lacks that tag.
        iLevelStatus = is.read(iLevelStatus, 1, false);
        iPresenterFollows = is.read(iPresenterFollows, 2, false);
        iPresenterRank = is.read(iPresenterRank, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tUserProfile, "tUserProfile");
        ds.display(iLevelStatus, "iLevelStatus");
        ds.display(iPresenterFollows, "iPresenterFollows");
        ds.display(iPresenterRank, "iPresenterRank");
    }

    /**
     * Prints values without names. Every field but the last passes true, and the last passes
     * false.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tUserProfile, true);
        ds.displaySimple(iLevelStatus, true);
        ds.displaySimple(iPresenterFollows, true);
        ds.displaySimple(iPresenterRank, false);
    }
}
