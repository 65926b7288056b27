/*
 * Holds a red packet's score snapshot: a user id, a score, a status, a remaining time, a user
 * count and a list of RedPacketUserInfo entries. These are exchanged in the Jce tagged format
 * under tags 0 to 5. The nested list is decoded by giving the stream a shared template list whose
 * single RedPacketUserInfo element shows the entry type. equals compares all six fields, including
 * the list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RedPacketScoreInfo extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and built lazily on the first readFrom call. Its one element is a
     * default RedPacketUserInfo that serves as a template, not real data.
     */
    static ArrayList<RedPacketUserInfo> cache_vUserList = null;
    public int iRemainTime = 0;
    public int iStatus = 0;
    public int iUserCount = 0;
    public long lScore = 0;
    public long lUid = 0;
    public ArrayList<RedPacketUserInfo> vUserList = null;

    public RedPacketScoreInfo() {
        setLUid(this.lUid);
        setLScore(this.lScore);
        setIStatus(this.iStatus);
        setIRemainTime(this.iRemainTime);
        setIUserCount(this.iUserCount);
        // The list starts out null, so a new instance writes no tag 5 until a list is set.
        setVUserList(this.vUserList);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIRemainTime(int iRemainTime) {
        this.iRemainTime = iRemainTime;
    }

    public void setIUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public void setVUserList(ArrayList<RedPacketUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedPacketScoreInfo t = (RedPacketScoreInfo) o;
        // Because vUserList is part of the comparison, two snapshots with the same numbers but
        // different user lists are not equal.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lScore, t.lScore) || !JceUtil.equals(this.iStatus, t.iStatus) || !JceUtil.equals(this.iRemainTime, t.iRemainTime) || !JceUtil.equals(this.iUserCount, t.iUserCount) || !JceUtil.equals(this.vUserList, t.vUserList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the clone and the original hold the same vUserList and the same
            // RedPacketUserInfo objects inside it.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lScore, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.iRemainTime, 3);
        _os.write(this.iUserCount, 4);
        // A null list is skipped, so only tags 0 to 4 are always present in the output.
        if (this.vUserList != null) {
            _os.write(this.vUserList, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setLScore(_is.read(this.lScore, 1, false));
        setIStatus(_is.read(this.iStatus, 2, false));
        setIRemainTime(_is.read(this.iRemainTime, 3, false));
        setIUserCount(_is.read(this.iUserCount, 4, false));
        // Prototype list telling the stream which element type to decode
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<>();
            cache_vUserList.add(new RedPacketUserInfo());
        }
        // The decoded list replaces vUserList outright rather than being merged into it.
        setVUserList((ArrayList) _is.read(cache_vUserList, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // vUserList is passed to the displayer as a whole, after the five scalar fields.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRemainTime, "iRemainTime");
        _ds.display(this.iUserCount, "iUserCount");
        _ds.display(this.vUserList, "vUserList");
    }
}
