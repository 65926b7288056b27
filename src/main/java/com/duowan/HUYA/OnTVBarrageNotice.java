/*
 * Carries one barrage notice record (a user id, a nested OnTVBarrage, nickname, noble and badge
 * fields, avatar and a nested NobleLevelInfo) and converts it to and from the Jce tagged binary
 * format, with tags 0 to 14 following field order. writeTo and readFrom must keep the same tag for
 * each field, because readFrom matches values by tag alone. For Android, writeToParcel encodes the
 * record with writeTo into one byte array, and CREATOR rebuilds it by wrapping those bytes and
 * calling readFrom. Any field added to the Jce methods therefore travels through a Parcel with no
 * further change. equals and hashCode cover the same fifteen fields.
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

public class OnTVBarrageNotice extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0L;

    public OnTVBarrage tBarrage = null;

    public String sNickName = "";

    public int iNobleLevel = 0;

    public long lBadgeId = 0L;

    public String sBadgeName = "";

    public int iBadgeLevel = 0;

    public int lNobleValidDate = 0;

    public int iAwardMode = 0;

    public long lPid = 0L;

    public String sDiyIcon = "";

    public int iBadgeType = 0;

    public String sAvatarUrl = "";

    public NobleLevelInfo tNobleLv = null;

    public int iSFFlag = 0;

    /**
     * Each setter receives the field's own initializer, so a new instance holds zeros, empty
     * strings and null nested structs until readFrom or a caller overwrites them.
     */
    public OnTVBarrageNotice() {
        this.setLUid(this.lUid);
        this.setTBarrage(this.tBarrage);
        this.setSNickName(this.sNickName);
        this.setINobleLevel(this.iNobleLevel);
        this.setLBadgeId(this.lBadgeId);
        this.setSBadgeName(this.sBadgeName);
        this.setIBadgeLevel(this.iBadgeLevel);
        this.setLNobleValidDate(this.lNobleValidDate);
        this.setIAwardMode(this.iAwardMode);
        this.setLPid(this.lPid);
        this.setSDiyIcon(this.sDiyIcon);
        this.setIBadgeType(this.iBadgeType);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setTNobleLv(this.tNobleLv);
        this.setISFFlag(this.iSFFlag);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTBarrage(OnTVBarrage tBarrage) {
        this.tBarrage = tBarrage;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public void setLBadgeId(long lBadgeId) {
        this.lBadgeId = lBadgeId;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public void setIBadgeLevel(int iBadgeLevel) {
        this.iBadgeLevel = iBadgeLevel;
    }

    public void setLNobleValidDate(int lNobleValidDate) {
        this.lNobleValidDate = lNobleValidDate;
    }

    public void setIAwardMode(int iAwardMode) {
        this.iAwardMode = iAwardMode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSDiyIcon(String sDiyIcon) {
        this.sDiyIcon = sDiyIcon;
    }

    public void setIBadgeType(int iBadgeType) {
        this.iBadgeType = iBadgeType;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setTNobleLv(NobleLevelInfo tNobleLv) {
        this.tNobleLv = tNobleLv;
    }

    public void setISFFlag(int iSFFlag) {
        this.iSFFlag = iSFFlag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            OnTVBarrageNotice other = (OnTVBarrageNotice)o;
            // Fields are compared in declaration order and the chain stops at the first mismatch;
            // the getClass test above means an instance of a subclass never equals an instance of
            // this class.
            return !JceUtil.equals(this.lUid, other.lUid) ? false : (!JceUtil.equals(this.tBarrage, other.tBarrage) ? false : (!JceUtil.equals(this.sNickName, other.sNickName) ? false : (!JceUtil.equals(this.iNobleLevel, other.iNobleLevel) ? false : (!JceUtil.equals(this.lBadgeId, other.lBadgeId) ? false : (!JceUtil.equals(this.sBadgeName, other.sBadgeName) ? false : (!JceUtil.equals(this.iBadgeLevel, other.iBadgeLevel) ? false : (!JceUtil.equals(this.lNobleValidDate, other.lNobleValidDate) ? false : (!JceUtil.equals(this.iAwardMode, other.iAwardMode) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : (!JceUtil.equals(this.sDiyIcon, other.sDiyIcon) ? false : (!JceUtil.equals(this.iBadgeType, other.iBadgeType) ? false : (!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) ? false : (!JceUtil.equals(this.tNobleLv, other.tNobleLv) ? false : JceUtil.equals(this.iSFFlag, other.iSFFlag))))))))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Per-field hashes are gathered in the same order equals compares them and folded by
        // Arrays.hashCode, so the hash depends on exactly the fields equals checks.
        int[] a = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tBarrage), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.lNobleValidDate), JceUtil.hashCode(this.iAwardMode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sDiyIcon), JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.tNobleLv), JceUtil.hashCode(this.iSFFlag)};
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written unconditionally, so a zero still occupies its tag.
        _os.write(this.lUid, 0);
        // Object and string fields are written only when non-null; a null leaves its tag out of
        // the stream, and readFrom then treats that tag as absent.
        if (this.tBarrage != null) {
            _os.write(this.tBarrage, 1);
        }

        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }

        _os.write(this.iNobleLevel, 3);
        _os.write(this.lBadgeId, 4);
        if (this.sBadgeName != null) {
            _os.write(this.sBadgeName, 5);
        }

        _os.write(this.iBadgeLevel, 6);
        _os.write(this.lNobleValidDate, 7);
        _os.write(this.iAwardMode, 8);
        _os.write(this.lPid, 9);
        if (this.sDiyIcon != null) {
            _os.write(this.sDiyIcon, 10);
        }

        _os.write(this.iBadgeType, 11);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 12);
        }

        if (this.tNobleLv != null) {
            _os.write(this.tNobleLv, 13);
        }

        _os.write(this.iSFFlag, 14);
    }

    /**
     * Shared prototype handed to the stream so it knows which struct type to decode for tag 1; it
     * is created lazily on the first readFrom and reused by every instance afterwards.
     */
    static OnTVBarrage defaultBarrage;
    public void readFrom(JceInputStream _is) {
        // The last argument false marks each tag optional, so a stream lacking a tag does not fail
        // the read; primitive reads get the field's current value as the fallback.
        this.setLUid(_is.read(this.lUid, 0, false));
        if(defaultBarrage == null) {
            defaultBarrage = new OnTVBarrage();
        }

        // The stream hands back the decoded struct through the prototype's general type, so the
        // result is cast back to OnTVBarrage.
        this.setTBarrage((OnTVBarrage)_is.read(defaultBarrage, 1, false));
        this.setSNickName(_is.readString(2, false));
        this.setINobleLevel(_is.read(this.iNobleLevel, 3, false));
        this.setLBadgeId(_is.read(this.lBadgeId, 4, false));
        this.setSBadgeName(_is.readString(5, false));
        this.setIBadgeLevel(_is.read(this.iBadgeLevel, 6, false));
        this.setLNobleValidDate(_is.read(this.lNobleValidDate, 7, false));
        this.setIAwardMode(_is.read(this.iAwardMode, 8, false));
        this.setLPid(_is.read(this.lPid, 9, false));
        this.setSDiyIcon(_is.readString(10, false));
        this.setIBadgeType(_is.read(this.iBadgeType, 11, false));
        this.setSAvatarUrl(_is.readString(12, false));
        // Same lazy prototype pattern as tag 1, using defaultNobleLevelInfo declared below; a
        // method body may refer to a static field declared later in the class.
        if(defaultNobleLevelInfo == null) {
            defaultNobleLevelInfo = new NobleLevelInfo();
        }

        this.setTNobleLv((NobleLevelInfo)_is.read(defaultNobleLevelInfo, 13, false));
        this.setISFFlag(_is.read(this.iSFFlag, 14, false));
    }

    /**
     * Prototype for decoding tag 13, shared by all instances and created on first use in readFrom.
     */
    static NobleLevelInfo defaultNobleLevelInfo;
    /**
     * Appends each field with its name label to the builder at the given indent level, in the same
     * order as the tags, giving a readable dump of the whole record.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.tBarrage, "tBarrage");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.lNobleValidDate, "lNobleValidDate");
        _ds.display(this.iAwardMode, "iAwardMode");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sDiyIcon, "sDiyIcon");
        _ds.display(this.iBadgeType, "iBadgeType");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.tNobleLv, "tNobleLv");
        _ds.display(this.iSFFlag, "iSFFlag");
    }

    /**
     * Rebuilds instances from the byte array that writeToParcel stores, so the Parcel holds the
     * Jce encoding rather than individual fields.
     */
    public static final Parcelable.Creator<OnTVBarrageNotice> CREATOR = new Parcelable.Creator<OnTVBarrageNotice>() {
        @Override
        public OnTVBarrageNotice createFromParcel(Parcel parcel) {
            return readNotice(parcel);
        }

        @Override
        public OnTVBarrageNotice[] newArray(int size) {
            return newNoticeArray(size);
        }

        public OnTVBarrageNotice readNotice(Parcel parcel) {
            // createByteArray reads the array written by writeByteArray in writeToParcel; the two
            // calls must stay paired or the Parcel position goes out of step.
            byte[] ret = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(ret);
            OnTVBarrageNotice result = new OnTVBarrageNotice();
            // Decoding starts from a freshly constructed instance, so primitive fields whose tag
            // is absent keep their constructor defaults.
            result.readFrom(inputStream);
            return result;
        }

        public OnTVBarrageNotice[] newNoticeArray(int size) {
            return new OnTVBarrageNotice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream is used per call, and its full contents become one byte array so
        // createFromParcel can restore the record with a single createByteArray.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }
}
