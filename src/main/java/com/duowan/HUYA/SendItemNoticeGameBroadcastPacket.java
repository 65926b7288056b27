/*
 * Describes a broadcast made of an item type and count, the sender and presenter uids and nicks,
 * lSid, lSubSid, lRoomId and a template type, and converts it to and from the JCE tagged binary
 * format. Tag numbers run 0, 1, then 3 to 10, and writeTo and readFrom use exactly the same
 * numbering. equals and hashCode read the same ten fields, so objects that compare equal get equal
 * hash codes. display prints the fields in the same order as equals.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendItemNoticeGameBroadcastPacket extends JceStruct implements Cloneable {
    public long lPresenterUid;
    public long lRoomId;
    public long lSenderUid;
    public long lSid;
    public long lSubSid;
    public String sPresenterNick;
    public String sSenderNick;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iTemplateType = 0;

    /**
     * The long and string fields have no initializers, so they are set to 0 and "" here first. The
     * setters then store all ten fields again, including the int fields already set to 0 by their
     * initializers.
     */
    public SendItemNoticeGameBroadcastPacket() {
        this.lSenderUid = 0;
        this.sSenderNick = "";
        this.lPresenterUid = 0;
        this.sPresenterNick = "";
        this.lSid = 0;
        this.lSubSid = 0;
        this.lRoomId = 0;
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLSenderUid(this.lSenderUid);
        setSSenderNick(this.sSenderNick);
        setLPresenterUid(this.lPresenterUid);
        setSPresenterNick(this.sPresenterNick);
        setLSid(this.lSid);
        setLSubSid(this.lSubSid);
        setLRoomId(this.lRoomId);
        setITemplateType(this.iTemplateType);
    }

    public void setIItemType(int v) {
        this.iItemType = v;
    }

    public void setIItemCount(int v) {
        this.iItemCount = v;
    }

    public void setLSenderUid(long v) {
        this.lSenderUid = v;
    }

    public void setSSenderNick(String v) {
        this.sSenderNick = v;
    }

    public void setLPresenterUid(long v) {
        this.lPresenterUid = v;
    }

    public void setSPresenterNick(String v) {
        this.sPresenterNick = v;
    }

    public void setLSid(long v) {
        this.lSid = v;
    }

    public void setLSubSid(long v) {
        this.lSubSid = v;
    }

    public void setLRoomId(long v) {
        this.lRoomId = v;
    }

    public void setITemplateType(int v) {
        this.iTemplateType = v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class, even when all ten fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendItemNoticeGameBroadcastPacket other = (SendItemNoticeGameBroadcastPacket) obj;
        if (JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iItemCount, other.iItemCount) && JceUtil.equals(this.lSenderUid, other.lSenderUid) && JceUtil.equals(this.sSenderNick, other.sSenderNick) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.sPresenterNick, other.sPresenterNick) && JceUtil.equals(this.lSid, other.lSid) && JceUtil.equals(this.lSubSid, other.lSubSid) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iTemplateType, other.iTemplateType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Ten slots, filled in the same field order as equals. Arrays.hashCode folds them as h =
        // 31*h + slot starting from h = 1, so changing any single field usually changes the
        // result.
        int[] result = new int[10];
        result[0] = JceUtil.hashCode(this.iItemType);
        result[1] = JceUtil.hashCode(this.iItemCount);
        result[2] = JceUtil.hashCode(this.lSenderUid);
        result[3] = JceUtil.hashCode(this.sSenderNick);
        result[4] = JceUtil.hashCode(this.lPresenterUid);
        result[5] = JceUtil.hashCode(this.sPresenterNick);
        result[6] = JceUtil.hashCode(this.lSid);
        result[7] = JceUtil.hashCode(this.lSubSid);
        result[8] = JceUtil.hashCode(this.lRoomId);
        result[9] = JceUtil.hashCode(this.iTemplateType);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly; every field is a primitive or a String, so the
            // copy holds no shared mutable object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 2 is used neither here nor in readFrom; the sender uid is at tag 3 and the template
        // type at tag 10. Any tag change has to be made in both methods, or fields will decode
        // into the wrong slots.
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.lSenderUid, 3);
        // A null nick is left out of the output, so the reader finds tag 4 or 6 absent.
        if (this.sSenderNick != null) {
            _os.write(this.sSenderNick, 4);
        }
        _os.write(this.lPresenterUid, 5);
        if (this.sPresenterNick != null) {
            _os.write(this.sPresenterNick, 6);
        }
        _os.write(this.lSid, 7);
        _os.write(this.lSubSid, 8);
        _os.write(this.lRoomId, 9);
        _os.write(this.iTemplateType, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional (false), and numeric reads pass the current field value as the
        // fallback, so input that lacks some tags still reads.
        setIItemType(_is.read(this.iItemType, 0, false));
        setIItemCount(_is.read(this.iItemCount, 1, false));
        setLSenderUid(_is.read(this.lSenderUid, 3, false));
        setSSenderNick(_is.readString(4, false));
        setLPresenterUid(_is.read(this.lPresenterUid, 5, false));
        setSPresenterNick(_is.readString(6, false));
        setLSid(_is.read(this.lSid, 7, false));
        setLSubSid(_is.read(this.lSubSid, 8, false));
        setLRoomId(_is.read(this.lRoomId, 9, false));
        setITemplateType(_is.read(this.iTemplateType, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is printed under its own name at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iTemplateType, "iTemplateType");
    }
}
