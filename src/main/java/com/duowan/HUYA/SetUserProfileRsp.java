/*
 * JCE struct SetUserProfileRsp: tUserProfile under tag 0, sTip under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response carrying a UserProfile at tag 0 and a tip string at tag 1, each exposed through its own
 * getter.
 */
public final class SetUserProfileRsp extends JceStruct implements Cloneable {
    public UserProfile tUserProfile = null;
    public String sTip = "";
    /**
     * Static prototype that tells is.read which struct type to decode at tag 0; it is created on
     * the first readFrom and then reused by every instance.
     */
    static UserProfile cache_tUserProfile;

    public SetUserProfileRsp() {
    }

    /**
     * Returns whatever readFrom last stored, or the initial empty string if nothing has been read.
     */
    public String getSTip() {
        return sTip;
    }

    public UserProfile getTUserProfile() {
        return tUserProfile;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetUserProfileRsp t = (SetUserProfileRsp) o;
        // Equal only when both the profile and the tip match.
        return JceUtil.equals(tUserProfile, t.tUserProfile)
            && JceUtil.equals(sTip, t.sTip);
    }

    public int hashCode() {
        // For profile hash hp and tip hash ht this gives 31 * (31 + hp) + ht.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserProfile), JceUtil.hashCode(sTip)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Either field is left out of the encoding when null; a default instance writes only tag
        // 1, because sTip starts as an empty string rather than null.
        if (tUserProfile != null) {
            os.write(tUserProfile, 0);
        }
        if (sTip != null) {
            os.write(sTip, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // The prototype must exist before the tag 0 read, and both tags are treated as optional.
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        tUserProfile = (UserProfile) is.read(cache_tUserProfile, 0, false);
        sTip = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tUserProfile, "tUserProfile");
        ds.display(sTip, "sTip");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tUserProfile, true);
        ds.displaySimple(sTip, false);
    }
}
