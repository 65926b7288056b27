/*
 * Carries the full state of one red packet, fifteen numbers and two nicknames, and converts it to
 * and from the Jce tagged format. writeTo, readFrom and display all walk the fields in the same
 * order, tags 0 through 14, starting with lUid and lPid and ending with iCloseTime. The setters
 * are plain assignments used both by the constructor and by readFrom, so any check added to a
 * setter also applies to decoded data. equals compares all fifteen fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RedPacketInfo extends JceStruct implements Cloneable {
    /**
     * The fields are declared in alphabetical order, not tag order; for example, iCloseTime is
     * declared first but carries the last tag, 14.
     */
    public int iCloseTime = 0;
    public int iCreateTime = 0;
    public int iDuration = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iRemainTime = 0;
    public int iSendTime = 0;
    public int iStatus = 0;
    public int iUserCount = 0;
    /**
     * The four long fields are lUid, lPid, lScore and lTargetScore, which go out under tags 0, 1,
     * 7 and 10. Every other field except the two nicknames is an int.
     */
    public long lPid = 0;
    public long lScore = 0;
    public long lTargetScore = 0;
    public long lUid = 0;
    public String sPidNick = "";
    public String sUidNick = "";

    /**
     * Runs the setters in tag order, each with its field's already initialized default, which
     * leaves every number at 0 and both nicknames empty.
     */
    public RedPacketInfo() {
        setLUid(this.lUid);
        setLPid(this.lPid);
        setICreateTime(this.iCreateTime);
        setIDuration(this.iDuration);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setISendTime(this.iSendTime);
        setLScore(this.lScore);
        setIStatus(this.iStatus);
        setIRemainTime(this.iRemainTime);
        setLTargetScore(this.lTargetScore);
        setIUserCount(this.iUserCount);
        setSUidNick(this.sUidNick);
        setSPidNick(this.sPidNick);
        setICloseTime(this.iCloseTime);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setICreateTime(int iCreateTime) {
        this.iCreateTime = iCreateTime;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public void setISendTime(int iSendTime) {
        this.iSendTime = iSendTime;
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

    public void setLTargetScore(long lTargetScore) {
        this.lTargetScore = lTargetScore;
    }

    public void setIUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public void setSUidNick(String sUidNick) {
        this.sUidNick = sUidNick;
    }

    public void setSPidNick(String sPidNick) {
        this.sPidNick = sPidNick;
    }

    public void setICloseTime(int iCloseTime) {
        this.iCloseTime = iCloseTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedPacketInfo t = (RedPacketInfo) o;
        // All fifteen fields must match. The getClass check above already rules out other classes,
        // and this class is final, so no subclass can exist.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iCreateTime, t.iCreateTime) || !JceUtil.equals(this.iDuration, t.iDuration) || !JceUtil.equals(this.iItemType, t.iItemType) || !JceUtil.equals(this.iItemCount, t.iItemCount) || !JceUtil.equals(this.iSendTime, t.iSendTime) || !JceUtil.equals(this.lScore, t.lScore) || !JceUtil.equals(this.iStatus, t.iStatus) || !JceUtil.equals(this.iRemainTime, t.iRemainTime) || !JceUtil.equals(this.lTargetScore, t.lTargetScore) || !JceUtil.equals(this.iUserCount, t.iUserCount) || !JceUtil.equals(this.sUidNick, t.sUidNick) || !JceUtil.equals(this.sPidNick, t.sPidNick) || !JceUtil.equals(this.iCloseTime, t.iCloseTime)) {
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
            // A shallow field copy. Every field is a primitive or an immutable String, so the
            // clone shares no mutable state with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Every numeric field is written unconditionally, so a stream from this method always
        // contains tags 0 to 11 and tag 14.
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iCreateTime, 2);
        _os.write(this.iDuration, 3);
        _os.write(this.iItemType, 4);
        _os.write(this.iItemCount, 5);
        _os.write(this.iSendTime, 6);
        _os.write(this.lScore, 7);
        _os.write(this.iStatus, 8);
        _os.write(this.iRemainTime, 9);
        _os.write(this.lTargetScore, 10);
        _os.write(this.iUserCount, 11);
        // The nicknames are written only when non-null, so tags 12 and 13 may be absent, in which
        // case the stream goes straight from tag 11 to tag 14.
        if (this.sUidNick != null) {
            _os.write(this.sUidNick, 12);
        }
        if (this.sPidNick != null) {
            _os.write(this.sPidNick, 13);
        }
        _os.write(this.iCloseTime, 14);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value together with its tag. These tags must stay
        // identical to the ones in writeTo, or decoded values would land in the wrong fields.
        setLUid(_is.read(this.lUid, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setICreateTime(_is.read(this.iCreateTime, 2, false));
        setIDuration(_is.read(this.iDuration, 3, false));
        setIItemType(_is.read(this.iItemType, 4, false));
        setIItemCount(_is.read(this.iItemCount, 5, false));
        setISendTime(_is.read(this.iSendTime, 6, false));
        setLScore(_is.read(this.lScore, 7, false));
        setIStatus(_is.read(this.iStatus, 8, false));
        setIRemainTime(_is.read(this.iRemainTime, 9, false));
        setLTargetScore(_is.read(this.lTargetScore, 10, false));
        setIUserCount(_is.read(this.iUserCount, 11, false));
        // Unlike the numeric fields above, the strings are read with readString and no current
        // value is passed.
        setSUidNick(_is.readString(12, false));
        setSPidNick(_is.readString(13, false));
        setICloseTime(_is.read(this.iCloseTime, 14, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Writes each field, labelled with its name, in the same tag order and at the given
        // indentation level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iCreateTime, "iCreateTime");
        _ds.display(this.iDuration, "iDuration");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iSendTime, "iSendTime");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRemainTime, "iRemainTime");
        _ds.display(this.lTargetScore, "lTargetScore");
        _ds.display(this.iUserCount, "iUserCount");
        _ds.display(this.sUidNick, "sUidNick");
        _ds.display(this.sPidNick, "sPidNick");
        _ds.display(this.iCloseTime, "iCloseTime");
    }
}
