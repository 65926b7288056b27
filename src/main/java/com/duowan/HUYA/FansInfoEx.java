/*
 * Carries a user id, a badge id, a badge name, a level, a score and a badge type, and moves them
 * through the JCE tagged format. writeTo writes the five numeric fields unconditionally and writes
 * the name only when it is non-null. readFrom reads the same tags back as optional through the
 * setters. The tags run 0 to 4 and then 6, with no field on tag 5, so writer and reader must keep
 * exactly that numbering. equals, hashCode and display walk the six fields in declaration order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansInfoEx
        extends JceStruct
        implements Cloneable {
    public long lUid = 0L;
    public long lBadgeId = 0L;
    public String sBadgeName = "";
    public int iBadgeLevel = 0;
    public int iScore = 0;
    public int iBadgeType = 0;

    /**
     * Reassigns the initializer values through the setters, which leaves zeros and an empty name.
     */
    public FansInfoEx() {
        setLUid(this.lUid);
        setLBadgeId(this.lBadgeId);
        setSBadgeName(this.sBadgeName);
        setIBadgeLevel(this.iBadgeLevel);
        setIScore(this.iScore);
        setIBadgeType(this.iBadgeType);
    }

    public void setLUid(long paramLong) {
        this.lUid = paramLong;
    }

    public void setLBadgeId(long paramLong) {
        this.lBadgeId = paramLong;
    }

    public void setSBadgeName(String paramString) {
        this.sBadgeName = paramString;
    }

    public void setIBadgeLevel(int paramInt) {
        this.iBadgeLevel = paramInt;
    }

    public void setIScore(int paramInt) {
        this.iScore = paramInt;
    }

    public void setIBadgeType(int paramInt) {
        this.iBadgeType = paramInt;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a FansInfoEx.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        FansInfoEx localFansInfoEx = (FansInfoEx) paramObject;
        if (!JceUtil.equals(this.lUid, localFansInfoEx.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.lBadgeId, localFansInfoEx.lBadgeId)) {
            return false;
        }
        if (!JceUtil.equals(this.sBadgeName, localFansInfoEx.sBadgeName)) {
            return false;
        }
        if (!JceUtil.equals(this.iBadgeLevel, localFansInfoEx.iBadgeLevel)) {
            return false;
        }
        if (!JceUtil.equals(this.iScore, localFansInfoEx.iScore)) {
            return false;
        }
        if (!JceUtil.equals(this.iBadgeType, localFansInfoEx.iBadgeType)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the fields in the same order that equals checks them, keeping the two methods
     * consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iBadgeType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    /**
     * iBadgeType is written under tag 6, not tag 5. Changing the tag on only one side would make
     * readFrom miss the value.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lUid, 0);
        paramJceOutputStream.write(this.lBadgeId, 1);
        if (this.sBadgeName != null) {
            paramJceOutputStream.write(this.sBadgeName, 2);
        }
        paramJceOutputStream.write(this.iBadgeLevel, 3);
        paramJceOutputStream.write(this.iScore, 4);
        paramJceOutputStream.write(this.iBadgeType, 6);
    }

    /**
     * Each numeric read passes the field's current value as the fallback for an absent tag, so a
     * missing tag leaves that field as it was.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setLUid(paramJceInputStream.read(this.lUid, 0, false));
        setLBadgeId(paramJceInputStream.read(this.lBadgeId, 1, false));
        setSBadgeName(paramJceInputStream.readString(2, false));
        setIBadgeLevel(paramJceInputStream.read(this.iBadgeLevel, 3, false));
        setIScore(paramJceInputStream.read(this.iScore, 4, false));
        // Tag 6 must be read here to match the tag that writeTo uses.
        setIBadgeType(paramJceInputStream.read(this.iBadgeType, 6, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lUid, "lUid");
        localJceDisplayer.display(this.lBadgeId, "lBadgeId");
        localJceDisplayer.display(this.sBadgeName, "sBadgeName");
        localJceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        localJceDisplayer.display(this.iScore, "iScore");
        localJceDisplayer.display(this.iBadgeType, "iBadgeType");
    }
}
