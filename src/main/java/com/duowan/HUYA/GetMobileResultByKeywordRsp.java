/*
 * Holds the reply to a keyword search and converts it between the Jce wire format, Android parcels
 * and readable text. writeTo emits each field under a fixed numeric tag and skips null lists and
 * strings. readFrom reads the same tags back in the same ascending order, so the two methods must
 * be changed together whenever a field is added or renumbered. readFrom depends on static
 * one-element template lists that are built lazily and shared by every instance. writeToParcel and
 * CREATOR carry the Jce bytes inside a parcel, while equals, hashCode and display all walk the
 * same field list.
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
 * Extends JceStruct so the Jce streams can encode and decode it, and implements Parcelable so it
 * can cross Android parcels as a single byte array.
 */
public class GetMobileResultByKeywordRsp extends JceStruct implements Parcelable, Cloneable
{
    // Prototype lists that tell JceInputStream which element type to read
    static ArrayList<MPresenterInfo> presenterInfoTemplate;
    /**
     * Each template stays null until the first readFrom call that needs it, and all later calls on
     * any instance then reuse it.
     */
    static ArrayList<SSGameInfo> gameInfoTemplate;
    /**
     * gameLiveChannelTemplate and recommendLiveChannelTemplate describe the same element type but
     * are separate objects, each filled on its own first use.
     */
    static ArrayList<LiveChannelInfo> gameLiveChannelTemplate;
    static ArrayList<LiveChannelInfo> recommendLiveChannelTemplate;
    static ArrayList<VideoInfo> videoInfoTemplate;
    static ArrayList<SSArticleInfo> articleInfoTemplate;
    static ArrayList<SSNormalUserInfo> normalUserInfoTemplate;
    static ArrayList<SSMatchInfo> matchInfoTemplate;
    static ArrayList<SSVideoAlbumInfo> videoAlbumInfoTemplate;
    static ArrayList<MomentInfo> momentInfoTemplate;
    static ArrayList<SSGameHeroInfo> gameHeroInfoTemplate;

    // 是否查询到结果
    public boolean bSearchResult;
    // 主播列表
    public ArrayList<MPresenterInfo> vPresenters;
    // 游戏分类列表
    public ArrayList<SSGameInfo> vGameList;
    // 游戏直播列表
    public ArrayList<LiveChannelInfo> vGameLiveList;
    // 推荐直播列表
    public ArrayList<LiveChannelInfo> vRecommendLiveList;
    // 主播列表总页数
    public int iPresenterTotalPages;
    // 游戏直播列表总页数
    public int iGameLiveListPages;
    // 缓存key
    public String sCacheKey;
    // 视频列表
    public ArrayList<VideoInfo> vVideos;
    // 文章列表
    public ArrayList<SSArticleInfo> vSSArticleInfo;
    // 文章列表总页数
    public int iArticleInfoPages;
    // 搜索到的主播总数
    public int iPresentTotalNum;
    // 搜索到的直播总数
    public int iLiveTotalNum;
    // 搜索到的文章总数
    public int iArticleTotalNum;
    // 搜索到的游戏总数
    public int iGameTotalNum;
    // 搜索到的普通用户列表
    public ArrayList<SSNormalUserInfo> vNormalUserInfo;
    // 搜索到的普通用户总数
    public int iNormalUserNum;
    // traceid
    public String sTraceId;
    // 搜索到的赛事总数
    public int iMatchTotalNum;
    // 赛事列表
    public ArrayList<SSMatchInfo> vMatch;
    // 搜索到的视频专辑总数
    public int iVideoAlbumNum;
    // 视频专辑列表
    public ArrayList<SSVideoAlbumInfo> vVideoAlbum;
    // 动态列表
    public ArrayList<MomentInfo> vMoments;
    // 搜索结果跳转tab类型
    public int iJumpTab;
    // 返回tab的样式
    public int iResultTemplate;
    // 动态结果是否为话题
    public int bIsMomentTopic;
    // 英雄列表
    public ArrayList<SSGameHeroInfo> vGameHeroInfo;

