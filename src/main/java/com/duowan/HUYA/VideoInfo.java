/*
 * Holds the data for one video entry: uploader and streamer identity, title, covers, play and
 * comment counts, definitions, tags and ranking flags. It converts to and from the JCE binary
 * format. readFrom and writeTo walk the same 31 fields under tags 0 to 30, in the same order. The
 * parcel path wraps that format: writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR decodes them back through readFrom. Two static template lists are built lazily inside
 * readFrom and then shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 视频信息
 */
public class VideoInfo extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static template list holding one empty VideoDefinition, passed to the stream when reading
     * tag 13 so it has an example element type. It is created on the first readFrom call and
     * reused by all later reads.
     */
    public static ArrayList<VideoDefinition> defaultDefinitions;
    /**
     * Static template list holding one empty string, used the same way for tag 25. It is also
     * created lazily in readFrom and shared across instances.
     */
    public static ArrayList<String> defaultTags;
    /**
     * Rebuilds an instance by taking the single byte array that writeToParcel wrote and decoding
     * it with readFrom. Nothing else is read from the parcel, so the two methods must keep writing
     * and reading exactly one array.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        public VideoInfo createFromParcel(android.os.Parcel _aParcel) {
            byte[] _aBuf = _aParcel.createByteArray();
            JceInputStream _aIs = new JceInputStream();
            _aIs.warp(_aBuf);
            VideoInfo result = new VideoInfo();
            result.readFrom(_aIs);
            return result;
        }

        public VideoInfo[] newArray(int _aSize) {
            return new VideoInfo[_aSize];
        }
    };
    //uid
    public long lUid = 0L;
    //头像
    public String sAvatarUrl = "";
    //昵称
    public String sNickName = "";
    //视频id
    public long lVid = 0L;
    //视频标题
    public String sVideoTitle = "";
    //视频封面
    public String sVideoCover = "";
    //视频播放数
    public long lVideoPlayNum = 0L;
    //视频评论数
    public long lVideoCommentNum = 0L;
    //视频时长
    public String sVideoDuration = "";
    //视频url
    public String sVideoUrl = "";
    //视频上传时间
    public String sVideoUploadTime = "";
    //视频频道
    public String sVideoChannel = "";
    //视频分类
    public String sCategory = "";
    //清晰度
    public ArrayList<VideoDefinition> vDefinitions = null;
    //推荐标志
    public int iVideoRecommend = 0;
    //红点
    public boolean bVideoDot = true;
    //视频的排名
    public long lVideoRank = 0L;
    //视频是否排名
    public boolean bVideoHasRanked = true;
    //视频播放跟踪id
    public String sTraceId = "";
    //主播uid
    public long lActorUid = 0L;
    //主播昵称
    public String sActorNick = "";
    //主播头像
    public String sActorAvatarUrl = "";
    //扩展播放次数
    public int iExtPlayTimes = 0;
    //大封面
    public String sVideoBigCover = "";
    //评论数
    public int iCommentCount = 0;
    //视频标签
    public ArrayList<String> vTags = null;
    //视频方向
    public int iVideoDirection = 0;
    //简介
    public String sBriefIntroduction = "";
    //视频类型
    public int iVideoType = 0;
    //收藏数
    public int iFavorCount = 0;
    //mom id
    public long lMomId = 0L;

    /**
     * Each setter receives the field's own initializer value. A new instance therefore holds zero
     * numbers, empty strings, null for vDefinitions and vTags, and true for bVideoDot and
     * bVideoHasRanked.
     */
    public VideoInfo() {
        setLUid(lUid);
        setSAvatarUrl(sAvatarUrl);
        setSNickName(sNickName);
        setLVid(lVid);
        setSVideoTitle(sVideoTitle);
        setSVideoCover(sVideoCover);
        setLVideoPlayNum(lVideoPlayNum);
        setLVideoCommentNum(lVideoCommentNum);
        setSVideoDuration(sVideoDuration);
        setSVideoUrl(sVideoUrl);
        setSVideoUploadTime(sVideoUploadTime);
        setSVideoChannel(sVideoChannel);
        setSCategory(sCategory);
        setVDefinitions(vDefinitions);
        setIVideoRecommend(iVideoRecommend);
        setBVideoDot(bVideoDot);
        setLVideoRank(lVideoRank);
        setBVideoHasRanked(bVideoHasRanked);
        setSTraceId(sTraceId);
        setLActorUid(lActorUid);
        setSActorNick(sActorNick);
        setSActorAvatarUrl(sActorAvatarUrl);
        setIExtPlayTimes(iExtPlayTimes);
        setSVideoBigCover(sVideoBigCover);
        setICommentCount(iCommentCount);
        setVTags(vTags);
        setIVideoDirection(iVideoDirection);
        setSBriefIntroduction(sBriefIntroduction);
        setIVideoType(iVideoType);
        setIFavorCount(iFavorCount);
        setLMomId(lMomId);
    }


    /**
     * Shallow copy through Object.clone, so the copy shares the same vDefinitions and vTags lists;
     * changing a list in place shows in both objects. If CloneNotSupportedException is caught, o
     * stays null and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends all 31 fields with their names to _os through a JceDisplayer at indent _level. The
     * order is tag order 0 to 30, matching readFrom and writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(sNickName, "sNickName");
        _ds.display(lVid, "lVid");
        _ds.display(sVideoTitle, "sVideoTitle");
        _ds.display(sVideoCover, "sVideoCover");
        _ds.display(lVideoPlayNum, "lVideoPlayNum");
        _ds.display(lVideoCommentNum, "lVideoCommentNum");
        _ds.display(sVideoDuration, "sVideoDuration");
        _ds.display(sVideoUrl, "sVideoUrl");
        _ds.display(sVideoUploadTime, "sVideoUploadTime");
        _ds.display(sVideoChannel, "sVideoChannel");
        _ds.display(sCategory, "sCategory");
        _ds.display(vDefinitions, "vDefinitions");
        _ds.display(iVideoRecommend, "iVideoRecommend");
        _ds.display(bVideoDot, "bVideoDot");
        _ds.display(lVideoRank, "lVideoRank");
        _ds.display(bVideoHasRanked, "bVideoHasRanked");
        _ds.display(sTraceId, "sTraceId");
        _ds.display(lActorUid, "lActorUid");
        _ds.display(sActorNick, "sActorNick");
        _ds.display(sActorAvatarUrl, "sActorAvatarUrl");
        _ds.display(iExtPlayTimes, "iExtPlayTimes");
        _ds.display(sVideoBigCover, "sVideoBigCover");
        _ds.display(iCommentCount, "iCommentCount");
        _ds.display(vTags, "vTags");
        _ds.display(iVideoDirection, "iVideoDirection");
        _ds.display(sBriefIntroduction, "sBriefIntroduction");
        _ds.display(iVideoType, "iVideoType");
        _ds.display(iFavorCount, "iFavorCount");
        _ds.display(lMomId, "lMomId");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance is never equal. The
     * chained negations give false as soon as any field pair differs under JceUtil.equals, and
     * true only when all 31 pairs match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VideoInfo.class != o.getClass()) return false;
        VideoInfo other = (VideoInfo) o;
        return !JceUtil.equals(lUid, other.lUid) || !JceUtil.equals(sAvatarUrl, other.sAvatarUrl) || !JceUtil.equals(sNickName, other.sNickName) || !JceUtil.equals(lVid, other.lVid) || !JceUtil.equals(sVideoTitle, other.sVideoTitle) || !JceUtil.equals(sVideoCover, other.sVideoCover) || !JceUtil.equals(lVideoPlayNum, other.lVideoPlayNum) || !JceUtil.equals(lVideoCommentNum, other.lVideoCommentNum) || !JceUtil.equals(sVideoDuration, other.sVideoDuration) || !JceUtil.equals(sVideoUrl, other.sVideoUrl) || !JceUtil.equals(sVideoUploadTime, other.sVideoUploadTime) || !JceUtil.equals(sVideoChannel, other.sVideoChannel) || !JceUtil.equals(sCategory, other.sCategory) || !JceUtil.equals(vDefinitions, other.vDefinitions) || !JceUtil.equals(iVideoRecommend, other.iVideoRecommend) || !JceUtil.equals(bVideoDot, other.bVideoDot) || !JceUtil.equals(lVideoRank, other.lVideoRank) || !JceUtil.equals(bVideoHasRanked, other.bVideoHasRanked) || !JceUtil.equals(sTraceId, other.sTraceId) || !JceUtil.equals(lActorUid, other.lActorUid) || !JceUtil.equals(sActorNick, other.sActorNick) || !JceUtil.equals(sActorAvatarUrl, other.sActorAvatarUrl) || !JceUtil.equals(iExtPlayTimes, other.iExtPlayTimes) || !JceUtil.equals(sVideoBigCover, other.sVideoBigCover) || !JceUtil.equals(iCommentCount, other.iCommentCount) || !JceUtil.equals(vTags, other.vTags) || !JceUtil.equals(iVideoDirection, other.iVideoDirection) || !JceUtil.equals(sBriefIntroduction, other.sBriefIntroduction) || !JceUtil.equals(iVideoType, other.iVideoType) || !JceUtil.equals(iFavorCount, other.iFavorCount) || !JceUtil.equals(lMomId, other.lMomId) ? false : true;
    }

    /**
     * Hashes each field with JceUtil.hashCode in the same order equals compares them, so equal
     * objects get equal results. Arrays.hashCode then folds the values as 31 times the running
     * hash plus the next element, so moving a value to another field usually changes the hash.
     */
    public int hashCode() {
        int[] __h = new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(sNickName), JceUtil.hashCode(lVid), JceUtil.hashCode(sVideoTitle), JceUtil.hashCode(sVideoCover), JceUtil.hashCode(lVideoPlayNum), JceUtil.hashCode(lVideoCommentNum), JceUtil.hashCode(sVideoDuration), JceUtil.hashCode(sVideoUrl), JceUtil.hashCode(sVideoUploadTime), JceUtil.hashCode(sVideoChannel), JceUtil.hashCode(sCategory), JceUtil.hashCode(vDefinitions), JceUtil.hashCode(iVideoRecommend), JceUtil.hashCode(bVideoDot), JceUtil.hashCode(lVideoRank), JceUtil.hashCode(bVideoHasRanked), JceUtil.hashCode(sTraceId), JceUtil.hashCode(lActorUid), JceUtil.hashCode(sActorNick), JceUtil.hashCode(sActorAvatarUrl), JceUtil.hashCode(iExtPlayTimes), JceUtil.hashCode(sVideoBigCover), JceUtil.hashCode(iCommentCount), JceUtil.hashCode(vTags), JceUtil.hashCode(iVideoDirection), JceUtil.hashCode(sBriefIntroduction), JceUtil.hashCode(iVideoType), JceUtil.hashCode(iFavorCount), JceUtil.hashCode(lMomId)};
        return java.util.Arrays.hashCode(__h);
    }

    /**
     * Decodes tags 0 to 30, each marked optional by the false argument. For numbers and booleans
     * the current field value is passed as the default, so a missing tag leaves the old value. For
     * example, a stream holding only tag 3 with value 42 sets lVid to 42, while lUid stays 0 and
     * bVideoDot stays true on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(lUid, 0, false));
        setSAvatarUrl(_is.readString(1, false));
        setSNickName(_is.readString(2, false));
        setLVid(_is.read(lVid, 3, false));
        setSVideoTitle(_is.readString(4, false));
        setSVideoCover(_is.readString(5, false));
        setLVideoPlayNum(_is.read(lVideoPlayNum, 6, false));
        setLVideoCommentNum(_is.read(lVideoCommentNum, 7, false));
        setSVideoDuration(_is.readString(8, false));
        setSVideoUrl(_is.readString(9, false));
        setSVideoUploadTime(_is.readString(10, false));
        setSVideoChannel(_is.readString(11, false));
        setSCategory(_is.readString(12, false));
        // The template is built only when still null; after that every instance reuses the same
        // list.
        if (defaultDefinitions == null) {
            defaultDefinitions = new ArrayList<VideoDefinition>();
            VideoDefinition tmp = new VideoDefinition();
            defaultDefinitions.add(tmp);
        }
        // The cast is needed because the generic read returns Object; the template only tells the
        // stream what kind of element tag 13 holds.
        setVDefinitions((ArrayList<VideoDefinition>) _is.read(defaultDefinitions, 13, false));
        setIVideoRecommend(_is.read(iVideoRecommend, 14, false));
        setBVideoDot(_is.read(bVideoDot, 15, false));
        setLVideoRank(_is.read(lVideoRank, 16, false));
        setBVideoHasRanked(_is.read(bVideoHasRanked, 17, false));
        setSTraceId(_is.readString(18, false));
        setLActorUid(_is.read(lActorUid, 19, false));
        setSActorNick(_is.readString(20, false));
        setSActorAvatarUrl(_is.readString(21, false));
        setIExtPlayTimes(_is.read(iExtPlayTimes, 22, false));
        setSVideoBigCover(_is.readString(23, false));
        setICommentCount(_is.read(iCommentCount, 24, false));
        // Same lazy setup as defaultDefinitions, for the string list under tag 25.
        if (defaultTags == null) {
            defaultTags = new ArrayList<String>();
            defaultTags.add("");
        }
        setVTags((ArrayList<String>) _is.read(defaultTags, 25, false));
        setIVideoDirection(_is.read(iVideoDirection, 26, false));
        setSBriefIntroduction(_is.readString(27, false));
        setIVideoType(_is.read(iVideoType, 28, false));
        setIFavorCount(_is.read(iFavorCount, 29, false));
        setLMomId(_is.read(lMomId, 30, false));
    }

    /**
     * Writes tags in ascending order, 0 to 30, matching readFrom. Reference fields that are null
     * are skipped, so a reader sees them as absent. The primitive fields are written on every
     * call.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 1);
        }
        if (null != sNickName) {
            _os.write(sNickName, 2);
        }
        _os.write(lVid, 3);
        if (null != sVideoTitle) {
            _os.write(sVideoTitle, 4);
        }
        if (null != sVideoCover) {
            _os.write(sVideoCover, 5);
        }
        _os.write(lVideoPlayNum, 6);
        _os.write(lVideoCommentNum, 7);
        if (null != sVideoDuration) {
            _os.write(sVideoDuration, 8);
        }
        if (null != sVideoUrl) {
            _os.write(sVideoUrl, 9);
        }
        if (null != sVideoUploadTime) {
            _os.write(sVideoUploadTime, 10);
        }
        if (null != sVideoChannel) {
            _os.write(sVideoChannel, 11);
        }
        if (null != sCategory) {
            _os.write(sCategory, 12);
        }
        // Only null is skipped here, so an empty list is still written under tag 13.
        if (null != vDefinitions) {
            _os.write(vDefinitions, 13);
        }
        _os.write(iVideoRecommend, 14);
        _os.write(bVideoDot, 15);
        _os.write(lVideoRank, 16);
        _os.write(bVideoHasRanked, 17);
        if (null != sTraceId) {
            _os.write(sTraceId, 18);
        }
        _os.write(lActorUid, 19);
        if (null != sActorNick) {
            _os.write(sActorNick, 20);
        }
        if (null != sActorAvatarUrl) {
            _os.write(sActorAvatarUrl, 21);
        }
        _os.write(iExtPlayTimes, 22);
        if (null != sVideoBigCover) {
            _os.write(sVideoBigCover, 23);
        }
        _os.write(iCommentCount, 24);
        if (null != vTags) {
            _os.write(vTags, 25);
        }
        _os.write(iVideoDirection, 26);
        if (null != sBriefIntroduction) {
            _os.write(sBriefIntroduction, 27);
        }
        _os.write(iVideoType, 28);
        _os.write(iFavorCount, 29);
        _os.write(lMomId, 30);
    }

    /**
     * Serialises through writeTo and stores the result as one byte array; flags is not used.
     * CREATOR reverses this step.
     */
    public void writeToParcel(android.os.Parcel _parcel, int flags) {
        JceOutputStream _aOs = new JceOutputStream();
        writeTo(_aOs);
        byte[] _aByte = _aOs.toByteArray();
        _parcel.writeByteArray(_aByte);
    }

    /**
     * Returns 0, meaning the parcel content has no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter stores its argument with no check. A string set to null here is later left out
     * by writeTo instead of being written as empty.
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    public void setSVideoTitle(String sVideoTitle) {
        this.sVideoTitle = sVideoTitle;
    }

    public void setSVideoCover(String sVideoCover) {
        this.sVideoCover = sVideoCover;
    }

    public void setLVideoPlayNum(long lVideoPlayNum) {
        this.lVideoPlayNum = lVideoPlayNum;
    }

    public void setLVideoCommentNum(long lVideoCommentNum) {
        this.lVideoCommentNum = lVideoCommentNum;
    }

    public void setSVideoDuration(String sVideoDuration) {
        this.sVideoDuration = sVideoDuration;
    }

    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    public void setSVideoUploadTime(String sVideoUploadTime) {
        this.sVideoUploadTime = sVideoUploadTime;
    }

    public void setSVideoChannel(String sVideoChannel) {
        this.sVideoChannel = sVideoChannel;
    }

    public void setSCategory(String sCategory) {
        this.sCategory = sCategory;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes afterwards
     * show up in this object and in what writeTo sends.
     */
    public void setVDefinitions(ArrayList<VideoDefinition> vDefinitions) {
        this.vDefinitions = vDefinitions;
    }

    public void setIVideoRecommend(int iVideoRecommend) {
        this.iVideoRecommend = iVideoRecommend;
    }

    public void setBVideoDot(boolean bVideoDot) {
        this.bVideoDot = bVideoDot;
    }

    public void setLVideoRank(long lVideoRank) {
        this.lVideoRank = lVideoRank;
    }

    public void setBVideoHasRanked(boolean bVideoHasRanked) {
        this.bVideoHasRanked = bVideoHasRanked;
    }

    public void setSTraceId(String sTraceId) {
        this.sTraceId = sTraceId;
    }

    public void setLActorUid(long lActorUid) {
        this.lActorUid = lActorUid;
    }

    public void setSActorNick(String sActorNick) {
        this.sActorNick = sActorNick;
    }

    public void setSActorAvatarUrl(String sActorAvatarUrl) {
        this.sActorAvatarUrl = sActorAvatarUrl;
    }

    public void setIExtPlayTimes(int iExtPlayTimes) {
        this.iExtPlayTimes = iExtPlayTimes;
    }

    public void setSVideoBigCover(String sVideoBigCover) {
        this.sVideoBigCover = sVideoBigCover;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    /**
     * Stores the given list reference directly, just as setVDefinitions does.
     */
    public void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    public void setIVideoDirection(int iVideoDirection) {
        this.iVideoDirection = iVideoDirection;
    }

    public void setSBriefIntroduction(String sBriefIntroduction) {
        this.sBriefIntroduction = sBriefIntroduction;
    }

    public void setIVideoType(int iVideoType) {
        this.iVideoType = iVideoType;
    }

    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }

    /**
     * lMomId is the field with the highest tag, 30, and readFrom sets it last.
     */
    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }
}
