/*
 * Holds one user entry of a search result and converts it between Java objects, the JCE tagged
 * binary format and Android Parcels. writeTo emits each field under a fixed numeric tag from 0 to
 * 28 in declaration order, and readFrom reads the same tags back through the setters, so the two
 * must keep identical tag numbers. Parcel transport wraps that same encoding: writeToParcel stores
 * the JCE bytes as one byte array and CREATOR decodes them with readFrom. Static template objects
 * tell the decoder which nested types to build; they are created lazily on first read and shared
 * by all instances.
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

public class SearchUserInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel by reading back the single byte array that writeToParcel
     * wrote. It wraps those bytes in a JceInputStream and decodes them into a freshly constructed
     * object, so any tag missing from the bytes leaves that field at its constructor default.
     */
    public static final Parcelable.Creator<SearchUserInfo> CREATOR = new Parcelable.Creator<SearchUserInfo>() {
        @Override
        public SearchUserInfo createFromParcel(Parcel _aParcel) {
            byte[] _aBuf = _aParcel.createByteArray();
            JceInputStream _aIs = new JceInputStream();
            _aIs.warp(_aBuf);
            SearchUserInfo _jceStruct = new SearchUserInfo();
            _jceStruct.readFrom(_aIs);
            return _jceStruct;
        }

        @Override
        public SearchUserInfo[] newArray(int _aSize) {
            return new SearchUserInfo[_aSize];
        }
    };
    /**
     * These are decoding templates passed to JceInputStream.read for tags 5, 11, 12, 13 and 28.
     * readFrom creates each one the first time it is needed and reuses it for every later decode,
     * in any instance.
     */
    static MSProfileTag defaultTag;
    static ArrayList<SearchMasterTag> defaultMasterTags;
    static ArrayList<MomentInfo> defaultMomentInfos;
    static SimpleStreamInfo defaultStreamInfo;
    static SearchAnnualTag defaultAnnualTag;
    public int iType;//类型
    public long lUid;//UID
    public String sNickName;//主播昵称
    public String sAvatarUrl;//主播头像
    public int iSubscribedCount;//订阅量
    public MSProfileTag tTag;//资料标签
    public String sRecommendedText;//推荐语
    public String sClickAction;//点击随后操作
    public boolean bLive;//是否开播
    public String sGameName;//游戏名称
    public int iRecLiveTime;//推荐开播时间
    public ArrayList<SearchMasterTag> vMasterTags;//主播标签
    public ArrayList<MomentInfo> vMomentInfo;//关联动态
    public SimpleStreamInfo tStreamInfo;//关联直播信息
    public int iOrderCount;//预约数
    public double dScore;//热度分数
    public int iRoomId;//关联开播房间号
    public int iGameId;//关联开播游戏id
    public String sBackgroundCover;//背景图
    public String sVideoJumpUrl;//视频跳转URL
    public int iMPresenterType;
    public String sLiveIntro;//直播间简介
    public long lAttendeeCount;
    public int iScreenType;//屏幕类型
    public int iSourceType;
    public long lTid;
    public long lSid;
    public long lLiveCompatibleFlag;
    public SearchAnnualTag tAnnualTag;

    /**
     * Strings start as empty strings, while nested structs and lists start as null. This matters
     * for writeTo: it always emits the strings of a fresh object but skips tags 5, 11, 12, 13 and
     * 28 while they stay null.
     */
    public SearchUserInfo() {
        this.iType = 0;
        this.lUid = 0L;
        this.sNickName = "";
        this.sAvatarUrl = "";
        this.iSubscribedCount = 0;
        this.tTag = null;
        this.sRecommendedText = "";
        this.sClickAction = "";
        this.bLive = false;
        this.sGameName = "";
        this.iRecLiveTime = 0;
        this.vMasterTags = null;
        this.vMomentInfo = null;
        this.tStreamInfo = null;
        this.iOrderCount = 0;
        this.dScore = 0.0D;
        this.iRoomId = 0;
        this.iGameId = 0;
        this.sBackgroundCover = "";
        this.sVideoJumpUrl = "";
        this.iMPresenterType = 0;
        this.sLiveIntro = "";
        this.lAttendeeCount = 0L;
        this.iScreenType = 0;
        this.iSourceType = 0;
        this.lTid = 0L;
        this.lSid = 0L;
        this.lLiveCompatibleFlag = 0L;
        this.tAnnualTag = null;
    }

    /**
     * The setters only assign. readFrom routes every decoded value through them, so any logic
     * added to a setter also runs during decoding.
     */
    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public void setTTag(MSProfileTag tTag) {
        this.tTag = tTag;
    }

    public void setSRecommendedText(String sRecommendedText) {
        this.sRecommendedText = sRecommendedText;
    }

    public void setSClickAction(String sClickAction) {
        this.sClickAction = sClickAction;
    }

    public void setBLive(boolean bLive) {
        this.bLive = bLive;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setIRecLiveTime(int iRecLiveTime) {
        this.iRecLiveTime = iRecLiveTime;
    }

    public void setVMasterTags(ArrayList<SearchMasterTag> vMasterTags) {
        this.vMasterTags = vMasterTags;
    }

    public void setVMomentInfo(ArrayList<MomentInfo> vMomentInfo) {
        this.vMomentInfo = vMomentInfo;
    }

    public void setTStreamInfo(SimpleStreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    public void setIOrderCount(int iOrderCount) {
        this.iOrderCount = iOrderCount;
    }

    public void setDScore(double dScore) {
        this.dScore = dScore;
    }

    public void setIRoomId(int iRoomId) {
        this.iRoomId = iRoomId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setSBackgroundCover(String sBackgroundCover) {
        this.sBackgroundCover = sBackgroundCover;
    }

    public void setSVideoJumpUrl(String sVideoJumpUrl) {
        this.sVideoJumpUrl = sVideoJumpUrl;
    }

    public void setIMPresenterType(int iMPresenterType) {
        this.iMPresenterType = iMPresenterType;
    }

    public void setSLiveIntro(String sLiveIntro) {
        this.sLiveIntro = sLiveIntro;
    }

    public void setLAttendeeCount(long lAttendeeCount) {
        this.lAttendeeCount = lAttendeeCount;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLLiveCompatibleFlag(long lLiveCompatibleFlag) {
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
    }

    public void setTAnnualTag(SearchAnnualTag tAnnualTag) {
        this.tAnnualTag = tAnnualTag;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals a SearchUserInfo,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        SearchUserInfo that = (SearchUserInfo) o;

        // Fields are compared in tag order and the method returns false at the first difference.
        // hashCode covers exactly the same field set, so equal objects also hash alike.
        if (!JceUtil.equals(this.iType, that.iType)) return false;
        if (!JceUtil.equals(this.lUid, that.lUid)) return false;
        if (!JceUtil.equals(this.sNickName, that.sNickName)) return false;
        if (!JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl)) return false;
        if (!JceUtil.equals(this.iSubscribedCount, that.iSubscribedCount)) return false;
        if (!JceUtil.equals(this.tTag, that.tTag)) return false;
        if (!JceUtil.equals(this.sRecommendedText, that.sRecommendedText)) return false;
        if (!JceUtil.equals(this.sClickAction, that.sClickAction)) return false;
        if (!JceUtil.equals(this.bLive, that.bLive)) return false;
        if (!JceUtil.equals(this.sGameName, that.sGameName)) return false;
        if (!JceUtil.equals(this.iRecLiveTime, that.iRecLiveTime)) return false;
        if (!JceUtil.equals(this.vMasterTags, that.vMasterTags)) return false;
        if (!JceUtil.equals(this.vMomentInfo, that.vMomentInfo)) return false;
        if (!JceUtil.equals(this.tStreamInfo, that.tStreamInfo)) return false;
        if (!JceUtil.equals(this.iOrderCount, that.iOrderCount)) return false;
        if (!JceUtil.equals(this.dScore, that.dScore)) return false;
        if (!JceUtil.equals(this.iRoomId, that.iRoomId)) return false;
        if (!JceUtil.equals(this.iGameId, that.iGameId)) return false;
        if (!JceUtil.equals(this.sBackgroundCover, that.sBackgroundCover)) return false;
        if (!JceUtil.equals(this.sVideoJumpUrl, that.sVideoJumpUrl)) return false;
        if (!JceUtil.equals(this.iMPresenterType, that.iMPresenterType)) return false;
        if (!JceUtil.equals(this.sLiveIntro, that.sLiveIntro)) return false;
        if (!JceUtil.equals(this.lAttendeeCount, that.lAttendeeCount)) return false;
        if (!JceUtil.equals(this.iScreenType, that.iScreenType)) return false;
        if (!JceUtil.equals(this.iSourceType, that.iSourceType)) return false;
        if (!JceUtil.equals(this.lTid, that.lTid)) return false;
        if (!JceUtil.equals(this.lSid, that.lSid)) return false;
        if (!JceUtil.equals(this.lLiveCompatibleFlag, that.lLiveCompatibleFlag)) return false;
        return JceUtil.equals(this.tAnnualTag, that.tAnnualTag);
    }

    /**
     * Folds the hash of every field that equals compares into an accumulator, multiplying by 31
     * before each add. For the first two fields, with hashes a and b, the steps give
     * 31*(31*1+a)+b. Overflow wraps silently, which is harmless for a hash value.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iType);
        result = 31 * result + JceUtil.hashCode(this.lUid);
        result = 31 * result + JceUtil.hashCode(this.sNickName);
        result = 31 * result + JceUtil.hashCode(this.sAvatarUrl);
        result = 31 * result + JceUtil.hashCode(this.iSubscribedCount);
        result = 31 * result + JceUtil.hashCode(this.tTag);
        result = 31 * result + JceUtil.hashCode(this.sRecommendedText);
        result = 31 * result + JceUtil.hashCode(this.sClickAction);
        result = 31 * result + JceUtil.hashCode(this.bLive);
        result = 31 * result + JceUtil.hashCode(this.sGameName);
        result = 31 * result + JceUtil.hashCode(this.iRecLiveTime);
        result = 31 * result + JceUtil.hashCode(this.vMasterTags);
        result = 31 * result + JceUtil.hashCode(this.vMomentInfo);
        result = 31 * result + JceUtil.hashCode(this.tStreamInfo);
        result = 31 * result + JceUtil.hashCode(this.iOrderCount);
        result = 31 * result + JceUtil.hashCode(this.dScore);
        result = 31 * result + JceUtil.hashCode(this.iRoomId);
        result = 31 * result + JceUtil.hashCode(this.iGameId);
        result = 31 * result + JceUtil.hashCode(this.sBackgroundCover);
        result = 31 * result + JceUtil.hashCode(this.sVideoJumpUrl);
        result = 31 * result + JceUtil.hashCode(this.iMPresenterType);
        result = 31 * result + JceUtil.hashCode(this.sLiveIntro);
        result = 31 * result + JceUtil.hashCode(this.lAttendeeCount);
        result = 31 * result + JceUtil.hashCode(this.iScreenType);
        result = 31 * result + JceUtil.hashCode(this.iSourceType);
        result = 31 * result + JceUtil.hashCode(this.lTid);
        result = 31 * result + JceUtil.hashCode(this.lSid);
        result = 31 * result + JceUtil.hashCode(this.lLiveCompatibleFlag);
        result = 31 * result + JceUtil.hashCode(this.tAnnualTag);
        return result;
    }

    /**
     * Returns a shallow field-by-field copy from Object.clone. The lists and nested structs are
     * shared with the original, so mutating vMasterTags through the copy also changes the source.
     * The catch is unreachable because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // / never happen
        }
        return o;
    }

    /**
     * Emits fields in ascending tag order from 0 to 28. Primitive fields are always written, but
     * reference fields are written only when non-null, so a null string or struct leaves its tag
     * out of the stream and the reader sees it as absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lUid, 1);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 3);
        }
        _os.write(this.iSubscribedCount, 4);
        // For example, an object whose tTag is still null writes tags 0 to 4 and then continues at
        // tag 6.
        if (null != this.tTag) {
            _os.write(this.tTag, 5);
        }
        if (null != this.sRecommendedText) {
            _os.write(this.sRecommendedText, 6);
        }
        if (null != this.sClickAction) {
            _os.write(this.sClickAction, 7);
        }
        _os.write(this.bLive, 8);
        if (null != this.sGameName) {
            _os.write(this.sGameName, 9);
        }
        _os.write(this.iRecLiveTime, 10);
        if (null != this.vMasterTags) {
            _os.write(this.vMasterTags, 11);
        }
        if (null != this.vMomentInfo) {
            _os.write(this.vMomentInfo, 12);
        }
        if (null != this.tStreamInfo) {
            _os.write(this.tStreamInfo, 13);
        }
        _os.write(this.iOrderCount, 14);
        _os.write(this.dScore, 15);
        _os.write(this.iRoomId, 16);
        _os.write(this.iGameId, 17);
        if (null != this.sBackgroundCover) {
            _os.write(this.sBackgroundCover, 18);
        }
        if (null != this.sVideoJumpUrl) {
            _os.write(this.sVideoJumpUrl, 19);
        }
        _os.write(this.iMPresenterType, 20);
        if (null != this.sLiveIntro) {
            _os.write(this.sLiveIntro, 21);
        }
        _os.write(this.lAttendeeCount, 22);
        _os.write(this.iScreenType, 23);
        _os.write(this.iSourceType, 24);
        _os.write(this.lTid, 25);
        _os.write(this.lSid, 26);
        _os.write(this.lLiveCompatibleFlag, 27);
        if (null != this.tAnnualTag) {
            _os.write(this.tAnnualTag, 28);
        }
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not abort the decode.
     * For primitives, the current field value is passed as the fallback, so a fresh object keeps 0
     * or false for any tag the sender omitted. Reads follow the same tag order as writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setIType(_is.read(this.iType, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
        this.setSNickName(_is.readString(2, false));
        this.setSAvatarUrl(_is.readString(3, false));
        this.setISubscribedCount(_is.read(this.iSubscribedCount, 4, false));
        // The template only tells the decoder which struct type tag 5 holds; the decoded result is
        // what gets assigned to tTag.
        if (null == defaultTag) {
            defaultTag = new MSProfileTag();
        }
        this.setTTag((MSProfileTag) _is.read(defaultTag, 5, false));
        this.setSRecommendedText(_is.readString(6, false));
        this.setSClickAction(_is.readString(7, false));
        this.setBLive(_is.read(this.bLive, 8, false));
        this.setSGameName(_is.readString(9, false));
        this.setIRecLiveTime(_is.read(this.iRecLiveTime, 10, false));
        // The template list holds one SearchMasterTag element, which gives the decoder the element
        // type for the entries of tag 11.
        if (null == defaultMasterTags) {
            defaultMasterTags = new ArrayList<SearchMasterTag>();
            SearchMasterTag tmp = new SearchMasterTag();
            defaultMasterTags.add(tmp);
        }
        // The unchecked cast depends on the decoder returning a list of the same type as the
        // template.
        this.setVMasterTags((ArrayList<SearchMasterTag>) _is.read(defaultMasterTags, 11, false));
        // Same one-element pattern as above, here giving the element type MomentInfo for tag 12.
        if (null == defaultMomentInfos) {
            defaultMomentInfos = new ArrayList<MomentInfo>();
            MomentInfo tmp = new MomentInfo();
            defaultMomentInfos.add(tmp);
        }
        this.setVMomentInfo((ArrayList<MomentInfo>) _is.read(defaultMomentInfos, 12, false));
        if (null == defaultStreamInfo) {
            defaultStreamInfo = new SimpleStreamInfo();
        }
        this.setTStreamInfo((SimpleStreamInfo) _is.read(defaultStreamInfo, 13, false));
        this.setIOrderCount(_is.read(this.iOrderCount, 14, false));
        this.setDScore(_is.read(this.dScore, 15, false));
        this.setIRoomId(_is.read(this.iRoomId, 16, false));
        this.setIGameId(_is.read(this.iGameId, 17, false));
        this.setSBackgroundCover(_is.readString(18, false));
        this.setSVideoJumpUrl(_is.readString(19, false));
        this.setIMPresenterType(_is.read(this.iMPresenterType, 20, false));
        this.setSLiveIntro(_is.readString(21, false));
        this.setLAttendeeCount(_is.read(this.lAttendeeCount, 22, false));
        this.setIScreenType(_is.read(this.iScreenType, 23, false));
        this.setISourceType(_is.read(this.iSourceType, 24, false));
        this.setLTid(_is.read(this.lTid, 25, false));
        this.setLSid(_is.read(this.lSid, 26, false));
        this.setLLiveCompatibleFlag(_is.read(this.lLiveCompatibleFlag, 27, false));
        // Template for tag 28, the last tag read; it is created lazily like the others.
        if (null == defaultAnnualTag) {
            defaultAnnualTag = new SearchAnnualTag();
        }
        this.setTAnnualTag((SearchAnnualTag) _is.read(defaultAnnualTag, 28, false));
    }

    /**
     * Appends a labeled dump of every field to the builder through JceDisplayer, using the given
     * indent level. It lists fields in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.tTag, "tTag");
        _ds.display(this.sRecommendedText, "sRecommendedText");
        _ds.display(this.sClickAction, "sClickAction");
        _ds.display(this.bLive, "bLive");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iRecLiveTime, "iRecLiveTime");
        _ds.display(this.vMasterTags, "vMasterTags");
        _ds.display(this.vMomentInfo, "vMomentInfo");
        _ds.display(this.tStreamInfo, "tStreamInfo");
        _ds.display(this.iOrderCount, "iOrderCount");
        _ds.display(this.dScore, "dScore");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sBackgroundCover, "sBackgroundCover");
        _ds.display(this.sVideoJumpUrl, "sVideoJumpUrl");
        _ds.display(this.iMPresenterType, "iMPresenterType");
        _ds.display(this.sLiveIntro, "sLiveIntro");
        _ds.display(this.lAttendeeCount, "lAttendeeCount");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.tAnnualTag, "tAnnualTag");
    }

    /**
     * Returns 0 because the parcel carries only a plain byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo into a fresh JceOutputStream and writes the resulting bytes
     * as one array; the flags argument is ignored. CREATOR reads the array back with
     * createByteArray, the matching Parcel call, so the two sides must stay paired.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
