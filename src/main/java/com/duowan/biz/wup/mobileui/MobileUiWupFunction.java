/*
 * Describes client calls to the remote "mobileui" servant. An abstract base fixes the servant
 * name, and each nested static class names one remote function and hands back an empty response
 * struct for the reply to be decoded into. A class may also override base hooks for retries,
 * timeouts, caching, request merging, statistics and priority. Most subclasses pass null to the
 * base constructor, so their request struct is supplied elsewhere before the call runs. Others
 * build or complete their request in the constructor from the current user id, device fields,
 * login state or a cached response. Several classes derive cache keys or refresh intervals from
 * the request or from cached data.
 */
package com.duowan.biz.wup.mobileui;

import android.os.Build;

import com.duowan.HUYA.CheckYouthModeRsp;
import com.duowan.HUYA.ClearUserLocationReq;
import com.duowan.HUYA.ClearUserLocationRsp;
import com.duowan.HUYA.CloseYouthModeRsp;
import com.duowan.HUYA.CloseYouthModeWithoutPasswordReq;
import com.duowan.HUYA.CloseYouthModeWithoutPasswordRsp;
import com.duowan.HUYA.DeleteVideoReq;
import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.HUYA.FansVideoListRsp;
import com.duowan.HUYA.FansVideoShareInfoRsp;
import com.duowan.HUYA.FilterListRsp;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.HUYA.GetDetailVideoListRsp;
import com.duowan.HUYA.GetDiscoverHeadReq;
import com.duowan.HUYA.GetDiscoverHeadRsp;
import com.duowan.HUYA.GetDiscoverHotPageReq;
import com.duowan.HUYA.GetDiscoverHotPageRsp;
import com.duowan.HUYA.GetDiscoverSeasonListRsp;
import com.duowan.HUYA.GetDiscoverVideoListRsp;
import com.duowan.HUYA.GetGameTypeListReq;
import com.duowan.HUYA.GetGameTypeListRsp;
import com.duowan.HUYA.GetLeagueMatchClassifyReq;
import com.duowan.HUYA.GetLeagueMatchClassifyRsp;
import com.duowan.HUYA.GetLiveRoomAppAdsRsp;
import com.duowan.HUYA.GetMLiveShareInfoBatchRsp;
import com.duowan.HUYA.GetMatchPlaybackInfoRsp;
import com.duowan.HUYA.GetMatchPlaybackPointPosRsp;
import com.duowan.HUYA.GetMobileBannerRsp;
import com.duowan.HUYA.GetMobileUpdateInfoReq;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.HUYA.GetMyAllCategoryGameRsp;
import com.duowan.HUYA.GetPackageRecommendGameInfoRsp;
import com.duowan.HUYA.GetPresenterAdRsp;
import com.duowan.HUYA.GetPresenterRecVideoRsp;
import com.duowan.HUYA.GetPresenterRelatedRsp;
import com.duowan.HUYA.GetPresenterReplayAndRelatedListRsp;
import com.duowan.HUYA.GetPresenterVideoListRsp;
import com.duowan.HUYA.GetRecMatchBannerRsp;
import com.duowan.HUYA.GetRoomSeasonListRsp;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetUserLevelInfoReq;
import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.HUYA.GetVideoAlbumListRsp;
import com.duowan.HUYA.GetVideoAlbumPageDataRsp;
import com.duowan.HUYA.GetVideoListByChannelRsp;
import com.duowan.HUYA.GetVideoListByUserIdReq;
import com.duowan.HUYA.GetVideoListByUserIdRsp;
import com.duowan.HUYA.GetVideoPreviewImagesRsp;
import com.duowan.HUYA.GetVideoRelatedAlbumRsp;
import com.duowan.HUYA.GetYouthModeReq;
import com.duowan.HUYA.GetYouthModeRsp;
import com.duowan.HUYA.ImmerseVideoListRsp;
import com.duowan.HUYA.IsFaceDirectorRsp;
import com.duowan.HUYA.JumpLiveEventReq;
import com.duowan.HUYA.LiveDownAppEventReq;
import com.duowan.HUYA.MGetHomePageAdditionListRsp;
import com.duowan.HUYA.MGetHomePageDataReq;
import com.duowan.HUYA.MGetHomePageDataRsp;
import com.duowan.HUYA.MGetHomePageLikeListRsp;
import com.duowan.HUYA.MSplashRsp;
import com.duowan.HUYA.MatchRelatedLateralVideoListRsp;
import com.duowan.HUYA.MatchRelatedVerticalVideoListRsp;
import com.duowan.HUYA.MobileVideoListByGameRsp;
import com.duowan.HUYA.ModifyVideoReq;
import com.duowan.HUYA.ModifyVideoRsp;
import com.duowan.HUYA.NewFansVideoRsp;
import com.duowan.HUYA.OpenYouthModeRsp;
import com.duowan.HUYA.PresenterDirectorListRsp;
import com.duowan.HUYA.PresenterShareRankRsp;
import com.duowan.HUYA.ReportFansVideoShareReq;
import com.duowan.HUYA.ReportMLiveSharedReq;
import com.duowan.HUYA.ReportMobileUpdateResultReq;
import com.duowan.HUYA.SetMUserFavorSectionRsp;
import com.duowan.HUYA.SetUserProfileReq;
import com.duowan.HUYA.SetUserProfileRsp;
import com.duowan.HUYA.UserDisLikePresenterRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserRecListReq;
import com.duowan.HUYA.UserRecListRsp;
import com.duowan.HUYA.UserVideoListReq;
import com.duowan.HUYA.UserVideoListRsp;
import com.duowan.HUYA.VideoShareInfoRsp;
import com.duowan.HUYA.getMobileAudienceShareRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.http.Request;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.utils.AbiUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.hy.HyDeviceProxy;
import com.dallevex.security.DeviceFingerprintSDK;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Generic base that binds a request type Req and a response type Rsp, both JCE structs, to the
 * servant name below. Most nested classes extend it as a raw type, so wherever they read request
 * fields they cast getRequest to the concrete request class.
 */
