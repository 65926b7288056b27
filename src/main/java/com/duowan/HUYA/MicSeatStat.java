/*
 * Describes one seat through ten values: position, vip, lock, uid, protected time, invite,
 * speaking, nick, icon and mute. The struct uses JCE tags 0 to 9 in declaration order. writeTo and
 * readFrom must keep the same tag for each field. equals, hashCode and display visit the fields in
 * that same order. writeToParcel and CREATOR carry the JCE bytes inside a Parcel, so a struct that
 * goes through a Parcel comes back with the same tagged content.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MicSeatStat extends JceStruct implements Parcelable, Cloneable {


    /**
     * Field initializers run first, so every setter here only reassigns the default it already
     * holds: 0 for the numbers and "" for sNick and sIcon.
     */
    public MicSeatStat() {
        setIPos(this.iPos);
        setIVip(this.iVip);
        setILocked(this.iLocked);
        setLUid(this.lUid);
        setIProtectedTime(this.iProtectedTime);
        setIInvite(this.iInvite);
        setISpeaking(this.iSpeaking);
        setSNick(this.sNick);
        setSIcon(this.sIcon);
        setIMute(this.iMute);
    }

    public int iPos = 0;

    public void setIPos(int var) {
        this.iPos = var;
    }

    public int iVip = 0;

    public void setIVip(int var) {
        this.iVip = var;
    }

    public int iLocked = 0;

    public void setILocked(int var) {
        this.iLocked = var;
    }

    public long lUid = 0L;

    public void setLUid(long var) {
        this.lUid = var;
    }

    public int iProtectedTime = 0;

    public void setIProtectedTime(int var) {
        this.iProtectedTime = var;
    }

    public int iInvite = 0;

    public void setIInvite(int var) {
        this.iInvite = var;
    }

    public int iSpeaking = 0;

    public void setISpeaking(int var) {
        this.iSpeaking = var;
    }

    public String sNick = "";

    public void setSNick(String var) {
        this.sNick = var;
    }

    public String sIcon = "";

    public void setSIcon(String var) {
        this.sIcon = var;
    }

    public int iMute = 0;

    public void setIMute(int var) {
        this.iMute = var;
    }

    /**
     * Returns true on the same reference and false on null or a different runtime class. It then
     * compares all ten fields in tag order through JceUtil, and the && chain stops at the first
     * field that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        MicSeatStat t = (MicSeatStat) obj;
        return
                JceUtil.equals(this.iPos, t.iPos)
                        && JceUtil.equals(this.iVip, t.iVip)
                        && JceUtil.equals(this.iLocked, t.iLocked)
                        && JceUtil.equals(this.lUid, t.lUid)
                        && JceUtil.equals(this.iProtectedTime, t.iProtectedTime)
                        && JceUtil.equals(this.iInvite, t.iInvite)
                        && JceUtil.equals(this.iSpeaking, t.iSpeaking)
                        && JceUtil.equals(this.sNick, t.sNick)
                        && JceUtil.equals(this.sIcon, t.sIcon)
                        && JceUtil.equals(this.iMute, t.iMute)
        ;
    }

    /**
     * The ten field hashes are folded left to right by Arrays.hashCode as result = 31*result + h,
     * starting at 1. Reordering the entries changes every hash even when the field values are the
     * same.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.iVip),
                JceUtil.hashCode(this.iLocked),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iProtectedTime),
                JceUtil.hashCode(this.iInvite),
                JceUtil.hashCode(this.iSpeaking),
                JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iMute)
        });
    }

    /**
     * A shallow copy: sNick and sIcon are shared by reference, and Strings cannot change in place.
     * If super.clone throws, the catch returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    /**
     * The int and long fields are always written. The two strings at tags 7 and 8 are written only
     * when they are not null, so a null nick or icon is simply absent from the encoded bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPos, 0);
        _os.write(this.iVip, 1);
        _os.write(this.iLocked, 2);
        _os.write(this.lUid, 3);
        _os.write(this.iProtectedTime, 4);
        _os.write(this.iInvite, 5);
        _os.write(this.iSpeaking, 6);
        if (null != this.sNick) {
            _os.write(this.sNick, 7);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 8);
        }
        _os.write(this.iMute, 9);
    }


    /**
     * Numeric reads fall back to the current field value when their tag is missing, because
     * required is false. The string fields are replaced by whatever readString yields for tags 7
     * and 8, whether or not the tag is present.
     */
    public void readFrom(JceInputStream _is) {
        setIPos(_is.read(this.iPos, 0, false));
        setIVip(_is.read(this.iVip, 1, false));
        setILocked(_is.read(this.iLocked, 2, false));
        setLUid(_is.read(this.lUid, 3, false));
        setIProtectedTime(_is.read(this.iProtectedTime, 4, false));
        setIInvite(_is.read(this.iInvite, 5, false));
        setISpeaking(_is.read(this.iSpeaking, 6, false));
        setSNick(_is.readString(7, false));
        setSIcon(_is.readString(8, false));
        setIMute(_is.read(this.iMute, 9, false));
    }


    /**
     * Appends the fields at the given indent level in tag order, each labelled with its field
     * name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPos, "iPos");
        _ds.display(this.iVip, "iVip");
        _ds.display(this.iLocked, "iLocked");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iProtectedTime, "iProtectedTime");
        _ds.display(this.iInvite, "iInvite");
        _ds.display(this.iSpeaking, "iSpeaking");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iMute, "iMute");
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The flags argument is unused. The full JCE encoding is written as one length-prefixed byte
     * array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        //保存序列化结果
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<MicSeatStat> CREATOR = new Creator() {
        @Override
        public MicSeatStat createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MicSeatStat[] newArray(int size) {
            return createArray(size);
        }

        // Requires a parcel written by writeToParcel, because the byte array read here must be the
        // one it wrote. Fields missing from the bytes keep their constructor defaults.
        public MicSeatStat parseFromParcel(Parcel source) {
            MicSeatStat result = new MicSeatStat();
            //反序列化获得数据
            byte[] jceBytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jceBytes);
            result.readFrom(jis);

            return result;
        }

        // Returns an array of nulls sized by the caller, as Parcelable array creation requires.
        public MicSeatStat[] createArray(int size) {
            return new MicSeatStat[size];
        }
    };


}
