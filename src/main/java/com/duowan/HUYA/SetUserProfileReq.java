/*
 * JCE struct SetUserProfileReq: tId under tag 0, setType under tag 1, then the profile fields
 * sNickName, iGender, iBirthday, sArea, sLocation and sSign under tags 2 to 7.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Profile-update request with eight fields on tags 0 to 7, in the order the fields are declared;
 * writeTo, readFrom, equals, hashCode and both display methods all walk that same order.
 */
public final class SetUserProfileReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    /**
     * Sent on tag 1 like the other fields but has no setter below, so callers assign it directly.
     */
    public int setType = 0;
    public String sNickName = "";
    public int iGender = 0;
    public int iBirthday = 0;
    public String sArea = "";
    public String sLocation = "";
    public String sSign = "";
    /**
     * Static UserId prototype for the tag 0 read, created on first use and shared by all
     * instances.
     */
    static UserId cache_tId;

    public SetUserProfileReq() {
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setIBirthday(int iBirthday) {
        this.iBirthday = iBirthday;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public void setSSign(String sSign) {
        this.sSign = sSign;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetUserProfileReq t = (SetUserProfileReq) o;
        // All eight fields take part, including setType, in declaration order, and the first
        // mismatch ends the check.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(setType, t.setType)
            && JceUtil.equals(sNickName, t.sNickName)
            && JceUtil.equals(iGender, t.iGender)
            && JceUtil.equals(iBirthday, t.iBirthday)
            && JceUtil.equals(sArea, t.sArea)
            && JceUtil.equals(sLocation, t.sLocation)
            && JceUtil.equals(sSign, t.sSign);
    }

    public int hashCode() {
        // Arrays.hashCode folds the eight hashes as result = 31 * result + h, starting from 1, so
        // swapping two values generally changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(setType),
            JceUtil.hashCode(sNickName), JceUtil.hashCode(iGender), JceUtil.hashCode(iBirthday),
            JceUtil.hashCode(sArea), JceUtil.hashCode(sLocation), JceUtil.hashCode(sSign)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // String and struct fields are written only when non-null, so tags 0, 2, 5, 6 and 7 can be
        // missing; the int tags 1, 3 and 4 are always written.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(setType, 1);
        if (sNickName != null) {
            os.write(sNickName, 2);
        }
        os.write(iGender, 3);
        os.write(iBirthday, 4);
        if (sArea != null) {
            os.write(sArea, 5);
        }
        if (sLocation != null) {
            os.write(sLocation, 6);
        }
        if (sSign != null) {
            os.write(sSign, 7);
        }
    }

    /**
     * Every tag is read as optional; the prototype is created first because the tag 0 read needs
     * it.
     */
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        // Int reads pass the field's current value along with the tag.
        setType = is.read(setType, 1, false);
        // String tags go through readString, which takes no current value, unlike the int reads.
        sNickName = is.readString(2, false);
        iGender = is.read(iGender, 3, false);
        iBirthday = is.read(iBirthday, 4, false);
        sArea = is.readString(5, false);
        sLocation = is.readString(6, false);
        sSign = is.readString(7, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(setType, "setType");
        ds.display(sNickName, "sNickName");
        ds.display(iGender, "iGender");
        ds.display(iBirthday, "iBirthday");
        ds.display(sArea, "sArea");
        ds.display(sLocation, "sLocation");
        ds.display(sSign, "sSign");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(setType, true);
        ds.displaySimple(sNickName, true);
        ds.displaySimple(iGender, true);
        ds.displaySimple(iBirthday, true);
        ds.displaySimple(sArea, true);
        ds.displaySimple(sLocation, true);
        // Only the last field, sSign, gets false; all earlier fields pass true.
        ds.displaySimple(sSign, false);
    }
}
