/*
 * JCE struct BadgeInfo: lBadgeId under tag 0, sBadgeName under tag 1, iBadgeLevel under tag 2, iBadgeType under tag 3, iScore under tag 4, iNextScore under tag 5, iQuotaUsed under tag 6, iQuota under tag 7, sPresenterNickName under tag 8, sPresenterLogo under tag 9, tChannelInfo under tag 10, tSuperFansInfo under tag 11, tFaithInfo under tag 12, iVFlag under tag 13, sVLogo under tag 14.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Each field travels under a fixed JCE tag; writeTo and readFrom must keep the same tag numbers,
 * and changing one breaks decoding of data written by the other side.
 */
public final class BadgeInfo extends JceStruct implements Cloneable {
    /**
     * The initial values are the fallbacks: a primitive read passes its current value to the
     * stream, so a field whose tag is absent keeps the value it already had.
     */
    public long lBadgeId = 0;
    public String sBadgeName = "";
    public int iBadgeLevel = 0;
    public int iBadgeType = 0;
    public int iScore = 0;
    public int iNextScore = 0;
    public int iQuotaUsed = 0;
    public int iQuota = 0;
    public String sPresenterNickName = "";
    public String sPresenterLogo = "";
    public PresenterChannelInfo tChannelInfo = null;
    public SuperFansInfo tSuperFansInfo = null;
    public FaithBadgeItem tFaithInfo = null;
    public int iVFlag = 0;
    public String sVLogo = "";
    /**
     * The static cache fields are shared prototypes created on first decode, one per nested struct
     * type, and reused by every later readFrom of any BadgeInfo; they only tell the stream which
     * struct type to decode.
     */
    static PresenterChannelInfo cache_tChannelInfo;
    static SuperFansInfo cache_tSuperFansInfo;
    static FaithBadgeItem cache_tFaithInfo;

    public BadgeInfo() {
    }

    /**
     * Only six fields have getters; all other fields are read and written directly as public
     * members.
     */
    public int getBadgeLevel() {
        return iBadgeLevel;
    }

    public String getBadgeName() {
        return sBadgeName;
    }

    public int getBadgeType() {
        return iBadgeType;
    }

    public FaithBadgeItem getFaithInfo() {
        return tFaithInfo;
    }

    public int getVFlag() {
        return iVFlag;
    }

    public String getVLogo() {
        return sVLogo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The class is final and the class check above has already passed, so this cast cannot
        // fail.
        BadgeInfo t = (BadgeInfo) o;
        // Compares all fifteen fields in tag order; nested structs are compared through their own
        // equals via JceUtil, so two badges differ if any nested info differs.
        return JceUtil.equals(lBadgeId, t.lBadgeId)
            && JceUtil.equals(sBadgeName, t.sBadgeName)
            && JceUtil.equals(iBadgeLevel, t.iBadgeLevel)
            && JceUtil.equals(iBadgeType, t.iBadgeType)
            && JceUtil.equals(iScore, t.iScore)
            && JceUtil.equals(iNextScore, t.iNextScore)
            && JceUtil.equals(iQuotaUsed, t.iQuotaUsed)
            && JceUtil.equals(iQuota, t.iQuota)
            && JceUtil.equals(sPresenterNickName, t.sPresenterNickName)
            && JceUtil.equals(sPresenterLogo, t.sPresenterLogo)
            && JceUtil.equals(tChannelInfo, t.tChannelInfo)
            && JceUtil.equals(tSuperFansInfo, t.tSuperFansInfo)
            && JceUtil.equals(tFaithInfo, t.tFaithInfo)
            && JceUtil.equals(iVFlag, t.iVFlag)
            && JceUtil.equals(sVLogo, t.sVLogo);
    }

    public int hashCode() {
        // Combines a per-field hash for each of the fifteen fields in the same order as equals, so
        // objects that are equal also hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lBadgeId), JceUtil.hashCode(sBadgeName), JceUtil.hashCode(iBadgeLevel), JceUtil.hashCode(iBadgeType), JceUtil.hashCode(iScore), JceUtil.hashCode(iNextScore), JceUtil.hashCode(iQuotaUsed), JceUtil.hashCode(iQuota), JceUtil.hashCode(sPresenterNickName), JceUtil.hashCode(sPresenterLogo), JceUtil.hashCode(tChannelInfo), JceUtil.hashCode(tSuperFansInfo), JceUtil.hashCode(tFaithInfo), JceUtil.hashCode(iVFlag), JceUtil.hashCode(sVLogo)});
    }

