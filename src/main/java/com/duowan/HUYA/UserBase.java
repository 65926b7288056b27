/*
 * JCE struct UserBase: lUid under tag 0, sNickName under tag 1, iGender under tag 2, iBirthday under tag 3, sSign under tag 4, sAvatarUrl under tag 5, sArea under tag 6, sLocation under tag 7, sAddress under tag 8, sSchool under tag 9, sRealName under tag 10, sHuyaId under tag 11, sRegion under tag 12, lRoomId under tag 13, iShownLevel under tag 14.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Holds a user profile of fifteen fields, each bound to a fixed JCE tag from 0 (lUid) to 14
 * (iShownLevel). writeTo emits them in ascending tag order and readFrom reads them back in the
 * same order, so the two must change together. equals and hashCode cover the same fifteen fields,
 * and display and displaySimple print them in tag order. The getters are plain reads, and some
 * names drop the type prefix; for example, getUserId reads lUid.
 */
public final class UserBase extends JceStruct implements Cloneable {
    /**
     * This is tag 0. Numeric fields are always written, even when they are zero.
     */
    public long lUid = 0;
    /**
     * String fields start empty rather than null, so a new instance writes every tag; writeTo
     * skips only strings that are null.
     */
    public String sNickName = "";
    public int iGender = 0;
    public int iBirthday = 0;
    public String sSign = "";
    public String sAvatarUrl = "";
    public String sArea = "";
    public String sLocation = "";
    public String sAddress = "";
    public String sSchool = "";
    public String sRealName = "";
    public String sHuyaId = "";
    public String sRegion = "";
    public long lRoomId = 0;
    public int iShownLevel = 0;

    public UserBase() {
    }

    public String getAddress() {
        return sAddress;
    }

    public String getArea() {
        return sArea;
    }

    public String getAvatarUrl() {
        return sAvatarUrl;
    }

    public int getBirthday() {
        return iBirthday;
    }

    public int getGender() {
        return iGender;
    }

    public String getHuyaId() {
        return sHuyaId;
    }

    public String getLocation() {
        return sLocation;
    }

    public String getNickName() {
        return sNickName;
    }

    public String getRealName() {
        return sRealName;
    }

    public String getRegion() {
        return sRegion;
    }

    public long getRoomId() {
        return lRoomId;
    }

    public String getSchool() {
        return sSchool;
    }

    public int getShownLevel() {
        return iShownLevel;
    }

    public String getSign() {
        return sSign;
    }

    /**
     * This getter and the others return the raw field, so a null string read from the stream comes
     * back as null.
     */
    public long getUserId() {
        return lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBase t = (UserBase) o;
        // Compares all fifteen fields in tag order and stops at the first difference. Keep this
        // list in step with hashCode so that equal structs hash alike.
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(sNickName, t.sNickName)
            && JceUtil.equals(iGender, t.iGender)
            && JceUtil.equals(iBirthday, t.iBirthday)
            && JceUtil.equals(sSign, t.sSign)
            && JceUtil.equals(sAvatarUrl, t.sAvatarUrl)
            && JceUtil.equals(sArea, t.sArea)
            && JceUtil.equals(sLocation, t.sLocation)
            && JceUtil.equals(sAddress, t.sAddress)
            && JceUtil.equals(sSchool, t.sSchool)
            && JceUtil.equals(sRealName, t.sRealName)
            && JceUtil.equals(sHuyaId, t.sHuyaId)
            && JceUtil.equals(sRegion, t.sRegion)
            && JceUtil.equals(lRoomId, t.lRoomId)
            && JceUtil.equals(iShownLevel, t.iShownLevel);
    }