    /**
     * Lists start as null rather than empty, so an object written straight after construction
     * emits no list tags at all; strings start empty and are therefore written at tags 7 and 17.
     */
    public GetMobileResultByKeywordRsp()
    {
        this.bSearchResult = false;

        this.vPresenters = null;

        this.vGameList = null;

        this.vGameLiveList = null;

        this.vRecommendLiveList = null;

        this.iPresenterTotalPages = 0;

        this.iGameLiveListPages = 0;

        this.sCacheKey = "";

        this.vVideos = null;

        this.vSSArticleInfo = null;

        this.iArticleInfoPages = 0;

        this.iPresentTotalNum = 0;

        this.iLiveTotalNum = 0;

        this.iArticleTotalNum = 0;

        this.iGameTotalNum = 0;

        this.vNormalUserInfo = null;

        this.iNormalUserNum = 0;

        this.sTraceId = "";

        this.iMatchTotalNum = 0;

        this.vMatch = null;

        this.iVideoAlbumNum = 0;

        this.vVideoAlbum = null;

        this.vMoments = null;

        this.iJumpTab = 0;

        this.iResultTemplate = 0;

        this.bIsMomentTopic = 0;

        this.vGameHeroInfo = null;

    }

    
    /**
     * Two responses are equal only if they are of exactly the same class and all 27 fields match
     * through JceUtil.equals; because getClass is compared, a subclass instance never equals a
     * base instance.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        
        if (o == null || getClass() != o.getClass())
            return false;
        
        GetMobileResultByKeywordRsp t = (GetMobileResultByKeywordRsp) o;
        return (
                JceUtil.equals(this.bSearchResult, t.bSearchResult) && 
                JceUtil.equals(this.vPresenters, t.vPresenters) && 
                JceUtil.equals(this.vGameList, t.vGameList) && 
                JceUtil.equals(this.vGameLiveList, t.vGameLiveList) && 
                JceUtil.equals(this.vRecommendLiveList, t.vRecommendLiveList) && 
                JceUtil.equals(this.iPresenterTotalPages, t.iPresenterTotalPages) && 
                JceUtil.equals(this.iGameLiveListPages, t.iGameLiveListPages) && 
                JceUtil.equals(this.sCacheKey, t.sCacheKey) && 
                JceUtil.equals(this.vVideos, t.vVideos) && 
                JceUtil.equals(this.vSSArticleInfo, t.vSSArticleInfo) && 
                JceUtil.equals(this.iArticleInfoPages, t.iArticleInfoPages) && 
                JceUtil.equals(this.iPresentTotalNum, t.iPresentTotalNum) && 
                JceUtil.equals(this.iLiveTotalNum, t.iLiveTotalNum) && 
                JceUtil.equals(this.iArticleTotalNum, t.iArticleTotalNum) && 
                JceUtil.equals(this.iGameTotalNum, t.iGameTotalNum) && 
                JceUtil.equals(this.vNormalUserInfo, t.vNormalUserInfo) && 
                JceUtil.equals(this.iNormalUserNum, t.iNormalUserNum) && 
                JceUtil.equals(this.sTraceId, t.sTraceId) && 
                JceUtil.equals(this.iMatchTotalNum, t.iMatchTotalNum) && 
                JceUtil.equals(this.vMatch, t.vMatch) && 
                JceUtil.equals(this.iVideoAlbumNum, t.iVideoAlbumNum) && 
                JceUtil.equals(this.vVideoAlbum, t.vVideoAlbum) && 
                JceUtil.equals(this.vMoments, t.vMoments) && 
                JceUtil.equals(this.iJumpTab, t.iJumpTab) && 
                JceUtil.equals(this.iResultTemplate, t.iResultTemplate) && 
                JceUtil.equals(this.bIsMomentTopic, t.bIsMomentTopic) && 
                JceUtil.equals(this.vGameHeroInfo, t.vGameHeroInfo) 
        );
    }
    
    /**
     * Feeds the per-field JceUtil hashes into Arrays.hashCode in the same field order as equals,
     * so objects that are equal get equal hashes; adding a field here without adding it to equals,
     * or the reverse, breaks that pairing.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.bSearchResult),
                JceUtil.hashCode(this.vPresenters),
                JceUtil.hashCode(this.vGameList),
                JceUtil.hashCode(this.vGameLiveList),
                JceUtil.hashCode(this.vRecommendLiveList),
                JceUtil.hashCode(this.iPresenterTotalPages),
                JceUtil.hashCode(this.iGameLiveListPages),
                JceUtil.hashCode(this.sCacheKey),
                JceUtil.hashCode(this.vVideos),
                JceUtil.hashCode(this.vSSArticleInfo),
                JceUtil.hashCode(this.iArticleInfoPages),
                JceUtil.hashCode(this.iPresentTotalNum),
                JceUtil.hashCode(this.iLiveTotalNum),
                JceUtil.hashCode(this.iArticleTotalNum),
                JceUtil.hashCode(this.iGameTotalNum),
                JceUtil.hashCode(this.vNormalUserInfo),
                JceUtil.hashCode(this.iNormalUserNum),
                JceUtil.hashCode(this.sTraceId),
                JceUtil.hashCode(this.iMatchTotalNum),
                JceUtil.hashCode(this.vMatch),
                JceUtil.hashCode(this.iVideoAlbumNum),
                JceUtil.hashCode(this.vVideoAlbum),
                JceUtil.hashCode(this.vMoments),
                JceUtil.hashCode(this.iJumpTab),
                JceUtil.hashCode(this.iResultTemplate),
                JceUtil.hashCode(this.bIsMomentTopic),
                JceUtil.hashCode(this.vGameHeroInfo)
        });
    }
    
    /**
     * Returns whatever super.clone produces; if that throws CloneNotSupportedException, the assert
     * fires only when assertions are enabled, and otherwise null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }
    
    /**
     * readFrom stores every decoded value through these setters, so any check added to a setter
     * also runs during decoding.
     */
    public void setBSearchResult(boolean bSearchResult)
    {
        this.bSearchResult = bSearchResult;
    }
    
