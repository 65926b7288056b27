/*
 * Holds one seat of a meeting: its position, lock state, occupant uid, nickname, avatar, mute and
 * silence state with durations, gender, timestamps, seat types, a few strings and a free-form
 * String map. writeTo and readFrom walk the fields in the same order with matching tags 0 to 21.
 * Tag 6 is unused on both sides. writeToParcel stores those JCE bytes as one byte array, and
 * CREATOR rebuilds a seat by wrapping the bytes and calling readFrom. equals, hashCode and display
 * all go over the same twenty-one fields, so adding a field means touching each of these methods
 * plus writeTo and readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class MeetingSeat extends JceStruct implements Parcelable, Cloneable{
    public static final Parcelable.Creator<MeetingSeat> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: it takes the one byte array from the parcel, wraps it in a
        // JceInputStream, and lets readFrom fill a new seat.
        public MeetingSeat fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MeetingSeat st = new MeetingSeat();
            st.readFrom(jis);
            return st;
        }

        // Gives the Parcelable machinery a typed array of the requested size, with every slot
        // null.
        public MeetingSeat[] createArray(int size) {
            return new MeetingSeat[size];
        }
    };

    /**
     * Tag 0. It is null until set or read, and a null map is not written at all.
     */
    public Map<String, String> mpContext = null;

    /**
     * 麦位
     */
    public int iPos = 0;

    /**
     * 麦位锁定否
     */
    public int iLocked = 0;

    /**
     * Tag 3. As a primitive it is written on every encode, so 0 is sent rather than omitted.
     */
    public long lUid = 0L;

    /**
     * 昵称
     */
    public String sNick = "";

    /**
     * 头像
     */
    public String sAvatarUrl = "";

    /**
     * 静音否
     */
    public int iMute = 0;

    /**
     * 版本号
     */
    public int iVersion = 0;

    /**
     * Tag 9. It is always encoded, and it takes part in equals and hashCode like every other
     * field.
     */
    public int iCurAction = 0;

    /**
     * 最后活跃时间
     */
    public int iActiveTime = 0;

    /**
     * 禁言否
     */
    public int iSilence = 0;

    /**
     * 性别
     */
    public int iGender = 0;

    /**
     * 上麦时间
     */
    public long lOfferSeatTimeStamp = 0L;

    /**
     * 禁言多久
     */
    public int iSilenceTime = 0;

    /**
     * 静音多久
     */
    public int iMuteTime = 0;

    /**
     * 上下座位类型
     */
    public int iSeatType = 0;

    /**
     * 座位类型
     */
    public int iSeatTypeV2 = 0;

    /**
     * Tag 18. It is skipped in writeTo when null.
     */
    public String sSeatUrl = "";

    /**
     * 人气值
     */
    public String sCharm = "";

    /**
     * 名字
     */
    public String sName = "";

    /**
     * Tag 21, the highest tag written. A new field needs a new tag in both writeTo and readFrom.
     */
    public String sSourceUrl = "";

    /**
     * Runs every setter with the declared default, so a new seat has a null map, zeros in every
     * number and empty strings.
     */
    public MeetingSeat() {
        this.setMpContext(mpContext);
        this.setIPos(iPos);
        this.setILocked(iLocked);
        this.setLUid(lUid);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setIMute(iMute);
        this.setIVersion(iVersion);
        this.setICurAction(iCurAction);
        this.setIActiveTime(iActiveTime);
        this.setISilence(iSilence);
        this.setIGender(iGender);
        this.setLOfferSeatTimeStamp(lOfferSeatTimeStamp);
        this.setISilenceTime(iSilenceTime);
        this.setIMuteTime(iMuteTime);
        this.setISeatType(iSeatType);
        this.setISeatTypeV2(iSeatTypeV2);
        this.setSSeatUrl(sSeatUrl);
        this.setSCharm(sCharm);
        this.setSName(sName);
        this.setSSourceUrl(sSourceUrl);
    }

    public void setMpContext(Map<String, String> mpContext) {
        this.mpContext = mpContext;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public void setILocked(int iLocked) {
        this.iLocked = iLocked;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setIMute(int iMute) {
        this.iMute = iMute;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public void setICurAction(int iCurAction) {
        this.iCurAction = iCurAction;
    }

    public void setIActiveTime(int iActiveTime) {
        this.iActiveTime = iActiveTime;
    }

    public void setISilence(int iSilence) {
        this.iSilence = iSilence;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setLOfferSeatTimeStamp(long lOfferSeatTimeStamp) {
        this.lOfferSeatTimeStamp = lOfferSeatTimeStamp;
    }

    public void setISilenceTime(int iSilenceTime) {
        this.iSilenceTime = iSilenceTime;
    }

    public void setIMuteTime(int iMuteTime) {
        this.iMuteTime = iMuteTime;
    }

    public void setISeatType(int iSeatType) {
        this.iSeatType = iSeatType;
    }

    public void setISeatTypeV2(int iSeatTypeV2) {
        this.iSeatTypeV2 = iSeatTypeV2;
    }

    public void setSSeatUrl(String sSeatUrl) {
        this.sSeatUrl = sSeatUrl;
    }

    public void setSCharm(String sCharm) {
        this.sCharm = sCharm;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSSourceUrl(String sSourceUrl) {
        this.sSourceUrl = sSourceUrl;
    }

    /**
     * Matches only exact MeetingSeat instances and compares all fields through JceUtil. Two seats
     * with identical content but different map instances are equal if JceUtil compares the maps by
     * content.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingSeat that = (MeetingSeat) o;

        return JceUtil.equals(this.mpContext, that.mpContext) &&
                JceUtil.equals(this.iPos, that.iPos) &&
                JceUtil.equals(this.iLocked, that.iLocked) &&
                JceUtil.equals(this.lUid, that.lUid) &&
                JceUtil.equals(this.sNick, that.sNick) &&
                JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) &&
                JceUtil.equals(this.iMute, that.iMute) &&
                JceUtil.equals(this.iVersion, that.iVersion) &&
                JceUtil.equals(this.iCurAction, that.iCurAction) &&
                JceUtil.equals(this.iActiveTime, that.iActiveTime) &&
                JceUtil.equals(this.iSilence, that.iSilence) &&
                JceUtil.equals(this.iGender, that.iGender) &&
                JceUtil.equals(this.lOfferSeatTimeStamp, that.lOfferSeatTimeStamp) &&
                JceUtil.equals(this.iSilenceTime, that.iSilenceTime) &&
                JceUtil.equals(this.iMuteTime, that.iMuteTime) &&
                JceUtil.equals(this.iSeatType, that.iSeatType) &&
                JceUtil.equals(this.iSeatTypeV2, that.iSeatTypeV2) &&
                JceUtil.equals(this.sSeatUrl, that.sSeatUrl) &&
                JceUtil.equals(this.sCharm, that.sCharm) &&
                JceUtil.equals(this.sName, that.sName) &&
                JceUtil.equals(this.sSourceUrl, that.sSourceUrl);
    }

    /**
     * Collects one hash per field, in the same order as equals, and combines them with
     * Arrays.hashCode. Reordering the list changes every hash but keeps it consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.mpContext),
                JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.iLocked),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.sAvatarUrl),
                JceUtil.hashCode(this.iMute),
                JceUtil.hashCode(this.iVersion),
                JceUtil.hashCode(this.iCurAction),
                JceUtil.hashCode(this.iActiveTime),
                JceUtil.hashCode(this.iSilence),
                JceUtil.hashCode(this.iGender),
                JceUtil.hashCode(this.lOfferSeatTimeStamp),
                JceUtil.hashCode(this.iSilenceTime),
                JceUtil.hashCode(this.iMuteTime),
                JceUtil.hashCode(this.iSeatType),
                JceUtil.hashCode(this.iSeatTypeV2),
                JceUtil.hashCode(this.sSeatUrl),
                JceUtil.hashCode(this.sCharm),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sSourceUrl)
        });
    }

    /**
     * Object.clone copies the fields one by one, so the clone and the original share the same
     * mpContext map. Changing the map through one changes the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Primitives are always written. The map and the strings are written only when non-null. Tags
     * must match readFrom exactly, or a peer decodes values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.mpContext != null) {
            _os.write(this.mpContext, 0);
        }
        _os.write(this.iPos, 1);
        _os.write(this.iLocked, 2);
        _os.write(this.lUid, 3);
        if (this.sNick != null) {
            _os.write(this.sNick, 4);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 5);
        }
        // Tag 6 is not used on either side, so iMute goes from tag 7 in writeTo to tag 7 in
        // readFrom.
        _os.write(this.iMute, 7);
        _os.write(this.iVersion, 8);
        _os.write(this.iCurAction, 9);
        _os.write(this.iActiveTime, 10);
        _os.write(this.iSilence, 11);
        _os.write(this.iGender, 12);
        _os.write(this.lOfferSeatTimeStamp, 13);
        _os.write(this.iSilenceTime, 14);
        _os.write(this.iMuteTime, 15);
        _os.write(this.iSeatType, 16);
        _os.write(this.iSeatTypeV2, 17);
        if (this.sSeatUrl != null) {
            _os.write(this.sSeatUrl, 18);
        }
        if (this.sCharm != null) {
            _os.write(this.sCharm, 19);
        }
        if (this.sName != null) {
            _os.write(this.sName, 20);
        }
        if (this.sSourceUrl != null) {
            _os.write(this.sSourceUrl, 21);
        }
    }

    /**
     * Template map passed to the stream for tag 0. It is created on the first readFrom and reused
     * by every later read and every instance.
     */
    static Map<String, String> defaultMpContext;

    public void readFrom(JceInputStream _is) {
        if (defaultMpContext == null) {
            defaultMpContext = new HashMap<String, String>();
            // The single entry gives the map read String keys and values to work from. Its
            // contents are not copied into the seat by this code.
            defaultMpContext.put("", "");
        }
        // The cast is unchecked. The result is whatever map the stream returns for tag 0.
        this.setMpContext((Map<String, String>) _is.read(defaultMpContext, 0, false));
        // Each primitive read passes the field's current value as the fallback. An absent tag
        // therefore keeps that value, which is 0 on a freshly built seat.
        this.setIPos(_is.read(this.iPos, 1, false));
        this.setILocked(_is.read(this.iLocked, 2, false));
        this.setLUid(_is.read(this.lUid, 3, false));
        // Strings are read with required set to false. Whatever readString returns for a missing
        // tag replaces the current value, including the empty default.
        this.setSNick(_is.readString(4, false));
        this.setSAvatarUrl(_is.readString(5, false));
        this.setIMute(_is.read(this.iMute, 7, false));
        this.setIVersion(_is.read(this.iVersion, 8, false));
        this.setICurAction(_is.read(this.iCurAction, 9, false));
        this.setIActiveTime(_is.read(this.iActiveTime, 10, false));
        this.setISilence(_is.read(this.iSilence, 11, false));
        this.setIGender(_is.read(this.iGender, 12, false));
        this.setLOfferSeatTimeStamp(_is.read(this.lOfferSeatTimeStamp, 13, false));
        this.setISilenceTime(_is.read(this.iSilenceTime, 14, false));
        this.setIMuteTime(_is.read(this.iMuteTime, 15, false));
        this.setISeatType(_is.read(this.iSeatType, 16, false));
        this.setISeatTypeV2(_is.read(this.iSeatTypeV2, 17, false));
        // Tags 18 to 21 come last, matching the end of writeTo. The sequence runs in ascending tag
        // order, as writeTo does.
        this.setSSeatUrl(_is.readString(18, false));
        this.setSCharm(_is.readString(19, false));
        this.setSName(_is.readString(20, false));
        this.setSSourceUrl(_is.readString(21, false));
    }

    /**
     * Appends each field with its name at the given indent level, in tag order. The output is text
     * for inspection and is not read back.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mpContext, "mpContext");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.iLocked, "iLocked");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iMute, "iMute");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.iCurAction, "iCurAction");
        _ds.display(this.iActiveTime, "iActiveTime");
        _ds.display(this.iSilence, "iSilence");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.lOfferSeatTimeStamp, "lOfferSeatTimeStamp");
        _ds.display(this.iSilenceTime, "iSilenceTime");
        _ds.display(this.iMuteTime, "iMuteTime");
        _ds.display(this.iSeatType, "iSeatType");
        _ds.display(this.iSeatTypeV2, "iSeatTypeV2");
        _ds.display(this.sSeatUrl, "sSeatUrl");
        _ds.display(this.sCharm, "sCharm");
        _ds.display(this.sName, "sName");
        _ds.display(this.sSourceUrl, "sSourceUrl");
    }

    /**
     * Encodes the whole seat with writeTo and stores the result as one byte array. The flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
