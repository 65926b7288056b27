/*
 * Carries the answer to a badge list query: a list of BadgeInfo entries, the ID and type of the
 * badge in use, and a UID, each mapped onto a JCE tag from 0 to 3. writeTo and readFrom must use
 * the same tag for each field. display prints the fields in tag order. equals and hashCode cover
 * all four fields, so two responses with the same content compare equal and hash alike.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BadgeInfoListRsp extends JceStruct implements Cloneable {
    /**
     * 徽章列表
     */
    public ArrayList<BadgeInfo> vBadgeInfo = null;
    /**
     * 正在使用的徽章ID
     */
    public long lUsingBadgeId = 0;
    /**
     * 某个人的UID
     */
    public long lUid = 0;
    public int iUsingBadgeType = 0;

    /**
     * Reapplies the field initializers through the setters, leaving the list null and the numbers
     * 0.
     */
    public BadgeInfoListRsp() {
        this.setVBadgeInfo(this.vBadgeInfo);
        this.setLUsingBadgeId(this.lUsingBadgeId);
        this.setLUid(this.lUid);
        this.setIUsingBadgeType(this.iUsingBadgeType);
    }

    public void setVBadgeInfo(ArrayList<BadgeInfo> vBadgeInfo) {
        this.vBadgeInfo = vBadgeInfo;
    }

    public void setLUsingBadgeId(long lUsingBadgeId) {
        this.lUsingBadgeId = lUsingBadgeId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIUsingBadgeType(int iUsingBadgeType) {
        this.iUsingBadgeType = iUsingBadgeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Only an object of exactly this class can match; subclasses and null fail here before the
        // cast.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        BadgeInfoListRsp other = (BadgeInfoListRsp) obj;
        return (JceUtil.equals(this.vBadgeInfo, other.vBadgeInfo) &&
                JceUtil.equals(this.lUsingBadgeId, other.lUsingBadgeId) &&
                JceUtil.equals(this.lUid, other.lUid) &&
                JceUtil.equals(this.iUsingBadgeType, other.iUsingBadgeType));
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in declaration order, using the same fields as equals so
        // that equal responses give equal hashes.
        int[] array = new int[]{JceUtil.hashCode(this.vBadgeInfo),
                JceUtil.hashCode(this.lUsingBadgeId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iUsingBadgeType)};
        return Arrays.hashCode(array);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
            // If cloning is refused, this assert throws when assertions are enabled; otherwise the
            // method returns null.
            assert false;
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped and tag 0 is left out. An empty list passes the check and is
        // still handed to the stream.
        if (this.vBadgeInfo != null) {
            jceOutputStream.write(this.vBadgeInfo, 0);
        }

        jceOutputStream.write(this.lUsingBadgeId, 1);
        jceOutputStream.write(this.lUid, 2);
        jceOutputStream.write(this.iUsingBadgeType, 3);
    }

    /**
     * Template list for reading tag 0: its single BadgeInfo element shows the stream what type the
     * items are. It is built on the first readFrom and reused by all instances afterwards.
     */
    static ArrayList<BadgeInfo> defaultBadgeInfoList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultBadgeInfoList == null) {
            defaultBadgeInfoList = new ArrayList<BadgeInfo>();
            BadgeInfo badgeInfo = new BadgeInfo();
            defaultBadgeInfoList.add(badgeInfo);

        }
        // The unchecked cast depends on the stream returning a list shaped like the template.
        this.setVBadgeInfo((ArrayList<BadgeInfo>) jceInputStream.read(defaultBadgeInfoList, 0, false));
        this.setLUsingBadgeId(jceInputStream.read(this.lUsingBadgeId, 1, false));
        this.setLUid(jceInputStream.read(this.lUid, 2, false));
        this.setIUsingBadgeType(jceInputStream.read(this.iUsingBadgeType, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vBadgeInfo, "vBadgeInfo");
        jceDisplayer.display(this.lUsingBadgeId, "lUsingBadgeId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iUsingBadgeType, "iUsingBadgeType");
    }
}