    /**
     * Stores the list reference as given, so a caller that later changes that list also changes
     * this response.
     */
    public void setVPresenters(ArrayList<MPresenterInfo> vPresenters)
    {
        this.vPresenters = vPresenters;
    }
    
    public void setVGameList(ArrayList<SSGameInfo> vGameList)
    {
        this.vGameList = vGameList;
    }
    
    public void setVGameLiveList(ArrayList<LiveChannelInfo> vGameLiveList)
    {
        this.vGameLiveList = vGameLiveList;
    }
    
    public void setVRecommendLiveList(ArrayList<LiveChannelInfo> vRecommendLiveList)
    {
        this.vRecommendLiveList = vRecommendLiveList;
    }
    
    public void setIPresenterTotalPages(int iPresenterTotalPages)
    {
        this.iPresenterTotalPages = iPresenterTotalPages;
    }
    
    public void setIGameLiveListPages(int iGameLiveListPages)
    {
        this.iGameLiveListPages = iGameLiveListPages;
    }
    
    public void setSCacheKey(String sCacheKey)
    {
        this.sCacheKey = sCacheKey;
    }
    
    public void setVVideos(ArrayList<VideoInfo> vVideos)
    {
        this.vVideos = vVideos;
    }
    
    public void setVSSArticleInfo(ArrayList<SSArticleInfo> vSSArticleInfo)
    {
        this.vSSArticleInfo = vSSArticleInfo;
    }
    
    public void setIArticleInfoPages(int iArticleInfoPages)
    {
        this.iArticleInfoPages = iArticleInfoPages;
    }
    
    public void setIPresentTotalNum(int iPresentTotalNum)
    {
        this.iPresentTotalNum = iPresentTotalNum;
    }
    
    public void setILiveTotalNum(int iLiveTotalNum)
    {
        this.iLiveTotalNum = iLiveTotalNum;
    }
    
    public void setIArticleTotalNum(int iArticleTotalNum)
    {
        this.iArticleTotalNum = iArticleTotalNum;
    }
    
    public void setIGameTotalNum(int iGameTotalNum)
    {
        this.iGameTotalNum = iGameTotalNum;
    }
    
    public void setVNormalUserInfo(ArrayList<SSNormalUserInfo> vNormalUserInfo)
    {
        this.vNormalUserInfo = vNormalUserInfo;
    }
    
    public void setINormalUserNum(int iNormalUserNum)
    {
        this.iNormalUserNum = iNormalUserNum;
    }
    
    public void setSTraceId(String sTraceId)
    {
        this.sTraceId = sTraceId;
    }
    
    public void setIMatchTotalNum(int iMatchTotalNum)
    {
        this.iMatchTotalNum = iMatchTotalNum;
    }
    
    public void setVMatch(ArrayList<SSMatchInfo> vMatch)
    {
        this.vMatch = vMatch;
    }
    
    public void setIVideoAlbumNum(int iVideoAlbumNum)
    {
        this.iVideoAlbumNum = iVideoAlbumNum;
    }
    
    public void setVVideoAlbum(ArrayList<SSVideoAlbumInfo> vVideoAlbum)
    {
        this.vVideoAlbum = vVideoAlbum;
    }
    
    public void setVMoments(ArrayList<MomentInfo> vMoments)
    {
        this.vMoments = vMoments;
    }
    