    public int hashCode() {
        // Each field's hash goes into a fixed-order array, and Arrays.hashCode folds it as 31*h+e
        // starting from h=1. So the hash depends on which field holds a value, not only on the set
        // of values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName), JceUtil.hashCode(iGender), JceUtil.hashCode(iBirthday), JceUtil.hashCode(sSign), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(sArea), JceUtil.hashCode(sLocation), JceUtil.hashCode(sAddress), JceUtil.hashCode(sSchool), JceUtil.hashCode(sRealName), JceUtil.hashCode(sHuyaId), JceUtil.hashCode(sRegion), JceUtil.hashCode(lRoomId), JceUtil.hashCode(iShownLevel)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // lUid is written unconditionally, so a zero id still goes out under tag 0.
        os.write(lUid, 0);
        // A null string is skipped, so its tag is absent from the output.
        if (sNickName != null) {
            os.write(sNickName, 1);
        }
        os.write(iGender, 2);
        os.write(iBirthday, 3);
        if (sSign != null) {
            os.write(sSign, 4);
        }
        if (sAvatarUrl != null) {
            os.write(sAvatarUrl, 5);
        }
        if (sArea != null) {
            os.write(sArea, 6);
        }
        if (sLocation != null) {
            os.write(sLocation, 7);
        }
        if (sAddress != null) {
            os.write(sAddress, 8);
        }
        if (sSchool != null) {
            os.write(sSchool, 9);
        }
        if (sRealName != null) {
            os.write(sRealName, 10);
        }
        if (sHuyaId != null) {
            os.write(sHuyaId, 11);
        }
        if (sRegion != null) {
            os.write(sRegion, 12);
        }
        // The two numeric tail fields, tags 13 and 14, are always written after the last string
        // tag.
        os.write(lRoomId, 13);
        os.write(iShownLevel, 14);
    }

    public void readFrom(JceInputStream is) {
        // Numeric reads pass the current value as the fallback and mark the tag optional, so a
        // missing tag keeps the old value.
        lUid = is.read(lUid, 0, false);
        // String reads take no fallback: whatever readString returns for a missing tag replaces
        // the field, and if that is null, writeTo will later skip this tag.
        sNickName = is.readString(1, false);
        iGender = is.read(iGender, 2, false);
        iBirthday = is.read(iBirthday, 3, false);
        sSign = is.readString(4, false);
        sAvatarUrl = is.readString(5, false);
        sArea = is.readString(6, false);
        sLocation = is.readString(7, false);
        sAddress = is.readString(8, false);
        sSchool = is.readString(9, false);
        sRealName = is.readString(10, false);
        sHuyaId = is.readString(11, false);
        sRegion = is.readString(12, false);
        // Reads stay in ascending tag order, the same order writeTo uses.
        lRoomId = is.read(lRoomId, 13, false);
        iShownLevel = is.read(iShownLevel, 14, false);
    }

    public void display(StringBuilder sb, int level) {
        // Prints each field with its name, one call per field, in tag order.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(sNickName, "sNickName");
        ds.display(iGender, "iGender");
        ds.display(iBirthday, "iBirthday");
        ds.display(sSign, "sSign");
        ds.display(sAvatarUrl, "sAvatarUrl");
        ds.display(sArea, "sArea");
        ds.display(sLocation, "sLocation");
        ds.display(sAddress, "sAddress");
        ds.display(sSchool, "sSchool");
        ds.display(sRealName, "sRealName");
        ds.display(sHuyaId, "sHuyaId");
        ds.display(sRegion, "sRegion");
        ds.display(lRoomId, "lRoomId");
        ds.display(iShownLevel, "iShownLevel");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // The boolean is true for every field except the last, iShownLevel, which closes the
        // record.
        ds.displaySimple(lUid, true);
        ds.displaySimple(sNickName, true);
        ds.displaySimple(iGender, true);
        ds.displaySimple(iBirthday, true);
        ds.displaySimple(sSign, true);
        ds.displaySimple(sAvatarUrl, true);
        ds.displaySimple(sArea, true);
        ds.displaySimple(sLocation, true);
        ds.displaySimple(sAddress, true);
        ds.displaySimple(sSchool, true);
        ds.displaySimple(sRealName, true);
        ds.displaySimple(sHuyaId, true);
        ds.displaySimple(sRegion, true);
        ds.displaySimple(lRoomId, true);
        ds.displaySimple(iShownLevel, false);
    }
}
