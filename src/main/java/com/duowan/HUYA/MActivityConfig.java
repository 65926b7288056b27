/*
 * Describes one activity entry as a JCE struct that can also travel in an Android Parcel: its id
 * and type, the kind of page it targets and that page's key, icon and link strings, a login limit,
 * a time window, platform and version filters, and a display time. writeTo and readFrom share tags
 * 0 to 12 in field order, and the Parcel path reuses them. writeToParcel wraps the encoded bytes
 * in one byte array, and CREATOR decodes that array into a new instance. Changing a tag or field
 * order in one method and not the other breaks both the stream and the Parcel round trip.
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

public class MActivityConfig extends JceStruct implements Parcelable, Cloneable {

    /**
     * ID
     */
    public int iId = 0;

    /**
     * 活动类型
     */
    public int iType = 0;

    /**
     * 展示页面 0:全局 1:游戏 2:子频道 3:主播个人 4:一级频道 ...
     */
    public int iTargetType = 0;

    /**
     * 展示页面的主键
     */
    public String sTargetKey = "";

    /**
     * 图标位置
     */
    public String sIcon = "";

    /**
     * 活动跳转地址
     */
    public String sActiveUrl = "";

    /**
     * 登录类型限制
     */
    public int iLoginLimit = 0;

    /**
     * 开始时间
     */
    public int iBeginTime = 0;

    /**
     * 结束时间
     */
    public int iEndTime = 0;

    /**
     * 平台
     */
    public String sPlatform = "";

    /**
     * 过滤版本
     */
    public String sVersion = "";

    /**
     * 活动展示时间
     */
    public int iShowTime = 0;

    /**
     * Active态图标
     */
    public String sIconActive = "";

    /**
     * Each setter receives the field's own initial value, so a new instance holds zeros and empty
     * strings; readFrom builds on these because its numeric reads fall back to the current value.
     */
    public MActivityConfig() {
        this.setIId(this.iId);
        this.setIType(this.iType);
        this.setITargetType(this.iTargetType);
        this.setSTargetKey(this.sTargetKey);
        this.setSIcon(this.sIcon);
        this.setSActiveUrl(this.sActiveUrl);
        this.setILoginLimit(this.iLoginLimit);
        this.setIBeginTime(this.iBeginTime);
        this.setIEndTime(this.iEndTime);
        this.setSPlatform(this.sPlatform);
        this.setSVersion(this.sVersion);
        this.setIShowTime(this.iShowTime);
        this.setSIconActive(this.sIconActive);
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setITargetType(int iTargetType) {
        this.iTargetType = iTargetType;
    }

    /**
     * The string setters store whatever reference they get, null included, and writeTo then leaves
     * that tag out.
     */
    public void setSTargetKey(String sTargetKey) {
        this.sTargetKey = sTargetKey;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSActiveUrl(String sActiveUrl) {
        this.sActiveUrl = sActiveUrl;
    }

    public void setILoginLimit(int iLoginLimit) {
        this.iLoginLimit = iLoginLimit;
    }

    public void setIBeginTime(int iBeginTime) {
        this.iBeginTime = iBeginTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public void setSPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public void setIShowTime(int iShowTime) {
        this.iShowTime = iShowTime;
    }

    public void setSIconActive(String sIconActive) {
        this.sIconActive = sIconActive;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        MActivityConfig other = (MActivityConfig)o;
        // Two configs match only when all thirteen fields are equal, strings compared through
        // JceUtil.equals.
        return JceUtil.equals(iId, other.iId) && JceUtil.equals(iType, other.iType) && JceUtil.equals(iTargetType, other.iTargetType) && JceUtil.equals(sTargetKey, other.sTargetKey) && JceUtil.equals(sIcon, other.sIcon) && JceUtil.equals(sActiveUrl, other.sActiveUrl) && JceUtil.equals(iLoginLimit, other.iLoginLimit) && JceUtil.equals(iBeginTime, other.iBeginTime) && JceUtil.equals(iEndTime, other.iEndTime) && JceUtil.equals(sPlatform, other.sPlatform) && JceUtil.equals(sVersion, other.sVersion) && JceUtil.equals(iShowTime, other.iShowTime) && JceUtil.equals(sIconActive, other.sIconActive);
    }

    public int hashCode() {
        // Combines per-field hashes of the same thirteen fields, in declaration order, through
        // Arrays.hashCode, so configs that are equal hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iId), JceUtil.hashCode(iType), JceUtil.hashCode(iTargetType), JceUtil.hashCode(sTargetKey), JceUtil.hashCode(sIcon), JceUtil.hashCode(sActiveUrl), JceUtil.hashCode(iLoginLimit), JceUtil.hashCode(iBeginTime), JceUtil.hashCode(iEndTime), JceUtil.hashCode(sPlatform), JceUtil.hashCode(sVersion), JceUtil.hashCode(iShowTime), JceUtil.hashCode(sIconActive) });
    }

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
     * Numeric fields are always written; each string goes out only when non-null. For example, a
     * config whose sIcon is null produces a record with no tag 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        _os.write(iType, 1);
        _os.write(iTargetType, 2);
        if (null != sTargetKey) {
            _os.write(sTargetKey, 3);
        }
        if (null != sIcon) {
            _os.write(sIcon, 4);
        }
        if (null != sActiveUrl) {
            _os.write(sActiveUrl, 5);
        }
        _os.write(iLoginLimit, 6);
        _os.write(iBeginTime, 7);
        _os.write(iEndTime, 8);
        if (null != sPlatform) {
            _os.write(sPlatform, 9);
        }
        if (null != sVersion) {
            _os.write(sVersion, 10);
        }
        _os.write(iShowTime, 11);
        if (null != sIconActive) {
            _os.write(sIconActive, 12);
        }
    }

    /**
     * Numeric tags pass the current field value as the fallback for a missing tag; string tags go
     * through readString with required false, so their value for an absent tag comes from the
     * stream and not from the field.
     */
    public void readFrom(JceInputStream _is) {
        this.setIId(_is.read(iId, 0, false));
        this.setIType(_is.read(iType, 1, false));
        this.setITargetType(_is.read(iTargetType, 2, false));
        this.setSTargetKey(_is.readString(3, false));
        this.setSIcon(_is.readString(4, false));
        this.setSActiveUrl(_is.readString(5, false));
        this.setILoginLimit(_is.read(iLoginLimit, 6, false));
        this.setIBeginTime(_is.read(iBeginTime, 7, false));
        this.setIEndTime(_is.read(iEndTime, 8, false));
        this.setSPlatform(_is.readString(9, false));
        this.setSVersion(_is.readString(10, false));
        this.setIShowTime(_is.read(iShowTime, 11, false));
        this.setSIconActive(_is.readString(12, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(iId, "iId");
        _jd.display(iType, "iType");
        _jd.display(iTargetType, "iTargetType");
        _jd.display(sTargetKey, "sTargetKey");
        _jd.display(sIcon, "sIcon");
        _jd.display(sActiveUrl, "sActiveUrl");
        _jd.display(iLoginLimit, "iLoginLimit");
        _jd.display(iBeginTime, "iBeginTime");
        _jd.display(iEndTime, "iEndTime");
        _jd.display(sPlatform, "sPlatform");
        _jd.display(sVersion, "sVersion");
        _jd.display(iShowTime, "iShowTime");
        _jd.display(sIconActive, "sIconActive");
    }

    /**
     * Returns 0 because the parceled data holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is ignored; the whole struct is sent as a single byte array, which parseFromParcel
     * reads back with createByteArray, so both sides must keep that one-array layout.
     */
    public void writeToParcel(Parcel _out, int _flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MActivityConfig> CREATOR = new Parcelable.Creator<MActivityConfig>() {
        public MActivityConfig createFromParcel(Parcel _in) {
            return parseFromParcel(_in);
        }

        public MActivityConfig[] newArray(int _size) {
            return createArray(_size);
        }

        // Wraps the buffer in a fresh JceInputStream and decodes it into a new instance, so
        // numeric fields missing from the data keep the constructor defaults.
        public MActivityConfig parseFromParcel(Parcel _in) {
            byte[] _buffer = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buffer);
            MActivityConfig config = new MActivityConfig();
            config.readFrom(_is);
            return config;
        }

        // Returns an array of the requested size in which every slot is null.
        public MActivityConfig[] createArray(int _size) {
            return new MActivityConfig[_size];
        }
    };

}