    /**
     * Any CloneNotSupportedException becomes an AssertionError, treating it as impossible because
     * the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Primitive fields are always written, even when zero; reference fields are written only when
     * non-null, so a null field leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream os) {
        os.write(lBadgeId, 0);
        // Skipping a null string omits tag 1 entirely rather than writing an empty value; a reader
        // then treats tag 1 as absent.
        if (sBadgeName != null) {
            os.write(sBadgeName, 1);
        }
        os.write(iBadgeLevel, 2);
        os.write(iBadgeType, 3);
        os.write(iScore, 4);
        os.write(iNextScore, 5);
        os.write(iQuotaUsed, 6);
        os.write(iQuota, 7);
        if (sPresenterNickName != null) {
            os.write(sPresenterNickName, 8);
        }
        if (sPresenterLogo != null) {
            os.write(sPresenterLogo, 9);
        }
        // A null nested struct is omitted, so the peer sees tags 10, 11 or 12 as missing rather
        // than as an empty struct.
        if (tChannelInfo != null) {
            os.write(tChannelInfo, 10);
        }
        if (tSuperFansInfo != null) {
            os.write(tSuperFansInfo, 11);
        }
        if (tFaithInfo != null) {
            os.write(tFaithInfo, 12);
        }
        // Written between the nested structs and sVLogo so that tags stay in ascending order,
        // matching the order readFrom reads them.
        os.write(iVFlag, 13);
        if (sVLogo != null) {
            os.write(sVLogo, 14);
        }
    }

    /**
     * Every read passes false for the required flag, so a missing tag is not an error; reads
     * follow ascending tag order, the same order writeTo uses.
     */
    public void readFrom(JceInputStream is) {
        lBadgeId = is.read(lBadgeId, 0, false);
        // String reads take no fallback value, so unlike the primitive fields the current
        // sBadgeName is not passed in.
        sBadgeName = is.readString(1, false);
        iBadgeLevel = is.read(iBadgeLevel, 2, false);
        iBadgeType = is.read(iBadgeType, 3, false);
        iScore = is.read(iScore, 4, false);
        iNextScore = is.read(iNextScore, 5, false);
        iQuotaUsed = is.read(iQuotaUsed, 6, false);
        iQuota = is.read(iQuota, 7, false);
        sPresenterNickName = is.readString(8, false);
        sPresenterLogo = is.readString(9, false);
        // Creates the prototype only once; later calls reuse the same static instance to name the
        // type decoded at tag 10.
        if (cache_tChannelInfo == null) {
            cache_tChannelInfo = new PresenterChannelInfo();
        }
        // The cast follows from the prototype passed in, which has type PresenterChannelInfo.
        tChannelInfo = (PresenterChannelInfo) is.read(cache_tChannelInfo, 10, false);
        if (cache_tSuperFansInfo == null) {
            cache_tSuperFansInfo = new SuperFansInfo();
        }
        tSuperFansInfo = (SuperFansInfo) is.read(cache_tSuperFansInfo, 11, false);
        if (cache_tFaithInfo == null) {
            cache_tFaithInfo = new FaithBadgeItem();
        }
        tFaithInfo = (FaithBadgeItem) is.read(cache_tFaithInfo, 12, false);
        iVFlag = is.read(iVFlag, 13, false);
        sVLogo = is.readString(14, false);
    }

    /**
     * Writes each field with its name in tag order; nested structs are rendered by the displayer
     * at the given indentation level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lBadgeId, "lBadgeId");
        ds.display(sBadgeName, "sBadgeName");
        ds.display(iBadgeLevel, "iBadgeLevel");
        ds.display(iBadgeType, "iBadgeType");
        ds.display(iScore, "iScore");
        ds.display(iNextScore, "iNextScore");
        ds.display(iQuotaUsed, "iQuotaUsed");
        ds.display(iQuota, "iQuota");
        ds.display(sPresenterNickName, "sPresenterNickName");
        ds.display(sPresenterLogo, "sPresenterLogo");
        ds.display(tChannelInfo, "tChannelInfo");
        ds.display(tSuperFansInfo, "tSuperFansInfo");
        ds.display(tFaithInfo, "tFaithInfo");
        ds.display(iVFlag, "iVFlag");
        ds.display(sVLogo, "sVLogo");
    }

    /**
     * Writes values without names; the flag is true on every field but the last, so the final
     * field gets no separator after it.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(lBadgeId, true);
        ds.displaySimple(sBadgeName, true);
        ds.displaySimple(iBadgeLevel, true);
        ds.displaySimple(iBadgeType, true);
        ds.displaySimple(iScore, true);
        ds.displaySimple(iNextScore, true);
        ds.displaySimple(iQuotaUsed, true);
        ds.displaySimple(iQuota, true);
        ds.displaySimple(sPresenterNickName, true);
        ds.displaySimple(sPresenterLogo, true);
        ds.displaySimple(tChannelInfo, true);
        ds.displaySimple(tSuperFansInfo, true);
        ds.displaySimple(tFaithInfo, true);
        ds.displaySimple(iVFlag, true);
        ds.displaySimple(sVLogo, false);
    }
}