    public void setIJumpTab(int iJumpTab)
    {
        this.iJumpTab = iJumpTab;
    }
    
    public void setIResultTemplate(int iResultTemplate)
    {
        this.iResultTemplate = iResultTemplate;
    }
    
    public void setBIsMomentTopic(int bIsMomentTopic)
    {
        this.bIsMomentTopic = bIsMomentTopic;
    }
    
    public void setVGameHeroInfo(ArrayList<SSGameHeroInfo> vGameHeroInfo)
    {
        this.vGameHeroInfo = vGameHeroInfo;
    }
    
    /**
     * Emits fields in ascending tag order. Primitives are always written, even when zero, while
     * lists and strings are written only when non-null, so a null field leaves its tag out of the
     * stream and readFrom treats it as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // For example, a response with only bSearchResult set to true and everything else at
        // constructor defaults encodes tag 0, every int tag, and empty strings at 7 and 17, but no
        // list tags.
        _os.write(this.bSearchResult, 0);
        if (null != this.vPresenters) 
        {
            _os.write(this.vPresenters, 1);
        }
        if (null != this.vGameList) 
        {
            _os.write(this.vGameList, 2);
        }
        if (null != this.vGameLiveList) 
        {
            _os.write(this.vGameLiveList, 3);
        }
        if (null != this.vRecommendLiveList) 
        {
            _os.write(this.vRecommendLiveList, 4);
        }
        _os.write(this.iPresenterTotalPages, 5);
        _os.write(this.iGameLiveListPages, 6);
        if (null != this.sCacheKey) 
        {
            _os.write(this.sCacheKey, 7);
        }
        if (null != this.vVideos) 
        {
            _os.write(this.vVideos, 8);
        }
        if (null != this.vSSArticleInfo) 
        {
            _os.write(this.vSSArticleInfo, 9);
        }
        _os.write(this.iArticleInfoPages, 10);
        _os.write(this.iPresentTotalNum, 11);
        _os.write(this.iLiveTotalNum, 12);
        _os.write(this.iArticleTotalNum, 13);
        _os.write(this.iGameTotalNum, 14);
        if (null != this.vNormalUserInfo) 
        {
            _os.write(this.vNormalUserInfo, 15);
        }
        _os.write(this.iNormalUserNum, 16);
        if (null != this.sTraceId) 
        {
            _os.write(this.sTraceId, 17);
        }
        // The tag jumps from 17 to 19, so no field in this class uses tag 18; readFrom skips it
        // the same way.
        _os.write(this.iMatchTotalNum, 19);
        if (null != this.vMatch) 
        {
            _os.write(this.vMatch, 20);
        }
        _os.write(this.iVideoAlbumNum, 21);
        if (null != this.vVideoAlbum) 
        {
            _os.write(this.vVideoAlbum, 22);
        }
        if (null != this.vMoments) 
        {
            _os.write(this.vMoments, 23);
        }
        _os.write(this.iJumpTab, 24);
        _os.write(this.iResultTemplate, 25);
        _os.write(this.bIsMomentTopic, 26);
        if (null != this.vGameHeroInfo) 
        {
            // Tag 27 is the highest tag in use, so a new field would take a higher tag in both
            // writeTo and readFrom.
            _os.write(this.vGameHeroInfo, 27);
        }
    }

    /**
     * Decodes each field by tag with isRequire false, so a missing tag is not an error. Reads
     * follow the same ascending tag order as writeTo, because a Jce input stream searches forward
     * for each tag and reading out of order would miss fields that come earlier.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        // For primitives, the current field value is passed to the stream as the fallback, so on a
        // fresh object an absent tag 0 leaves false.
        this.setBSearchResult(_is.read(this.bSearchResult, 0, false));
        
        // The template is built only on first use; its single MPresenterInfo element tells the
        // stream to decode each element at tag 1 as that type.
        if (null == presenterInfoTemplate)
        {
            presenterInfoTemplate = new ArrayList<MPresenterInfo>();
            presenterInfoTemplate.add(new MPresenterInfo());
        }
        // The cast narrows the stream's result to the field's list type, and the list that comes
        // back replaces whatever vPresenters held.
        this.setVPresenters((ArrayList<MPresenterInfo>)_is.read(presenterInfoTemplate, 1, false));
        
        if (null == gameInfoTemplate)
        {
            gameInfoTemplate = new ArrayList<SSGameInfo>();
            gameInfoTemplate.add(new SSGameInfo());
        }
        this.setVGameList((ArrayList<SSGameInfo>)_is.read(gameInfoTemplate, 2, false));
        
        if (null == gameLiveChannelTemplate)
        {
            gameLiveChannelTemplate = new ArrayList<LiveChannelInfo>();
            gameLiveChannelTemplate.add(new LiveChannelInfo());
        }
        this.setVGameLiveList((ArrayList<LiveChannelInfo>)_is.read(gameLiveChannelTemplate, 3, false));
        
        // This template is kept separate from gameLiveChannelTemplate even though both hold
        // LiveChannelInfo elements.
        if (null == recommendLiveChannelTemplate)
        {
            recommendLiveChannelTemplate = new ArrayList<LiveChannelInfo>();
            recommendLiveChannelTemplate.add(new LiveChannelInfo());
        }
        this.setVRecommendLiveList((ArrayList<LiveChannelInfo>)_is.read(recommendLiveChannelTemplate, 4, false));
        
        this.setIPresenterTotalPages(_is.read(this.iPresenterTotalPages, 5, false));
        
        this.setIGameLiveListPages(_is.read(this.iGameLiveListPages, 6, false));
        
        // readString takes no fallback value, so sCacheKey is set to whatever the stream returns
        // for an absent tag 7 rather than keeping the constructor's empty string.
        this.setSCacheKey(_is.readString(7, false));
        
        if (null == videoInfoTemplate)
        {
            videoInfoTemplate = new ArrayList<VideoInfo>();
            videoInfoTemplate.add(new VideoInfo());
        }
        this.setVVideos((ArrayList<VideoInfo>)_is.read(videoInfoTemplate, 8, false));
        
        if (null == articleInfoTemplate)
        {
            articleInfoTemplate = new ArrayList<SSArticleInfo>();
            articleInfoTemplate.add(new SSArticleInfo());
        }
        this.setVSSArticleInfo((ArrayList<SSArticleInfo>)_is.read(articleInfoTemplate, 9, false));
        
        this.setIArticleInfoPages(_is.read(this.iArticleInfoPages, 10, false));
        
        this.setIPresentTotalNum(_is.read(this.iPresentTotalNum, 11, false));
        
        this.setILiveTotalNum(_is.read(this.iLiveTotalNum, 12, false));
        
        this.setIArticleTotalNum(_is.read(this.iArticleTotalNum, 13, false));
        
        this.setIGameTotalNum(_is.read(this.iGameTotalNum, 14, false));
        
        if (null == normalUserInfoTemplate)
        {
            normalUserInfoTemplate = new ArrayList<SSNormalUserInfo>();
            normalUserInfoTemplate.add(new SSNormalUserInfo());
        }
        this.setVNormalUserInfo((ArrayList<SSNormalUserInfo>)_is.read(normalUserInfoTemplate, 15, false));
        
        this.setINormalUserNum(_is.read(this.iNormalUserNum, 16, false));
        
        // Like sCacheKey, sTraceId is overwritten with whatever readString returns for tag 17.
        this.setSTraceId(_is.readString(17, false));
        
        // Tag 19 follows tag 17 directly, matching the gap in writeTo.
        this.setIMatchTotalNum(_is.read(this.iMatchTotalNum, 19, false));
        
        if (null == matchInfoTemplate)
        {
            matchInfoTemplate = new ArrayList<SSMatchInfo>();
            matchInfoTemplate.add(new SSMatchInfo());
        }
        this.setVMatch((ArrayList<SSMatchInfo>)_is.read(matchInfoTemplate, 20, false));
        
        this.setIVideoAlbumNum(_is.read(this.iVideoAlbumNum, 21, false));
        
        if (null == videoAlbumInfoTemplate)
        {
            videoAlbumInfoTemplate = new ArrayList<SSVideoAlbumInfo>();
            videoAlbumInfoTemplate.add(new SSVideoAlbumInfo());
        }
        this.setVVideoAlbum((ArrayList<SSVideoAlbumInfo>)_is.read(videoAlbumInfoTemplate, 22, false));
        
        if (null == momentInfoTemplate)
        {
            momentInfoTemplate = new ArrayList<MomentInfo>();
            momentInfoTemplate.add(new MomentInfo());
        }
        this.setVMoments((ArrayList<MomentInfo>)_is.read(momentInfoTemplate, 23, false));
        
        this.setIJumpTab(_is.read(this.iJumpTab, 24, false));
        
        this.setIResultTemplate(_is.read(this.iResultTemplate, 25, false));
        
        // Read as an int at tag 26, the same type writeTo uses, so both sides agree on the
        // encoding.
        this.setBIsMomentTopic(_is.read(this.bIsMomentTopic, 26, false));
        
        if (null == gameHeroInfoTemplate)
        {
            gameHeroInfoTemplate = new ArrayList<SSGameHeroInfo>();
            gameHeroInfoTemplate.add(new SSGameHeroInfo());
        }
        // The last read is tag 27; any tags beyond it in the stream are not consumed by this
        // method.
        this.setVGameHeroInfo((ArrayList<SSGameHeroInfo>)_is.read(gameHeroInfoTemplate, 27, false));
    }
    
    /**
     * Appends each field with its name to the builder through JceDisplayer at the given indent
     * level, in the same order as writeTo.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bSearchResult, "bSearchResult");
        _ds.display(this.vPresenters, "vPresenters");
        _ds.display(this.vGameList, "vGameList");
        _ds.display(this.vGameLiveList, "vGameLiveList");
        _ds.display(this.vRecommendLiveList, "vRecommendLiveList");
        _ds.display(this.iPresenterTotalPages, "iPresenterTotalPages");
        _ds.display(this.iGameLiveListPages, "iGameLiveListPages");
        _ds.display(this.sCacheKey, "sCacheKey");
        _ds.display(this.vVideos, "vVideos");
        _ds.display(this.vSSArticleInfo, "vSSArticleInfo");
        _ds.display(this.iArticleInfoPages, "iArticleInfoPages");
        _ds.display(this.iPresentTotalNum, "iPresentTotalNum");
        _ds.display(this.iLiveTotalNum, "iLiveTotalNum");
        _ds.display(this.iArticleTotalNum, "iArticleTotalNum");
        _ds.display(this.iGameTotalNum, "iGameTotalNum");
        _ds.display(this.vNormalUserInfo, "vNormalUserInfo");
        _ds.display(this.iNormalUserNum, "iNormalUserNum");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.iMatchTotalNum, "iMatchTotalNum");
        _ds.display(this.vMatch, "vMatch");
        _ds.display(this.iVideoAlbumNum, "iVideoAlbumNum");
        _ds.display(this.vVideoAlbum, "vVideoAlbum");
        _ds.display(this.vMoments, "vMoments");
        _ds.display(this.iJumpTab, "iJumpTab");
        _ds.display(this.iResultTemplate, "iResultTemplate");
        _ds.display(this.bIsMomentTopic, "bIsMomentTopic");
        _ds.display(this.vGameHeroInfo, "vGameHeroInfo");
    }
    
    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() 
    {
        return 0; 
    } 

    /**
     * Encodes the whole response with writeTo into a fresh JceOutputStream and writes the bytes as
     * one array, ignoring flag; the CREATOR below must read back exactly that single array.
     */
    @Override
    public void writeToParcel(Parcel out, int flag) 
    {
        JceOutputStream _os = new JceOutputStream(); 
        this.writeTo(_os); 
        out.writeByteArray(_os.toByteArray()); 
    }

