/*
 * Describes a broadcast made of an effect id, lSid, lSubSid, the sender and presenter uids and the
 * two nick strings, and converts it to and from the JCE tagged binary format. Tags 0 to 6 follow
 * one field order that writeTo, readFrom, equals, hashCode and display all repeat, so a new field
 * has to be added to each of them. equals and hashCode read the same seven fields, so objects that
 * compare equal get equal hash codes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendItemActivityNoticeBroadcastPacket extends JceStruct implements Cloneable {
    public int iEffectId;
    public String sPresenterNick;
    public String sSenderNick;
    public long lSid = 0;
    public long lSubSid = 0;
    public long lSenderUid = 0;
    public long lPresenterUid = 0;

    public SendItemActivityNoticeBroadcastPacket() {
        // The int and string fields have no initializers, so these assignments set their starting
        // values of 0 and "" before the setters store every field again.
        this.iEffectId = 0;
        this.sSenderNick = "";
        this.sPresenterNick = "";
        setIEffectId(this.iEffectId);
        setLSid(this.lSid);
        setLSubSid(this.lSubSid);
        setLSenderUid(this.lSenderUid);
        setLPresenterUid(this.lPresenterUid);
        setSSenderNick(this.sSenderNick);
        setSPresenterNick(this.sPresenterNick);
    }

    public void setIEffectId(int v) {
        this.iEffectId = v;
    }

    public void setLSid(long v) {
        this.lSid = v;
    }

    public void setLSubSid(long v) {
        this.lSubSid = v;
    }

    public void setLSenderUid(long v) {
        this.lSenderUid = v;
    }

    public void setLPresenterUid(long v) {
        this.lPresenterUid = v;
    }

    public void setSSenderNick(String v) {
        this.sSenderNick = v;
    }

    public void setSPresenterNick(String v) {
        this.sPresenterNick = v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class, even when all seven fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendItemActivityNoticeBroadcastPacket other = (SendItemActivityNoticeBroadcastPacket) obj;
        if (JceUtil.equals(this.iEffectId, other.iEffectId) && JceUtil.equals(this.lSid, other.lSid) && JceUtil.equals(this.lSubSid, other.lSubSid) && JceUtil.equals(this.lSenderUid, other.lSenderUid) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.sSenderNick, other.sSenderNick) && JceUtil.equals(this.sPresenterNick, other.sPresenterNick)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order as equals. Arrays.hashCode folds them as h = 31*h
        // + slot starting from h = 1, so two slots a and b would give 31*(31+a)+b.
        int[] result = new int[7];
        result[0] = JceUtil.hashCode(this.iEffectId);
        result[1] = JceUtil.hashCode(this.lSid);
        result[2] = JceUtil.hashCode(this.lSubSid);
        result[3] = JceUtil.hashCode(this.lSenderUid);
        result[4] = JceUtil.hashCode(this.lPresenterUid);
        result[5] = JceUtil.hashCode(this.sSenderNick);
        result[6] = JceUtil.hashCode(this.sPresenterNick);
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
        // Numeric fields are always written, including zeros, and their tag numbers have to match
        // those used in readFrom.
        _os.write(this.iEffectId, 0);
        _os.write(this.lSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.lSenderUid, 3);
        _os.write(this.lPresenterUid, 4);
        // A null nick is left out, so the reader finds tag 5 or 6 absent.
        if (this.sSenderNick != null) {
            _os.write(this.sSenderNick, 5);
        }
        if (this.sPresenterNick != null) {
            _os.write(this.sPresenterNick, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is optional (false), and the current field value is passed as the fallback, so
        // input missing a numeric tag still reads.
        setIEffectId(_is.read(this.iEffectId, 0, false));
        setLSid(_is.read(this.lSid, 1, false));
        setLSubSid(_is.read(this.lSubSid, 2, false));
        setLSenderUid(_is.read(this.lSenderUid, 3, false));
        setLPresenterUid(_is.read(this.lPresenterUid, 4, false));
        setSSenderNick(_is.readString(5, false));
        setSPresenterNick(_is.readString(6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels match the field names, and the order follows writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iEffectId, "iEffectId");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.sPresenterNick, "sPresenterNick");
    }
}
