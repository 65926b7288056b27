/*
 * Holds one rank-list entry as 37 public fields and moves it between the Jce tagged binary stream
 * and Android Parcels. writeTo encodes each field under a fixed tag from 0 to 36 in declaration
 * order, and readFrom decodes the same tags back through the setters, so tag numbers, not field
 * positions, tie the two sides together. Parcel transport reuses that path: writeToParcel wraps
 * the encoded bytes, and CREATOR decodes them into a fresh instance. equals, hashCode and display
 * each walk the same 37 fields, and the static cache_vPresenterTags list is shared by every
 * instance while decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 榜单返回单元的格式
 */
public class RankListInfo extends JceStruct
    implements Parcelable, Cloneable
{
    
    /**
     * 用户ID
     */
    public long lUid;
    
    /**
     * 频道ID
     */
    public long lChannelId;
    
    /**
     * 子频道ID
     */
    public long lSubchannel;
    
    /**
     * 用户YY ID
     */
    public long lYYId;
    
    /**
     * 用户昵称
     */
    public String sNick;
    
    /**
     * 用户头像
     */
    public String sAvatarUrl;
    
    /**
     * 观众数目
     */
    public int iAttendeeCount;
    
    /**
     * 游戏直播类型
     */
    public int iGameType;
    
    /**
     * 游戏主机
     */
    public String sPrivateHost;
    
    /**
     * 直播描述
     */
    public String sLiveDesc;
    
    /**
     * 游戏id
     */
    public int iGameId;
    
    /**
     * 游戏名字
     */
    public String sGameName;
    
    /**
     * 数据类型
     */
    public int iRecType;
    
    /**
     * 直播开始时间
     */
    public int iStartTime;
    
    /**
     * 短频道ID
     */
    public int iShortChannel;
    
    /**
     * 视频截图
     */
    public String sVideoCaptureUrl;
    
    /**
     * 子频道名字
     */
    public String sSubchannelName;
    
    /**
     * 签约频道ID
     */
    public long lSignChannel;
    
    /**
     * 排行分数
     */
    public long lHuyaRankScore;
    
    /**
     * PT房间标记
     */
    public boolean bIsPtChannelFlag;
    
    /**
     * 活动统计
     */
    public int iActivityCount;
    
    /**
     * 主播等级
     */
    public int iHuyaLevel;
    
    /**
     * 主播财富值
     */
    public int iHuyaWealth;
    
    /**
     * 码率
     */
    public int iBitRate;
    
    /**
     * 视频来源类型
     */
    public int iSourceType;
    
    /**
     * liveid
     */
    public long lLiveId;
    
    /**
     * 屏幕类型
     */
    public int iScreenType;
    
    /**
     * 主播标签
     */
    public ArrayList<com.duowan.HUYA.GameLiveTag> vPresenterTags;
    
    /**
     * aid
     */
    public int iAid;
    
    /**
     * 是否认证
     */
    public boolean bCertified;
    
    /**
     * 游戏短名字
     */
    public String sGameShortName;
    
    /**
     * 具体游戏ID
     */
    public int iExeGameId;
    
    /**
     * 摄像头是否打开
     */
    public boolean bIsCameraOpen;
    
    /**
     * 房间是否私密
     */
    public boolean bIsRoomSecret;
    
    /**
     * 性别
     */
    public int eGender;
    
    /**
     * 直播兼容标记
     */
    public long lLiveCompatibleFlag;
    
    /**
     * 城市信息
     */
    public String sLocation;
    
    /**
     * Gives every field a defined starting value: zero or false for primitives, empty strings for
     * text, and null for vPresenterTags. These values matter beyond construction because readFrom
     * passes each primitive's current value as its fallback. So a fresh instance decoded from
     * bytes that lack tag 10 keeps iGameId at 0.
     */
    public RankListInfo() {
        this.lUid = 0L;
        this.lChannelId = 0L;
        this.lSubchannel = 0L;
        this.lYYId = 0L;
        this.sNick = "";
        this.sAvatarUrl = "";
        this.iAttendeeCount = 0;
        this.iGameType = 0;
        this.sPrivateHost = "";
        this.sLiveDesc = "";
        this.iGameId = 0;
        this.sGameName = "";
        this.iRecType = 0;
        this.iStartTime = 0;
        this.iShortChannel = 0;
        this.sVideoCaptureUrl = "";
        this.sSubchannelName = "";
        this.lSignChannel = 0L;
        this.lHuyaRankScore = 0L;
        this.bIsPtChannelFlag = false;
        this.iActivityCount = 0;
        this.iHuyaLevel = 0;
        this.iHuyaWealth = 0;
        this.iBitRate = 0;
        this.iSourceType = 0;
        this.lLiveId = 0L;
        this.iScreenType = 0;
        // The list starts as null, not empty, and writeTo skips a null list, so an unset list is
        // left out of the encoding rather than sent as an empty list.
        this.vPresenterTags = null;
        this.iAid = 0;
        this.bCertified = false;
        this.sGameShortName = "";
        this.iExeGameId = 0;
        this.bIsCameraOpen = false;
        this.bIsRoomSecret = false;
        // The default comes from the MALE constant of EGender rather than a literal, so it follows
        // whatever value that constant carries; on a fresh instance this is also what readFrom
        // keeps when tag 34 is absent.
        this.eGender = EGender.MALE.getValue();
        this.lLiveCompatibleFlag = 0L;
        this.sLocation = "";
    }
    
    /**
     * Setters assign without copying or checking, so null strings and lists are accepted here, and
     * writeTo later drops any null string or list field from the encoding. readFrom stores every
     * decoded value through these setters.
     */
    public void setUid(long lUid) {
        this.lUid = lUid;
    }
    
    public void setChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }
    
    public void setSubchannel(long lSubchannel) {
        this.lSubchannel = lSubchannel;
    }
    
    public void setYYId(long lYYId) {
        this.lYYId = lYYId;
    }
    
    public void setNick(String sNick) {
        this.sNick = sNick;
    }
    
    public void setAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }
    
    public void setAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }
    
    public void setGameType(int iGameType) {
        this.iGameType = iGameType;
    }
    
    public void setPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }
    
    public void setLiveDesc(String sLiveDesc) {
        this.sLiveDesc = sLiveDesc;
    }
    
    public void setGameId(int iGameId) {
        this.iGameId = iGameId;
    }
    
    public void setGameName(String sGameName) {
        this.sGameName = sGameName;
    }
    
    public void setRecType(int iRecType) {
        this.iRecType = iRecType;
    }
    
    public void setStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }
    
    public void setShortChannel(int iShortChannel) {
        this.iShortChannel = iShortChannel;
    }
    
    public void setVideoCaptureUrl(String sVideoCaptureUrl) {
        this.sVideoCaptureUrl = sVideoCaptureUrl;
    }
    
    public void setSubchannelName(String sSubchannelName) {
        this.sSubchannelName = sSubchannelName;
    }
    
    public void setSignChannel(long lSignChannel) {
        this.lSignChannel = lSignChannel;
    }
    
    public void setHuyaRankScore(long lHuyaRankScore) {
        this.lHuyaRankScore = lHuyaRankScore;
    }
    
    public void setPtChannelFlag(boolean bIsPtChannelFlag) {
        this.bIsPtChannelFlag = bIsPtChannelFlag;
    }
    
    public void setActivityCount(int iActivityCount) {
        this.iActivityCount = iActivityCount;
    }
    
    public void setHuyaLevel(int iHuyaLevel) {
        this.iHuyaLevel = iHuyaLevel;
    }
    
    public void setHuyaWealth(int iHuyaWealth) {
        this.iHuyaWealth = iHuyaWealth;
    }
    
    public void setBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }
    
    public void setSourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }
    
    public void setLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }
    
    public void setScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }
    
    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through this object.
     */
    public void setPresenterTags(ArrayList<com.duowan.HUYA.GameLiveTag> vPresenterTags) {
        this.vPresenterTags = vPresenterTags;
    }
    
    public void setAid(int iAid) {
        this.iAid = iAid;
    }
    
    public void setCertified(boolean bCertified) {
        this.bCertified = bCertified;
    }
    
    public void setGameShortName(String sGameShortName) {
        this.sGameShortName = sGameShortName;
    }
    
    public void setExeGameId(int iExeGameId) {
        this.iExeGameId = iExeGameId;
    }
    
    public void setCameraOpen(boolean bIsCameraOpen) {
        this.bIsCameraOpen = bIsCameraOpen;
    }
    
    public void setRoomSecret(boolean bIsRoomSecret) {
        this.bIsRoomSecret = bIsRoomSecret;
    }
    
    /**
     * Takes a plain int, so any value is stored, including one with no matching EGender constant.
     */
    public void setGender(int eGender) {
        this.eGender = eGender;
    }
    
    public void setLiveCompatibleFlag(long lLiveCompatibleFlag) {
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
    }
    
    public void setLocation(String sLocation) {
        this.sLocation = sLocation;
    }
    
    @Override
    public boolean equals(Object o) {
        // The identity check returns early and skips all 37 field comparisons when an object is
        // compared with itself.
        if (this == o)
            return true;
        // Comparing runtime classes rather than using instanceof means a subclass instance never
        // equals a plain RankListInfo, even when every field matches.
        if (o == null || getClass() != o.getClass())
            return false;
        RankListInfo t = (RankListInfo) o;
        // Every field is compared pairwise through JceUtil.equals, the tag list included, and the
        // chain stops at the first mismatch.
        return (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.lChannelId, t.lChannelId)) && (JceUtil.equals(this.lSubchannel, t.lSubchannel)) && (JceUtil.equals(this.lYYId, t.lYYId)) && (JceUtil.equals(this.sNick, t.sNick)) && (JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)) && (JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount)) && (JceUtil.equals(this.iGameType, t.iGameType)) && (JceUtil.equals(this.sPrivateHost, t.sPrivateHost)) && (JceUtil.equals(this.sLiveDesc, t.sLiveDesc)) && (JceUtil.equals(this.iGameId, t.iGameId)) && (JceUtil.equals(this.sGameName, t.sGameName)) && (JceUtil.equals(this.iRecType, t.iRecType)) && (JceUtil.equals(this.iStartTime, t.iStartTime)) && (JceUtil.equals(this.iShortChannel, t.iShortChannel)) && (JceUtil.equals(this.sVideoCaptureUrl, t.sVideoCaptureUrl)) && (JceUtil.equals(this.sSubchannelName, t.sSubchannelName)) && (JceUtil.equals(this.lSignChannel, t.lSignChannel)) && (JceUtil.equals(this.lHuyaRankScore, t.lHuyaRankScore)) && (JceUtil.equals(this.bIsPtChannelFlag, t.bIsPtChannelFlag)) && (JceUtil.equals(this.iActivityCount, t.iActivityCount)) && (JceUtil.equals(this.iHuyaLevel, t.iHuyaLevel)) && (JceUtil.equals(this.iHuyaWealth, t.iHuyaWealth)) && (JceUtil.equals(this.iBitRate, t.iBitRate)) && (JceUtil.equals(this.iSourceType, t.iSourceType)) && (JceUtil.equals(this.lLiveId, t.lLiveId)) && (JceUtil.equals(this.iScreenType, t.iScreenType)) && (JceUtil.equals(this.vPresenterTags, t.vPresenterTags)) && (JceUtil.equals(this.iAid, t.iAid)) && (JceUtil.equals(this.bCertified, t.bCertified)) && (JceUtil.equals(this.sGameShortName, t.sGameShortName)) && (JceUtil.equals(this.iExeGameId, t.iExeGameId)) && (JceUtil.equals(this.bIsCameraOpen, t.bIsCameraOpen)) && (JceUtil.equals(this.bIsRoomSecret, t.bIsRoomSecret)) && (JceUtil.equals(this.eGender, t.eGender)) && (JceUtil.equals(this.lLiveCompatibleFlag, t.lLiveCompatibleFlag)) && (JceUtil.equals(this.sLocation, t.sLocation));
    }
    
    @Override
    public int hashCode() {
        // Hashes the same 37 fields that equals compares, one array slot each, and folds them with
        // Arrays.hashCode, which starts from 1 and computes 31 * result + slot for each slot. A
        // field added to equals needs a slot here too, and the array must grow with it, or equal
        // objects could hash differently.
        int[] array = new int[37];
        array[0] = JceUtil.hashCode(this.lUid);
        array[1] = JceUtil.hashCode(this.lChannelId);
        array[2] = JceUtil.hashCode(this.lSubchannel);
        array[3] = JceUtil.hashCode(this.lYYId);
        array[4] = JceUtil.hashCode(this.sNick);
        array[5] = JceUtil.hashCode(this.sAvatarUrl);
        array[6] = JceUtil.hashCode(this.iAttendeeCount);
        array[7] = JceUtil.hashCode(this.iGameType);
        array[8] = JceUtil.hashCode(this.sPrivateHost);
        array[9] = JceUtil.hashCode(this.sLiveDesc);
        array[10] = JceUtil.hashCode(this.iGameId);
        array[11] = JceUtil.hashCode(this.sGameName);
        array[12] = JceUtil.hashCode(this.iRecType);
        array[13] = JceUtil.hashCode(this.iStartTime);
        array[14] = JceUtil.hashCode(this.iShortChannel);
        array[15] = JceUtil.hashCode(this.sVideoCaptureUrl);
        array[16] = JceUtil.hashCode(this.sSubchannelName);
        array[17] = JceUtil.hashCode(this.lSignChannel);
        array[18] = JceUtil.hashCode(this.lHuyaRankScore);
        array[19] = JceUtil.hashCode(this.bIsPtChannelFlag);
        array[20] = JceUtil.hashCode(this.iActivityCount);
        array[21] = JceUtil.hashCode(this.iHuyaLevel);
        array[22] = JceUtil.hashCode(this.iHuyaWealth);
        array[23] = JceUtil.hashCode(this.iBitRate);
        array[24] = JceUtil.hashCode(this.iSourceType);
        array[25] = JceUtil.hashCode(this.lLiveId);
        array[26] = JceUtil.hashCode(this.iScreenType);
        array[27] = JceUtil.hashCode(this.vPresenterTags);
        array[28] = JceUtil.hashCode(this.iAid);
        array[29] = JceUtil.hashCode(this.bCertified);
        array[30] = JceUtil.hashCode(this.sGameShortName);
        array[31] = JceUtil.hashCode(this.iExeGameId);
        array[32] = JceUtil.hashCode(this.bIsCameraOpen);
        array[33] = JceUtil.hashCode(this.bIsRoomSecret);
        array[34] = JceUtil.hashCode(this.eGender);
        array[35] = JceUtil.hashCode(this.lLiveCompatibleFlag);
        array[36] = JceUtil.hashCode(this.sLocation);
        return Arrays.hashCode(array);
    }
    
    @Override
    public Object clone() {
        // Delegates to the superclass clone. If that call throws, the assert fails only when
        // assertions are enabled; otherwise the method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written under its own tag, 0 through 36 in declaration order, and readFrom
        // must use the same tag for the same field, so renumbering or reusing a tag breaks
        // decoding of bytes written by the other side. Primitives are always written, even when
        // they are zero or false.
        _os.write(this.lUid, 0);
        _os.write(this.lChannelId, 1);
        _os.write(this.lSubchannel, 2);
        _os.write(this.lYYId, 3);
        // A null string is left out entirely rather than written as empty, so its tag is absent
        // from the output; the same null check guards every string field and the tag list.
        if (this.sNick != null) {
            _os.write(this.sNick, 4);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 5);
        }
        _os.write(this.iAttendeeCount, 6);
        _os.write(this.iGameType, 7);
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 8);
        }
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 9);
        }
        _os.write(this.iGameId, 10);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 11);
        }
        _os.write(this.iRecType, 12);
        _os.write(this.iStartTime, 13);
        _os.write(this.iShortChannel, 14);
        if (this.sVideoCaptureUrl != null) {
            _os.write(this.sVideoCaptureUrl, 15);
        }
        if (this.sSubchannelName != null) {
            _os.write(this.sSubchannelName, 16);
        }
        _os.write(this.lSignChannel, 17);
        _os.write(this.lHuyaRankScore, 18);
        _os.write(this.bIsPtChannelFlag, 19);
        _os.write(this.iActivityCount, 20);
        _os.write(this.iHuyaLevel, 21);
        _os.write(this.iHuyaWealth, 22);
        _os.write(this.iBitRate, 23);
        _os.write(this.iSourceType, 24);
        _os.write(this.lLiveId, 25);
        _os.write(this.iScreenType, 26);
        // A null list omits tag 27, while an empty list is still written, so the two cases produce
        // different bytes.
        if (this.vPresenterTags != null) {
            _os.write(this.vPresenterTags, 27);
        }
        _os.write(this.iAid, 28);
        _os.write(this.bCertified, 29);
        if (this.sGameShortName != null) {
            _os.write(this.sGameShortName, 30);
        }
        _os.write(this.iExeGameId, 31);
        _os.write(this.bIsCameraOpen, 32);
        _os.write(this.bIsRoomSecret, 33);
        // The gender goes out as a plain int under tag 34, whatever value it holds.
        _os.write(this.eGender, 34);
        _os.write(this.lLiveCompatibleFlag, 35);
        if (this.sLocation != null) {
            _os.write(this.sLocation, 36);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the required flag, so a tag missing from the input does not
        // stop decoding. Each primitive read also passes the field's current value, which the
        // setter stores back when the tag is absent. The result therefore depends on the object's
        // state before the call: decoding into a reused instance can keep its old values for
        // missing tags.
        this.setUid(_is.read(this.lUid, 0, false));
        this.setChannelId(_is.read(this.lChannelId, 1, false));
        this.setSubchannel(_is.read(this.lSubchannel, 2, false));
        this.setYYId(_is.read(this.lYYId, 3, false));
        // Strings are read by tag alone, with no current value passed, so unlike primitives their
        // result for a missing tag comes from the stream rather than from the field.
        this.setNick(_is.readString(4, false));
        this.setAvatarUrl(_is.readString(5, false));
        this.setAttendeeCount(_is.read(this.iAttendeeCount, 6, false));
        this.setGameType(_is.read(this.iGameType, 7, false));
        this.setPrivateHost(_is.readString(8, false));
        this.setLiveDesc(_is.readString(9, false));
        this.setGameId(_is.read(this.iGameId, 10, false));
        this.setGameName(_is.readString(11, false));
        this.setRecType(_is.read(this.iRecType, 12, false));
        this.setStartTime(_is.read(this.iStartTime, 13, false));
        this.setShortChannel(_is.read(this.iShortChannel, 14, false));
        this.setVideoCaptureUrl(_is.readString(15, false));
        this.setSubchannelName(_is.readString(16, false));
        this.setSignChannel(_is.read(this.lSignChannel, 17, false));
        this.setHuyaRankScore(_is.read(this.lHuyaRankScore, 18, false));
        this.setPtChannelFlag(_is.read(this.bIsPtChannelFlag, 19, false));
        this.setActivityCount(_is.read(this.iActivityCount, 20, false));
        this.setHuyaLevel(_is.read(this.iHuyaLevel, 21, false));
        this.setHuyaWealth(_is.read(this.iHuyaWealth, 22, false));
        this.setBitRate(_is.read(this.iBitRate, 23, false));
        this.setSourceType(_is.read(this.iSourceType, 24, false));
        this.setLiveId(_is.read(this.lLiveId, 25, false));
        this.setScreenType(_is.read(this.iScreenType, 26, false));
        // Prototype list that tells the stream which element type to decode
        if (cache_vPresenterTags == null) {
            cache_vPresenterTags = new ArrayList<GameLiveTag>();
            GameLiveTag vPresenterTags = new GameLiveTag();
            cache_vPresenterTags.add(vPresenterTags);
        }
        // The cast is unchecked: the element type of the returned list rests on the template
        // passed in, not on anything the compiler verifies.
        this.setPresenterTags((ArrayList<com.duowan.HUYA.GameLiveTag>) _is.read(cache_vPresenterTags, 27, false));
        this.setAid(_is.read(this.iAid, 28, false));
        this.setCertified(_is.read(this.bCertified, 29, false));
        this.setGameShortName(_is.readString(30, false));
        this.setExeGameId(_is.read(this.iExeGameId, 31, false));
        this.setCameraOpen(_is.read(this.bIsCameraOpen, 32, false));
        this.setRoomSecret(_is.read(this.bIsRoomSecret, 33, false));
        // Gender is decoded as a plain int with no check against EGender, so an unknown value from
        // the stream is stored as it is.
        this.setGender(_is.read(this.eGender, 34, false));
        this.setLiveCompatibleFlag(_is.read(this.lLiveCompatibleFlag, 35, false));
        this.setLocation(_is.readString(36, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints every field with its name through JceDisplayer at the given indent level,
        // appending to the caller's builder in tag order. Null strings and the null list are
        // passed to the displayer too, unlike writeTo, which skips them.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubchannel, "lSubchannel");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iRecType, "iRecType");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iShortChannel, "iShortChannel");
        _ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _ds.display(this.sSubchannelName, "sSubchannelName");
        _ds.display(this.lSignChannel, "lSignChannel");
        _ds.display(this.lHuyaRankScore, "lHuyaRankScore");
        _ds.display(this.bIsPtChannelFlag, "bIsPtChannelFlag");
        _ds.display(this.iActivityCount, "iActivityCount");
        _ds.display(this.iHuyaLevel, "iHuyaLevel");
        _ds.display(this.iHuyaWealth, "iHuyaWealth");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.vPresenterTags, "vPresenterTags");
        _ds.display(this.iAid, "iAid");
        _ds.display(this.bCertified, "bCertified");
        _ds.display(this.sGameShortName, "sGameShortName");
        _ds.display(this.iExeGameId, "iExeGameId");
        _ds.display(this.bIsCameraOpen, "bIsCameraOpen");
        _ds.display(this.bIsRoomSecret, "bIsRoomSecret");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.sLocation, "sLocation");
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo into a fresh stream and writes the result as one length-prefixed
        // byte array, so a Parcel carries exactly the Jce encoding; the flags argument is not
        // used. parseParcel reads it back with createByteArray, which expects that same layout.
        JceOutputStream tos = new JceOutputStream();
        this.writeTo(tos);
        out.writeByteArray(tos.toByteArray());
    }
    
    @Override
    public int describeContents() {
        // Zero, because the Parcel holds only a byte array and no file descriptors.
        return 0;
    }
    
    /**
     * Android finds this field by name when it rebuilds a RankListInfo from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RankListInfo> CREATOR = new Parcelable.Creator<RankListInfo>() {
        
        public RankListInfo parseParcel(Parcel source) {
            // Reads the byte array written by writeToParcel, points a new input stream at it
            // through warp, and decodes into a newly constructed instance. Any primitive whose tag
            // is missing from the bytes therefore keeps its constructor default.
            byte[] buf = source.createByteArray();
            JceInputStream tis = new JceInputStream();
            tis.warp(buf);
            RankListInfo info = new RankListInfo();
            info.readFrom(tis);
            return info;
        }
        
        @Override
        public RankListInfo createFromParcel(Parcel source) {
            // Delegates to parseParcel, so parcel decoding follows a single path.
            return parseParcel(source);
        }
        
        @Override
        public RankListInfo[] newArray(int len) {
            // Serves Parcel code that reads typed arrays; the returned array's slots start as
            // null.
            return createArray(len);
        }
        
        public RankListInfo[] createArray(int len) {
            return new RankListInfo[len];
        }
    };
    
    /**
     * Static, so one template list serves every instance. It stays null until the first readFrom
     * builds it and is never cleared afterwards.
     */
    static ArrayList<com.duowan.HUYA.GameLiveTag> cache_vPresenterTags;
}