public abstract class MobileUiWupFunction<Req extends JceStruct,Rsp extends JceStruct> extends KiwiWupFunction<Req,Rsp>
        implements WupConstants.MobileUi
{
    /**
     * Hands the request straight to KiwiWupFunction. Null is accepted here, and most subclasses
     * rely on that by passing null and leaving the request to be provided later.
     */
    public MobileUiWupFunction(Req req) {
        super(req);
    }

    /**
     * Every nested class inherits this, so a call is identified by this servant plus its
     * getFuncName value. getUserRecList builds its cache key from exactly that pair in the form
     * servant#function.
     */
    @Override
    public String getServantName() {
        return "mobileui";
    }

    /**
     * Reports a fans-video share. Concrete generics fix the request type to
     * ReportFansVideoShareReq and leave the response as plain JceStruct.
     */
    public static class reportFansVideoShared extends  MobileUiWupFunction<ReportFansVideoShareReq,JceStruct>
    {
        protected reportFansVideoShared()
        {
            super(null);
        }

        /**
         * Returns null instead of a response struct, so nothing is supplied for a reply to be
         * decoded into. The other report calls in this class follow the same pattern.
         */
        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportFansVideoShared";
        }
        /**
         * Asks the base for zero retries, so the report is attempted once; reportMLiveShared below
         * keeps the inherited count instead.
         */
        @Override
        public int getMaxRetryTimes() {
            //不需要重试
            return 0;
        }
    }

    /**
     * Reports a live share. It has the same shape as reportFansVideoShared, except that it keeps
     * the inherited retry count.
     */
    public static class reportMLiveShared extends  MobileUiWupFunction<ReportMLiveSharedReq,JceStruct>
    {
        protected reportMLiveShared()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportMLiveShared";
        }
    }

    /**
     * Fetches splash data. Like most classes here it extends the raw base, passes null as the
     * request, and exposes newRspProxy with the concrete response type; getRspProxy delegates to
     * it, so every call yields a fresh MSplashRsp widened to JceStruct.
     */
    public static class GetMSplash extends MobileUiWupFunction
    {
        protected GetMSplash()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MSplashRsp newRspProxy() {
            return new MSplashRsp();
        }

        @Override
        public String getFuncName() {
            return "getMSplash";
        }

        /**
         * needStat is true here and also in getFilterList, getFilterList2, getUserRecList,
         * getRecListByGame and getHomePageData; every other class keeps the inherited value.
         */
        @Override
        public boolean needStat() {
            return true;
        }
    }

    /**
     * Plain call under function isFaceDirector: the request is supplied later, and there is no
     * tuning of retries, timeouts or cache.
     */
    public static class isFaceDirector extends MobileUiWupFunction
    {
        protected isFaceDirector()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public IsFaceDirectorRsp newRspProxy() {
            return new IsFaceDirectorRsp();
        }

        @Override
        public String getFuncName() {
            return "isFaceDirector";
        }
    }

    /**
     * Plain call decoding into GetPresenterAdRsp, with every other behaviour inherited.
     */
    public static class getPresenterAd extends MobileUiWupFunction
    {
        protected getPresenterAd()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetPresenterAdRsp newRspProxy() {
            return new GetPresenterAdRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterAd";
        }
    }

    /**
     * Fetches a filter list with two retries, a starting timeout of 5000 with an increment of
     * 5000, needStat on, and the custom cache using the inherited cache key.
     */
    public static class getFilterList extends MobileUiWupFunction
    {
        protected getFilterList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public FilterListRsp newRspProxy() {
            return new FilterListRsp();
        }

        @Override
        public String getFuncName() {
            return "getFilterList";
        }
        @Override
        public int getMaxRetryTimes() {
            return 2;
        }
        /**
         * The timeout and its increment are both 5000; how the increment is applied across the two
         * retries is left to the base.
         */
        @Override
        public int getTimeout() {
            return 5000;
        }
        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }
        @Override
        public boolean needStat() {
            return true;
        }
        /**
         * Enables the custom cache without overriding getCacheKey, so the inherited key is used as
         * it stands.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

    }

    /**
     * Mirrors getFilterList setting for setting and decodes into the same FilterListRsp; only the
     * function name sent to the server differs.
     */
    public static class getFilterList2 extends MobileUiWupFunction
    {
        protected getFilterList2()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public FilterListRsp newRspProxy() {
            return new FilterListRsp();
        }

        @Override
        public String getFuncName() {
            return "getFilterList2";
        }
        @Override
        public int getMaxRetryTimes() {
            return 2;
        }
        @Override
        public int getTimeout() {
            return 5000;
        }
        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }
        @Override
        public boolean needStat() {
            return true;
        }
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    /**
     * Fetches a recommendation list. It overrides getCacheKey, makes caching depend on the request
     * and enables request merging. getRecListByGame inherits all of this and replaces the key
     * format and function name.
     */
    public static class getUserRecList extends MobileUiWupFunction
    {
        protected getUserRecList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public UserRecListRsp newRspProxy() {
            return new UserRecListRsp();
        }

        /**
         * Builds the key as prefix + servant#function + "_" + list type. The prefix is the
         * request's vContext turned into a String, followed by "_debug_" in a test environment.
         * With vContext null, no test environment and list type 3, the key is
         * "mobileui#getUserRecList_3"; in a test environment it becomes
         * "_debug_mobileui#getUserRecList_3". The request must already be a UserRecListReq: the
         * casts throw otherwise, and a null request fails on the first dereference.
         */
        @Override
        public String getCacheKey() {
            String keyVContext = "";
            if(((UserRecListReq) getRequest()).getVContext()!=null)
                keyVContext = new String(((UserRecListReq) getRequest()).getVContext());
            if(ArkValue.isTestEnv())
                keyVContext+="_debug_";
            return keyVContext+String.format("%s#%s", getServantName(), getFuncName())+"_"+((UserRecListReq) getRequest()).getIListType();
        }

        /**
         * Turns the custom cache on only when vContext is null. Keys actually used for custom
         * caching therefore never carry a vContext prefix, and any request with a vContext
         * bypasses the custom cache.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return ((UserRecListReq) getRequest()).getVContext()==null;
        }

        @Override
        public String getFuncName() {
            return "getUserRecList";
        }
        @Override
        public int getMaxRetryTimes() {
            return 2;
        }
        @Override
        public int getTimeout() {
            return 5000;
        }
        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }
        @Override
        public boolean needStat() {
            return true;
        }
        /**
         * Enabled together with needStat and the retry and timeout values above; getRecListByGame
         * repeats both mergeRequest and needStat even though it would inherit them.
         */
        @Override
        public boolean mergeRequest() {
            return true;
        }

    }

    /**
     * Reuses everything from getUserRecList, including two retries and 5000 timeouts, but calls
     * getRecListByGame and keys the cache by game name and page number instead of list type. It
     * declares no constructor, so the implicit one runs the protected getUserRecList constructor,
     * which passes null. The request must therefore be set before the key is computed.
     */
    public static class getRecListByGame extends MobileUiWupFunction.getUserRecList
    {
        /**
         * Puts the same vContext and "_debug_" prefix as the parent in front of servant, function,
         * game name and page number joined by #, and logs the result at debug level. For game name
         * "abc" and page 2 with no prefix, this gives "mobileui#getRecListByGame#abc#2", and a
         * null game name prints as "null". The %d slot needs getIPageNum to return an integral
         * type; otherwise String.format throws.
         */
        @Override
        public String getCacheKey() {
            String keyVContext = "";
            if(((UserRecListReq) getRequest()).getVContext()!=null)
                keyVContext = new String(((UserRecListReq) getRequest()).getVContext());
            if(ArkValue.isTestEnv())
                keyVContext+="_debug_";
            String key = String.format("%s#%s#%s#%d"
                                        , getServantName(), getFuncName(),((UserRecListReq) getRequest()).getSGameName(),((UserRecListReq) getRequest()).getIPageNum());
            KLog.debug("getRecListByGame","CacheKey[%s]",keyVContext+key);
            return keyVContext+key;
        }

        /**
         * Same rule as the parent, caching only when vContext is null. The override duplicates
         * inherited behaviour, so a change to one must be copied to the other by hand.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return ((UserRecListReq) getRequest()).getVContext()==null;
        }

        @Override
        public String getFuncName() {
            return "getRecListByGame";
        }
        @Override
        public boolean mergeRequest() {
            return true;
        }

        @Override
        public boolean needStat() {
            return true;
        }
    }

    /**
     * Decodes into the same UserRecListRsp as getUserRecList, but under a different function name
     * and with none of its cache, merge or timeout settings.
     */
    public static class getUserRecItem extends MobileUiWupFunction
    {
        protected getUserRecItem()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public UserRecListRsp newRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserRecItem";
        }

    }

    /**
     * Banner fetch that turns on the custom cache but keeps the inherited key, expiry and refresh
     * rules.
     */
    public static class getMobileBanner extends MobileUiWupFunction
    {
        protected getMobileBanner()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetMobileBannerRsp newRspProxy() {
            return new GetMobileBannerRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileBanner";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

    }

    /**
     * Plain call: null request, a VideoShareInfoRsp reply, and all other behaviour inherited.
     */
    public static class getVideoShareInfo extends MobileUiWupFunction
    {
        protected getVideoShareInfo()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public VideoShareInfoRsp newRspProxy() {
            return new VideoShareInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoShareInfo";
        }

    }

    /**
     * Builds its own ClearUserLocationReq, so callers do not supply one. tId is filled once in the
     * constructor from WupHelper.getUserId, so it reflects the user at construction time, not at
     * send time.
     */
    public static class clearUserLocation extends MobileUiWupFunction
    {
        public clearUserLocation() {
            super(new ClearUserLocationReq());
            ((ClearUserLocationReq) getRequest()).setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public ClearUserLocationRsp newRspProxy() {
            return new ClearUserLocationRsp();
        }

        @Override
        public String getFuncName() {
            return "clearUserLocation";
        }

    }

    /**
     * The function name sent is getLiveRoomAppAds rather than the class name; the string, not the
     * class name, is what the server receives.
     */
    public static class getAppLiveAds extends MobileUiWupFunction
    {
        protected getAppLiveAds()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetLiveRoomAppAdsRsp newRspProxy() {
            return new GetLiveRoomAppAdsRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveRoomAppAds";
        }

    }

    /**
     * Plain call under function setUserDisLikePresenter, decoding into UserDisLikePresenterRsp
     * with a request supplied later.
     */
    public static class setUserDisLikePresenter extends MobileUiWupFunction
    {
        protected setUserDisLikePresenter()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public UserDisLikePresenterRsp newRspProxy() {
            return new UserDisLikePresenterRsp();
        }

        @Override
        public String getFuncName() {
            return "setUserDisLikePresenter";
        }

    }

    /**
     * The response class name begins in lowercase (getMobileAudienceShareRsp) and is used as it
     * stands; otherwise this is a plain call.
     */
    public static class GetMobileAudienceShare extends MobileUiWupFunction
    {
        protected GetMobileAudienceShare()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public getMobileAudienceShareRsp newRspProxy() {
            return new getMobileAudienceShareRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileAudienceShare";
        }

    }

    /**
     * Plain call decoding into MobileVideoListByGameRsp with no overrides beyond name and response
     * type.
     */
    public static class getMobileVideoListByGame extends MobileUiWupFunction
    {
        protected getMobileVideoListByGame()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MobileVideoListByGameRsp newRspProxy() {
            return new MobileVideoListByGameRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileVideoListByGame";
        }

    }

    /**
     * Plain call decoding into GetTopVideoListRsp.
     */
    public static class getTopVideoList extends MobileUiWupFunction
    {
        protected getTopVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetTopVideoListRsp newRspProxy() {
            return new GetTopVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getTopVideoList";
        }

    }

    /**
     * Plain call decoding into PresenterShareRankRsp.
     */
    public static class getPresenterShareRank extends MobileUiWupFunction
    {
        protected getPresenterShareRank()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public PresenterShareRankRsp newRspProxy() {
            return new PresenterShareRankRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterShareRank";
        }

    }

    /**
     * Plain call decoding into PresenterDirectorListRsp.
     */
    public static class getPresenterDirectorList extends MobileUiWupFunction
    {
        protected getPresenterDirectorList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public PresenterDirectorListRsp newRspProxy() {
            return new PresenterDirectorListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterDirectorList";
        }

    }

    /**
     * Takes the caller's request and overwrites its tId with the current user id, so any tId the
     * caller set is replaced and the caller's object is changed. A null req throws in the
     * constructor because setTId is called on it.
     */
    public static class deleteVideo extends MobileUiWupFunction
    {
        public deleteVideo(DeleteVideoReq req) {
            super(req);
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public DeleteVideoRsp newRspProxy() {
            return new DeleteVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "deleteVideo";
        }

    }

    /**
     * Same constructor rule as deleteVideo: the given request's tId is overwritten with the
     * current user id, and req must not be null.
     */
    public static class modifyVideo extends MobileUiWupFunction
    {
        public modifyVideo(ModifyVideoReq req) {
            super(req);
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public ModifyVideoRsp newRspProxy() {
            return new ModifyVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "modifyVideo";
        }

    }

    /**
     * Same constructor rule as deleteVideo: the caller's UserVideoListReq gets the current user id
     * as tId at construction.
     */
    public static class getUserVideoList extends MobileUiWupFunction
    {
        public getUserVideoList(UserVideoListReq req) {
            super(req);
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public UserVideoListRsp newRspProxy() {
            return new UserVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserVideoList";
        }

    }

    /**
     * Besides overwriting tId, stamps the request with the free-flow flag read from
     * IFreeFlowModule through ServiceCenter. That service must be reachable when the object is
     * built, and the flag is read only once, at construction.
     */
    public static class getVideoListByUserId extends MobileUiWupFunction
    {
        public getVideoListByUserId(GetVideoListByUserIdReq req) {
            super(req);
            req.setTid(WupHelper.getUserId());
            req.setIFreeFlag(ServiceCenter.getService(IFreeFlowModule.class).getFreeFlag());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetVideoListByUserIdRsp newRspProxy() {
            return new GetVideoListByUserIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoListByUserId";
        }

    }

    /**
     * Plain call decoding into GetDiscoverVideoListRsp.
     */
    public static class getDiscoverVideoList extends MobileUiWupFunction
    {
        protected getDiscoverVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetDiscoverVideoListRsp newRspProxy() {
            return new GetDiscoverVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverVideoList";
        }

    }

    /**
     * Custom cache on, with the inherited key, expiry and refresh time.
     */
    public static class getImmerseVideoList extends MobileUiWupFunction
    {
        protected getImmerseVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public ImmerseVideoListRsp newRspProxy() {
            return new ImmerseVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getImmerseVideoList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    /**
     * Plain call decoding into GetVideoListByChannelRsp.
     */
    public static class getVideoListByChannel extends MobileUiWupFunction
    {
        protected getVideoListByChannel()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetVideoListByChannelRsp newRspProxy() {
            return new GetVideoListByChannelRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoListByChannel";
        }

    }

    /**
     * Plain call under function saveFansVideoInfo, decoding into NewFansVideoRsp.
     */
    public static class saveFansVideoInfo extends MobileUiWupFunction
    {
        protected saveFansVideoInfo()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public NewFansVideoRsp newRspProxy() {
            return new NewFansVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "saveFansVideoInfo";
        }

    }

    /**
     * Plain call decoding into FansVideoShareInfoRsp.
     */
    public static class getFansVideoShareInfo extends MobileUiWupFunction
    {
        protected getFansVideoShareInfo()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public FansVideoShareInfoRsp newRspProxy() {
            return new FansVideoShareInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getFansVideoShareInfo";
        }

    }

    /**
     * Decodes into FansVideoListRsp, the same type as getPresenterFreshFansVideoList; only the
     * function names differ.
     */
    public static class getPresenterHotFansVideoList extends MobileUiWupFunction
    {
        protected getPresenterHotFansVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public FansVideoListRsp newRspProxy() {
            return new FansVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterHotFansVideoList";
        }

    }

    /**
     * Twin of getPresenterHotFansVideoList with a different function name.
     */
    public static class getPresenterFreshFansVideoList extends MobileUiWupFunction
    {
        protected getPresenterFreshFansVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public FansVideoListRsp newRspProxy() {
            return new FansVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterFreshFansVideoList";
        }

    }

    /**
     * Plain call decoding into GetPresenterRecVideoRsp.
     */
    public static class getPresenterRecVideoList extends MobileUiWupFunction
    {
        protected getPresenterRecVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetPresenterRecVideoRsp newRspProxy() {
            return new GetPresenterRecVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterRecVideoList";
        }

    }

    /**
     * The class name differs from the function sent, getPresenterReplayAndRelatedList; the
     * response type follows the function name.
     */
    public static class GetReplayVideoList extends MobileUiWupFunction
    {
        protected GetReplayVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetPresenterReplayAndRelatedListRsp newRspProxy() {
            return new GetPresenterReplayAndRelatedListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterReplayAndRelatedList";
        }

    }

    /**
     * Plain call decoding into GetVideoPreviewImagesRsp.
     */
    public static class getVideoPreviewImages extends MobileUiWupFunction
    {
        protected getVideoPreviewImages()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetVideoPreviewImagesRsp newRspProxy() {
            return new GetVideoPreviewImagesRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoPreviewImages";
        }

    }

    /**
     * Sends function getPresenterRelated despite the class name, decoding into
     * GetPresenterRelatedRsp.
     */
    public static class GetRelativeVideoList extends MobileUiWupFunction
    {
        protected GetRelativeVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetPresenterRelatedRsp newRspProxy() {
            return new GetPresenterRelatedRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterRelated";
        }

    }

    /**
     * Plain call under function getPresenterAllVideoList, decoding into GetPresenterVideoListRsp.
     */
    public static class GetPresenterAllVideoList extends MobileUiWupFunction
    {
        protected GetPresenterAllVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetPresenterVideoListRsp newRspProxy() {
            return new GetPresenterVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterAllVideoList";
        }

    }


    /**
     * Pairs with getMatchRelatedLateralVideoList; the two differ only in function name and
     * response type.
     */
    public static class getMatchRelatedVerticalVideoList extends MobileUiWupFunction
    {
        protected getMatchRelatedVerticalVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MatchRelatedVerticalVideoListRsp newRspProxy() {
            return new MatchRelatedVerticalVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchRelatedVerticalVideoList";
        }

    }

    /**
     * Lateral counterpart of getMatchRelatedVerticalVideoList, with identical inherited behaviour.
     */
    public static class getMatchRelatedLateralVideoList extends MobileUiWupFunction
    {
        protected getMatchRelatedLateralVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MatchRelatedLateralVideoListRsp newRspProxy() {
            return new MatchRelatedLateralVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchRelatedLateralVideoList";
        }

    }

    /**
     * The function sent is getDetailVideoListFeeds, not the class name.
     */
    public static class getDetailVideoList extends MobileUiWupFunction
    {
        protected getDetailVideoList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetDetailVideoListRsp newRspProxy() {
            return new GetDetailVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDetailVideoListFeeds";
        }

    }

    /**
     * Plain call decoding into GetVideoAlbumListRsp.
     */
    public static class getVideoAlbumList extends MobileUiWupFunction
    {
        protected getVideoAlbumList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetVideoAlbumListRsp newRspProxy() {
            return new GetVideoAlbumListRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoAlbumList";
        }

    }

    /**
     * Plain call decoding into GetVideoAlbumPageDataRsp.
     */
    public static class getVideoAlbumPageData extends MobileUiWupFunction
    {
        protected getVideoAlbumPageData()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetVideoAlbumPageDataRsp newRspProxy() {
            return new GetVideoAlbumPageDataRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoAlbumPageData";
        }

    }

    /**
     * Plain call decoding into GetVideoRelatedAlbumRsp.
     */
    public static class getVideoRelatedAlbum extends MobileUiWupFunction
    {
        protected getVideoRelatedAlbum()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetVideoRelatedAlbumRsp newRspProxy() {
            return new GetVideoRelatedAlbumRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoRelatedAlbum";
        }

    }

    /**
     * Event report sent as reportLiveDownAppEvent. newRspProxy is declared with the type
     * LiveDownAppEventReq but always returns null, so getRspProxy returns null and nothing is
     * supplied to decode a reply into.
     */
    public static class liveDownAppEvent extends MobileUiWupFunction
    {
        protected liveDownAppEvent()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public LiveDownAppEventReq newRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportLiveDownAppEvent";
        }

    }

    /**
     * Same pattern as liveDownAppEvent: newRspProxy always returns null, so this report provides
     * no response struct.
     */
    public static class reportJumpLiveEvent extends MobileUiWupFunction
    {
        protected reportJumpLiveEvent()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public JumpLiveEventReq newRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportJumpLiveEvent";
        }
    }


    /**
     * Sends the caller's SetUserProfileReq unchanged. Unlike deleteVideo and similar classes, the
     * constructor does not fill tId, so whatever the caller set is what goes out.
     */
    public static class SetUserProfile extends MobileUiWupFunction<SetUserProfileReq, SetUserProfileRsp>
    {
        public SetUserProfile(SetUserProfileReq req) {
            super(req);
        }

        @Override
        public SetUserProfileRsp getRspProxy() {
            return newRspProxy();
        }

        public SetUserProfileRsp newRspProxy() {
            return new SetUserProfileRsp();
        }

        @Override
        public String getFuncName() {
            return "setUserProfile";
        }

    }

    /**
     * Custom cache on with the inherited key; no other overrides.
     */
    public static class GetPackageRecommendGameInfo extends MobileUiWupFunction
    {
        protected GetPackageRecommendGameInfo()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetPackageRecommendGameInfoRsp newRspProxy() {
            return new GetPackageRecommendGameInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPackageRecommendGameInfo";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

    }

    /**
     * Sends function getLiveShareInfoBatch, without the M that appears in the class name.
     */
    public static class getMLiveShareInfoBatch extends MobileUiWupFunction
    {
        protected getMLiveShareInfoBatch()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetMLiveShareInfoBatchRsp newRspProxy() {
            return new GetMLiveShareInfoBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveShareInfoBatch";
        }

    }

    /**
     * Builds its own request and fills the user id through setITid rather than setTId, matching
     * GetUserLevelInfoReq's field name. The id is read when the object is constructed.
     */
    public static class getUserLevelInfo extends MobileUiWupFunction<GetUserLevelInfoReq, GetUserLevelInfoRsp>
    {
        public getUserLevelInfo() {
            super(new GetUserLevelInfoReq());
            getRequest().setITid(WupHelper.getUserId());
        }

        @Override
        public GetUserLevelInfoRsp getRspProxy() {
            return newRspProxy();
        }

        public GetUserLevelInfoRsp newRspProxy() {
            return new GetUserLevelInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserLevelInfo";
        }

    }

    /**
     * Fetches remote configuration through function getConfig. The constructor builds a
     * GetConfigReq carrying a map of device and app attributes, the user id and a fixed app name.
     * Replies go into the custom cache under their own directory, never expire by age, and are
     * refreshed at an interval the cached config itself can set.
     */
    public static class queryDynamicConfig extends MobileUiWupFunction
    {
        public queryDynamicConfig() {
            super(new GetConfigReq());

            // Every value is a String, so the SDK level, version code and hotfix version are
            // converted first. The key set differs from getMobileUpdateInfo's: this map uses
            // android_app_version and client_mid, and leaves out adr_dsp, the version name and the
            // ABI type.
            Map<String, String> params = new HashMap<>();
            MapEx.put(params, "platform", "adr_fig");
            MapEx.put(params, "android_version", Integer.toString(Build.VERSION.SDK_INT));
            MapEx.put(params, "android_product", Build.PRODUCT);
            MapEx.put(params, "android_brand", Build.BRAND);
            MapEx.put(params, "android_manu", Build.MANUFACTURER);
            MapEx.put(params, "android_model", Build.MODEL);
            MapEx.put(params, "android_release", Build.VERSION.RELEASE);
            MapEx.put(params, "deviceId", DeviceUtils.getImei(BaseApp.gContext));
            MapEx.put(params, "android_app_version", String.valueOf(ArkValue.versionCode()));
            MapEx.put(params, "android_hotfix_ver", Integer.toString(ArkValue.hotfixVersion()));
            MapEx.put(params, "client_mid", DeviceFingerprintSDK.getInstance().getMid());

            // The cast matches the GetConfigReq passed to super a few lines above.
            GetConfigReq req = (GetConfigReq) getRequest();
            UserId uid = WupHelper.getUserId();
            req.setTId(uid);
            // Fallback for a missing user id: when getUserId reports lUid 0 and the login module
            // returns a nonzero last uid, that uid is written into the UserId. For lUid 0 and last
            // uid 12345 the UserId ends up with 12345; a nonzero lUid is never replaced, and if
            // both are 0 it stays 0. ServiceCenter must have ILoginComponent registered at
            // construction time.
            long huyaUid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getLastUid();
            if(uid.getLUid()==0 && huyaUid!=0) {
                uid.setLUid(huyaUid);
            }
            req.setMpParams(params);

            req.setSAppName("hycloudgame");
        }

        /**
         * The function name getConfig differs from the class name.
         */
        @Override
        public String getFuncName() {
            return "getConfig";
        }

        /**
         * Computed once, when the class is initialized, by concatenating the app's files directory
         * with /apm_config/cache/, so BaseApp.gContext must be set before the class is first used.
         * The field is public, static and not final, so getCacheDir returns whatever value it
         * holds at the moment of the call.
         */
        public static String cacheDir = BaseApp.gContext.getFilesDir() + "/apm_config/cache/";
        @Override
        public String getCacheDir() {
            return cacheDir;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        /**
         * Long.MAX_VALUE keeps a cached config from expiring by age; how often it is fetched again
         * is set by getCacheRefreshTimeMillis below.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return Long.MAX_VALUE;
        }

        /**
         * One hour, 3,600,000 ms, returned whenever the cached config supplies no usable refresh
         * interval.
         */
        private final static long defaultRefreshMillis = TimeUnit.HOURS.toMillis(1);
        /**
         * Reads the interval in ms from the cached response's config map under
         * DynamicConfigRefreshKey; getCache must return a non-null holder because .data is read
         * directly. With no cached response or no map, one hour is returned. Failures are
         * swallowed and also give one hour: a missing key (its null makes parseLong throw), a
         * non-String value (the cast throws) or unparseable text. "600000" yields 600000 and "ten"
         * yields 3600000; a negative number parses and is returned unchanged.
         */
        @Override
        public long getCacheRefreshTimeMillis() {
            GetConfigRsp rsp = (GetConfigRsp) getCache().data;
            if(rsp != null && rsp.getMpConfig() != null) {
                long durationTime = defaultRefreshMillis;
                try {
                    String val = rsp.getMpConfig().get("DynamicConfigRefreshKey");
                    durationTime = Long.parseLong(val);
                }catch (Exception e) {
                    // ignore
                }
                return durationTime;
            }else {
                return defaultRefreshMillis;
            }
        }

        @Override
        public boolean isReplaceNSApi() {
            return false;
        }

        @Override
        public boolean needPrintEntity() {
            return true;
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetConfigRsp newRspProxy() {
            return new GetConfigRsp();
        }
    }

    /**
     * Plain call with a request supplied later, decoding into CheckYouthModeRsp.
     */
    public static class checkYouthMode extends MobileUiWupFunction
    {
        protected checkYouthMode()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public CheckYouthModeRsp newRspProxy() {
            return new CheckYouthModeRsp();
        }

        @Override
        public String getFuncName() {
            return "checkYouthMode";
        }

    }

    /**
     * Builds its own request with the safe device id from HyDeviceProxy and the current user id,
     * both read at construction time.
     */
    public static class getYouthMode extends MobileUiWupFunction
    {
        public getYouthMode() {
            super(new GetYouthModeReq());
            ((GetYouthModeReq) getRequest()).setSSafeDeviceId(HyDeviceProxy.getInstance().getDeviceId());
            ((GetYouthModeReq) getRequest()).setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetYouthModeRsp newRspProxy() {
            return new GetYouthModeRsp();
        }

        @Override
        public String getFuncName() {
            return "getYouthMode";
        }

    }

    /**
     * Request supplied later; the constructor does not fill device id or user id, unlike
     * getYouthMode.
     */
    public static class openYouthMode extends MobileUiWupFunction
    {
        protected openYouthMode()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public OpenYouthModeRsp newRspProxy() {
            return new OpenYouthModeRsp();
        }

        @Override
        public String getFuncName() {
            return "openYouthMode";
        }
    }

    /**
     * Like openYouthMode, takes its request from elsewhere; contrast
     * closeYouthModeWithoutPassword, which builds its own.
     */
    public static class closeYouthMode extends MobileUiWupFunction
    {
        protected closeYouthMode()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public CloseYouthModeRsp newRspProxy() {
            return new CloseYouthModeRsp();
        }

        @Override
        public String getFuncName() {
            return "closeYouthMode";
        }
    }

    /**
     * Builds its own request in the constructor, filling the same two fields as getYouthMode: the
     * safe device id and the user id.
     */
    public static class closeYouthModeWithoutPassword extends MobileUiWupFunction
    {
        public closeYouthModeWithoutPassword() {
            super(new CloseYouthModeWithoutPasswordReq());
            ((CloseYouthModeWithoutPasswordReq) getRequest()).setSSafeDeviceId(HyDeviceProxy.getInstance().getDeviceId());
            ((CloseYouthModeWithoutPasswordReq) getRequest()).setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public CloseYouthModeWithoutPasswordRsp newRspProxy() {
            return new CloseYouthModeWithoutPasswordRsp();
        }

        @Override
        public String getFuncName() {
            return "closeYouthModeWithoutPassword";
        }
    }

    /**
     * Concrete generics let getRequest return ReportMobileUpdateResultReq without a cast. The
     * constructor stores result and version exactly as given and adds the user id and a device
     * string; getRspProxy returns null, as in the other report calls.
     */
    public static class reportMobileUpdateResult extends MobileUiWupFunction<ReportMobileUpdateResultReq,JceStruct>
    {
        public reportMobileUpdateResult(int result,int version) {
            super(new ReportMobileUpdateResultReq());
            ReportMobileUpdateResultReq req = getRequest();
            req.setTId(WupHelper.getUserId());
            req.setIResult(result);
            req.setIVersion(version);
            // The device string is model, OS release and the value from DeviceUtils.getImei,
            // joined by &. For model "M1", release "10" and id "abc" it is "M1&10&abc"; a null id
            // prints as "null", as String.format does for null arguments.
            req.setSDeviceInfo(String.format("%s&%s&%s",Build.MODEL,Build.VERSION.RELEASE, DeviceUtils.getImei(BaseApp.gContext)));
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }
        @Override
        public String getFuncName() {
            return "reportMobileUpdateResult";
        }
    }

    /**
     * The function sent is setMUserFavorSection; the class name adds List.
     */
    public static class SetMUserFavorSectionList extends MobileUiWupFunction
    {
        protected SetMUserFavorSectionList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public SetMUserFavorSectionRsp newRspProxy() {
            return new SetMUserFavorSectionRsp();
        }

        @Override
        public String getFuncName() {
            return "setMUserFavorSection";
        }

    }

    /**
     * Asks for update info. The constructor fills the user id, a device string, the dynamic-script
     * map with its matching type map, and the version of any cached reply. Replies are cached with
     * no age limit.
     */
    public static class getMobileUpdateInfo extends MobileUiWupFunction
    {
        public getMobileUpdateInfo() {
            super(new GetMobileUpdateInfoReq());
            GetMobileUpdateInfoReq req = (GetMobileUpdateInfoReq) getRequest();
            UserId uid = WupHelper.getUserId();
            // Unlike queryDynamicConfig, a nonzero last uid from the login module replaces lUid
            // even when getUserId already had a nonzero value; only a last uid of 0 leaves the id
            // as returned. The patch happens before setTId is called.
            long huyaUid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getLastUid();
            if(huyaUid!=0) {
                uid.setLUid(huyaUid);
            }
            req.setTId(uid);
            // Same model&release&id format as reportMobileUpdateResult.
            req.setSDeviceInfo(String.format("%s&%s&%s",Build.MODEL,Build.VERSION.RELEASE,DeviceUtils.getImei(BaseApp.gContext)));

            // Both maps are freshly built HashMaps on every call, so each request gets its own
            // instances in these public fields.
            req.mpDynamicScript = getDynamicScript();
            req.mpVariableType = getVariableTypes();
            //Debug
            if(ArkValue.debuggable())
                KLog.info("getMobileUpdateInfo", "mpDynamicScript:" + req.mpDynamicScript.toString());

            // getCache runs while the object is still being constructed, so it can depend only on
            // state the base and this class's constant overrides provide. When a cached reply
            // exists, its version is sent in iVersion; otherwise iVersion keeps the struct's
            // default.
            GetMobileUpdateInfoRsp cacheInfo = (GetMobileUpdateInfoRsp) getCache().data;
            if(cacheInfo!=null) {
                req.setIVersion(cacheInfo.getIVersion());
            }
        }

        /**
         * Returns one integer per key of getDynamicScript, 13 entries in each map, sent unchanged
         * as mpVariableType. A key added to or removed from one map has to be mirrored in the
         * other.
         */
        public static Map<String,Integer> getVariableTypes() {
            Map<String, Integer> params = new HashMap<>();
            MapEx.put(params, "platform", 2);
            MapEx.put(params, "android_version", 0);
            MapEx.put(params, "android_product", 2);
            MapEx.put(params, "android_brand", 2);
            MapEx.put(params, "android_manu", 2);
            MapEx.put(params, "android_model", 2);
            MapEx.put(params, "android_release", 0);
            MapEx.put(params, "adr_dsp", 2);
            MapEx.put(params, "deviceId", 2);
            MapEx.put(params, "android_app_version_code", 0);
            MapEx.put(params, "android_app_version_name", 4);
            MapEx.put(params, "android_app_abi_type", 0);
            MapEx.put(params, "android_hotfix_ver", 0);
            return params;
        }

        /**
         * Collects device and app attributes as Strings for mpDynamicScript. Integers are
         * converted with Integer.toString or String.valueOf, and the version name and ABI type are
         * concatenated with "", so a null version name becomes the text "null". platform here is
         * "adr", not the value used by queryDynamicConfig.
         */
        public static Map<String,String> getDynamicScript() {
            Map<String, String> params = new HashMap<>();
            MapEx.put(params, "platform", "adr");
            MapEx.put(params, "android_version", Integer.toString(Build.VERSION.SDK_INT));
            MapEx.put(params, "android_product", Build.PRODUCT);
            MapEx.put(params, "android_brand", Build.BRAND);
            MapEx.put(params, "android_manu", Build.MANUFACTURER);
            MapEx.put(params, "android_model", Build.MODEL);
            MapEx.put(params, "android_release", Build.VERSION.RELEASE);
            MapEx.put(params, "adr_dsp", Build.DISPLAY);
            MapEx.put(params, "deviceId", DeviceUtils.getImei(BaseApp.gContext));
            MapEx.put(params, "android_app_version_code", String.valueOf(ArkValue.versionCode()));
            MapEx.put(params, "android_app_version_name", "" + ArkValue.versionName());
            MapEx.put(params, "android_app_abi_type", "" + AbiUtils.getCurApkAbiType(BaseApp.gContext));
            MapEx.put(params, "android_hotfix_ver", Integer.toString(ArkValue.hotfixVersion()));
            return params;
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetMobileUpdateInfoRsp newRspProxy() {
            return new GetMobileUpdateInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileUpdateInfo";
        }

        /**
         * No age limit on the cached reply; the refresh time is not overridden and so is
         * inherited.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return Long.MAX_VALUE;
        }
        @Override
        public boolean needPrintEntity() {
            return true;
        }
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    /**
     * Passes the current user id into the GetDiscoverHeadReq constructor, so the id is fixed when
     * this object is built.
     */
    public static class GetDiscoverHead extends MobileUiWupFunction
    {
        public GetDiscoverHead() {
            super(new GetDiscoverHeadReq(WupHelper.getUserId()));
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetDiscoverHeadRsp newRspProxy() {
            return new GetDiscoverHeadRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverHead";
        }

    }

    //电竞
    public static class GetLeagueMatchClassify extends MobileUiWupFunction
    {
        /**
         * Like GetDiscoverHead, creates its request from the current user id at construction.
         */
        public GetLeagueMatchClassify() {
            super(new GetLeagueMatchClassifyReq(WupHelper.getUserId()));
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetLeagueMatchClassifyRsp newRspProxy() {
            return new GetLeagueMatchClassifyRsp();
        }

        @Override
        public String getFuncName() {
            return "getLeagueMatchClassify";
        }

    }

    /**
     * Plain call decoding into GetRecMatchBannerRsp.
     */
    public static class getRecMatchBanner extends MobileUiWupFunction
    {
        protected getRecMatchBanner()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetRecMatchBannerRsp newRspProxy() {
            return new GetRecMatchBannerRsp();
        }

        @Override
        public String getFuncName() {
            return "getRecMatchBanner";
        }

    }

    /**
     * Plain call decoding into GetRoomSeasonListRsp.
     */
    public static class GetRoomSeasonList extends MobileUiWupFunction
    {
        protected GetRoomSeasonList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetRoomSeasonListRsp newRspProxy() {
            return new GetRoomSeasonListRsp();
        }

        @Override
        public String getFuncName() {
            return "getRoomSeasonList";
        }

    }

    /**
     * Plain call decoding into GetDiscoverSeasonListRsp.
     */
    public static class GetDiscoverSeasonList extends MobileUiWupFunction
    {
        protected GetDiscoverSeasonList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetDiscoverSeasonListRsp newRspProxy() {
            return new GetDiscoverSeasonListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverSeasonList";
        }

    }

    /**
     * Plain call decoding into GetMatchPlaybackInfoRsp.
     */
    public static class GetMatchPlaybackInfo extends MobileUiWupFunction
    {
        protected GetMatchPlaybackInfo()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetMatchPlaybackInfoRsp newRspProxy() {
            return new GetMatchPlaybackInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchPlaybackInfo";
        }

    }

    /**
     * Plain call decoding into GetMatchPlaybackPointPosRsp.
     */
    public static class GetMatchPlaybackPointPos extends MobileUiWupFunction
    {
        protected GetMatchPlaybackPointPos()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetMatchPlaybackPointPosRsp newRspProxy() {
            return new GetMatchPlaybackPointPosRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchPlaybackPointPos";
        }

    }

    /**
     * Creates its request from the current user id at construction, as GetDiscoverHead does.
     */
    public static class GetDiscoverHotPage extends MobileUiWupFunction
    {
        public GetDiscoverHotPage() {
            super(new GetDiscoverHotPageReq(WupHelper.getUserId()));
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetDiscoverHotPageRsp newRspProxy() {
            return new GetDiscoverHotPageRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverHotPage";
        }

    }

    /**
     * Custom cache with the inherited key and expiry, combined with a refresh time of zero.
     */
    public static class GetMyAllCategoryGame extends MobileUiWupFunction
    {
        protected GetMyAllCategoryGame()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetMyAllCategoryGameRsp newRspProxy() {
            return new GetMyAllCategoryGameRsp();
        }

        @Override
        public String getFuncName() {
            return "getMyAllCategoryGame";
        }

        /**
         * Zero, against queryDynamicConfig's default of one hour; expiry is not overridden here.
         */
        @Override
        public long getCacheRefreshTimeMillis() {
            return 0; //总是刷新
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class getGameTypeList extends MobileUiWupFunction
    {
        /**
         * Creates its request from the current user id at construction.
         */
        public getGameTypeList() {
            super(new GetGameTypeListReq(WupHelper.getUserId()));
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public GetGameTypeListRsp newRspProxy() {
            return new GetGameTypeListRsp();
        }

        @Override
        public String getFuncName() {
            return "getGameTypeList";
        }

    }

    /**
     * Reuses UserRecListRsp like getUserRecList, but with no cache or timeout tuning.
     */
    public static class getGameTypeLiveList extends MobileUiWupFunction
    {
        protected getGameTypeLiveList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public UserRecListRsp newRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getGameTypeLiveList";
        }

    }

    /**
     * Another plain call decoding into UserRecListRsp.
     */
    public static class GetAccompanyLiveListByGuild extends MobileUiWupFunction
    {
        protected GetAccompanyLiveListByGuild()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public UserRecListRsp newRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyLiveListByGuild";
        }

    }

    /**
     * Plain call decoding into MGetHomePageAdditionListRsp.
     */
    public static class getMHomePageAdditionList extends MobileUiWupFunction
    {
        protected getMHomePageAdditionList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MGetHomePageAdditionListRsp newRspProxy() {
            return new MGetHomePageAdditionListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMHomePageAdditionList";
        }

    }

    /**
     * The function sent is getMobileHomePageLikeList, not the class name.
     */
    public static class getHomepageLikeList extends MobileUiWupFunction
    {
        protected getHomepageLikeList()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MGetHomePageLikeListRsp newRspProxy() {
            return new MGetHomePageLikeListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileHomePageLikeList";
        }

    }

    /**
     * Home page fetch with the most overrides in this class: IMMEDIATE priority, request merging,
     * needStat, a custom cache with a two-minute expiry and a key split by request type, two
     * retries and 5000 timeouts. The function sent is getMobileHomePageData2.
     */
    public static class getHomePageData extends MobileUiWupFunction
    {
        protected getHomePageData()
        {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newRspProxy();
        }

        public MGetHomePageDataRsp newRspProxy() {
            return new MGetHomePageDataRsp();
        }

        /**
         * IMMEDIATE is the only priority override in this class; every other call keeps the
         * inherited priority.
         */
        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }

        @Override
        public String getFuncName() {
            return "getMobileHomePageData2";
        }

        @Override
        public boolean mergeRequest() {
            return true;
        }
        @Override
        public boolean needStat() {
            return true;
        }
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
        /**
         * 2*60*1000 = 120000 ms, two minutes, the only finite expiry set in this class; compare
         * Long.MAX_VALUE in queryDynamicConfig and getMobileUpdateInfo.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return 2*60*1000;
        }

        /**
         * Appends "_" and the request's iType to the inherited key, so each type gets its own
         * cache entry; with base key K and iType 2 the result is "K_2". The request must be an
         * MGetHomePageDataReq, and %d needs an integral iType.
         */
        @Override
        public String getCacheKey() {
            String key = super.getCacheKey();
            key = String.format("%s_%d",key,((MGetHomePageDataReq) getRequest()).getIType());
            return key;
        }
        @Override
        public int getMaxRetryTimes() {
            return 2;
        }
        @Override
        public int getTimeout() {
            return 5000;
        }
        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }
    }

}