    /**
     * Android uses this to rebuild instances from parcels; createFromParcel and newArray delegate
     * to the two helper methods defined inside it.
     */
    public static final Parcelable.Creator<GetMobileResultByKeywordRsp> CREATOR = 
            new Parcelable.Creator<GetMobileResultByKeywordRsp>() 
            { 
                @Override
                public GetMobileResultByKeywordRsp createFromParcel(Parcel in) 
                { 
                    return readRspFromParcel(in); 
                } 
                
                @Override
                public GetMobileResultByKeywordRsp[] newArray(int size) 
                { 
                    return newRspArray(size); 
                } 
                
                // Reads the byte array written by writeToParcel, wraps it in a JceInputStream and
                // decodes it into a new instance, so decoding always starts from constructor
                // defaults.
                public GetMobileResultByKeywordRsp readRspFromParcel(Parcel in) 
                { 
                    byte[] _tmpbytes = in.createByteArray(); 
                    JceInputStream _is = new JceInputStream(); 
                    _is.warp(_tmpbytes); 
                    GetMobileResultByKeywordRsp _tmp = new GetMobileResultByKeywordRsp(); 
                    _tmp.readFrom(_is); 
                    return _tmp; 
                } 
                
                // Returns an array of the requested size whose slots are all null.
                public GetMobileResultByKeywordRsp[] newRspArray(int size) 
                { 
                    return new GetMobileResultByKeywordRsp[size]; 
                } 
            }; 
}
