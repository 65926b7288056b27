/*
 * Holds four numeric fields, lUid, lPid, iType and lRemainingSecond, which are written to and read
 * from JCE tags 0 to 3 in that order. Unlike the sibling structs it is final and not Parcelable,
 * so it travels only as JCE bytes. equals compares all four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PayLiveRoomNotice extends JceStruct implements Cloneable {
    public int iType = 0;
    public long lPid = 0;
    public long lRemainingSecond = 0;
    public long lUid = 0;

    /**
     * Every field starts at zero and is passed through its setter.
     */
    public PayLiveRoomNotice() {
        setLUid(this.lUid);
        setLPid(this.lPid);
        setIType(this.iType);
        setLRemainingSecond(this.lRemainingSecond);
    }

    public void setLUid(long lUid2) {
        this.lUid = lUid2;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public void setIType(int iType2) {
        this.iType = iType2;
    }

    public void setLRemainingSecond(long lRemainingSecond2) {
        this.lRemainingSecond = lRemainingSecond2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayLiveRoomNotice t = (PayLiveRoomNotice) o;
        // Fields are compared in tag order, and the first mismatch returns false.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iType, t.iType) || !JceUtil.equals(this.lRemainingSecond, t.lRemainingSecond)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // No field can be null, so all four tags are always written.
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iType, 2);
        _os.write(this.lRemainingSecond, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Each optional read falls back to the field's current value, so a fresh instance keeps
        // zero for any tag the stream lacks.
        setLUid(_is.read(this.lUid, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setIType(_is.read(this.iType, 2, false));
        setLRemainingSecond(_is.read(this.lRemainingSecond, 3, false));
    }

    /**
     * Appends each field under its own name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iType, "iType");
        _ds.display(this.lRemainingSecond, "lRemainingSecond");
    }
}
