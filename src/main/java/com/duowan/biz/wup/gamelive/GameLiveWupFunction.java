/*
 * Describes each remote call of the "liveui" servant as one nested static subclass of
 * KiwiWupFunction. Each subclass overrides hooks to name the server function in getFuncName and to
 * supply an empty response struct of the matching type through getRspProxy. Some also fill in the
 * request, choose caching, priority, retry or timeout values, or post-process the decoded
 * response. Requests come from one of three places: the subclass constructor builds one, the
 * caller passes one in, or a protected constructor passes null. The only shared helper is
 * resetInactivePresenterTypes, which rewrites presenter states in a getMobilePageInfo response
 * before it is returned.
 */
package com.duowan.biz.wup.gamelive;

import com.duowan.HUYA.ActiveEventInfo;
import com.duowan.HUYA.AuditorEnterLiveNotice;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeInfoListRsp;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.ComplainVideoMessageRsp;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.DeleteVideoMessageRsp;
import com.duowan.HUYA.FansScoreUpRsp;
import com.duowan.HUYA.GetActiveEventInfoRsp;
import com.duowan.HUYA.GetAssociateWordsReq;
import com.duowan.HUYA.GetAssociateWordsRsp;
import com.duowan.HUYA.GetMediaAuthInfoReq;
import com.duowan.HUYA.GetMediaAuthInfoRsp;
import com.duowan.HUYA.GetMobilePageInfoRsp;
import com.duowan.HUYA.GetPushConfReq;
import com.duowan.HUYA.GetPushConfRsp;
import com.duowan.HUYA.GetRecommendedVideoListRsp;
import com.duowan.HUYA.GetSubscribeStateRsp;
import com.duowan.HUYA.GetUserCardPackageAvailableCardListReq;
import com.duowan.HUYA.GetUserCardPackageAvailableCardListResp;
import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.GetVideoInfoRsp;
import com.duowan.HUYA.GetVideoMessageListRsp;
import com.duowan.HUYA.IllegalLiveReportReq;
import com.duowan.HUYA.LiveInfoByUidReq;
import com.duowan.HUYA.LiveInfoByUidRsp;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.HUYA.MConsumeActiveBarrageReq;
import com.duowan.HUYA.MConsumeActiveBarrageRsp;
import com.duowan.HUYA.MDiscoveryDataReq;
import com.duowan.HUYA.MDiscoveryDataRsp;
import com.duowan.HUYA.MGetActivityInfoReq;
import com.duowan.HUYA.MGetActivityInfoRsp;
import com.duowan.HUYA.MGetLiveListReq;
import com.duowan.HUYA.MGetLiveListRsp;
import com.duowan.HUYA.MLuanchConfigReq;
import com.duowan.HUYA.MLuanchConfigRsp;
import com.duowan.HUYA.MPresenterInfo;
import com.duowan.HUYA.MSectionListReq;
import com.duowan.HUYA.MSectionListRsp;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.PackageWaterRsp;
import com.duowan.HUYA.QueryCardPackageReq;
import com.duowan.HUYA.QueryCardPackageRsp;
import com.duowan.HUYA.SSPresenterInfo;
import com.duowan.HUYA.SendMessageRsp;
import com.duowan.HUYA.SendVideoMessageRsp;
import com.duowan.HUYA.SetBadgeVRsp;
import com.duowan.HUYA.SettingFetchRsp;
import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.HUYA.SubscribeResp;
import com.duowan.HUYA.SubscribeStatusResp;
import com.duowan.HUYA.SubscribeUpcommingEventRsp;
import com.duowan.HUYA.UnsubscribeResp;
import com.duowan.HUYA.UpdatePushConfRsp;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.WeekRankListRsp;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.Request;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Request functions of the liveui servant.
 */
public abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.GameLive {

    /**
     * Passes the request struct to KiwiWupFunction unchanged. Nested classes either build a fresh
     * request here, pass on a struct supplied by their caller, or pass null.
     */
    public GameLiveWupFunction(Req struct) {
        super(struct);
    }

    /**
     * Every nested function inherits this servant name, so only getFuncName tells them apart. The
     * string returned there names the server function, not the Java class name, and several differ
     * from their class, for example getMLaunchConfig returns "getMLuanchConfig".
     */
    @Override
    public String getServantName() {
        return "liveui";
    }

    /**
     * Adds no overrides, so it uses the same function string "getRecommendedVideoList" and the
     * same GetRecommendedVideoListRsp as its parent. Only the Java type is different.
     */
    public static class getPresenterRecommendedVideoList extends getRecommendedVideoList {
    }

    /**
     * Like getPresenterRecommendedVideoList, this inherits everything from
     * getRecommendedVideoList, including its function string, response type and protected
     * null-request constructor.
     */
    public static class searchSVideoList extends getRecommendedVideoList {
    }

    /**
     * Builds its own GetMediaAuthInfoReq and fills in only the user id. Any other request field
     * keeps the default of a new struct unless the caller sets it through getRequest before
     * sending.
     */
    public static class GetMediaAuthInfo extends GameLiveWupFunction {

        /**
         * The user id is read once, here in the constructor. An instance created before the user
         * id changes still carries the old id.
         */
        public GetMediaAuthInfo() {
            super(new GetMediaAuthInfoReq());
            ((GetMediaAuthInfoReq) getRequest()).setTId(WupHelper.getUserId());
        }

        @Override
        public String getFuncName() {
            return "getMediaAuthInfo";
        }

        @Override
        public JceStruct getRspProxy() {
            return createMediaAuthInfoRsp();
        }

        /**
         * Kept separate from getRspProxy, so a subclass can override this factory to supply a
         * different GetMediaAuthInfoRsp instance. getRspProxy always delegates to it. Most classes
         * below follow the same create-then-delegate pattern.
         */
        public GetMediaAuthInfoRsp createMediaAuthInfoRsp() {
            return new GetMediaAuthInfoRsp();
        }
    }

    /**
     * Section list call with custom caching and IMMEDIATE priority. Its cache key separates
     * entries by section type and by user uid.
     */
    public static class getMSectionList extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getMSectionList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }

        /**
         * Appends section type and uid to the inherited key. With section type 3 and uid 1001, an
         * inherited key K becomes "K_3_1001". Two users or two section types therefore never share
         * an entry.
         */
        @Override
        public String getCacheKey() {
            // Requires getRequest() to be an MSectionListReq whose tId is non-null when the key is
            // built. A null request or a null tId makes the calls below throw.
            return String.format(Locale.getDefault(), "%s_%d_%d",
                    super.getCacheKey(),
                    ((MSectionListReq) getRequest()).getSectionType(),
                    ((MSectionListReq) getRequest()).getTId().getUid());
        }

        /**
         * 600000 is ten minutes when counted in milliseconds, as the method name states.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return 600000;
        }

        public MSectionListRsp createSectionListRsp() {
            return new MSectionListRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSectionListRsp();
        }

        /**
         * Protected and passes a null request, so code outside this package creates it through a
         * subclass. That subclass has to provide an MSectionListReq before getCacheKey runs.
         */
        protected getMSectionList() {
            super(null);
        }
    }

    /**
     * Live list call with IMMEDIATE priority, statistics enabled, and its own retry and timeout
     * values. The response cache applies only to the first page.
     */
    public static class getMLiveList extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getMLiveList";
        }

        /**
         * Custom caching is on only when pageIndex is 0, so later pages always go to the network.
         * Like getCacheKey, this needs a non-null MGetLiveListReq.
         */
        @Override
        public boolean shouldUseCustomCache() {
            MGetLiveListReq req = (MGetLiveListReq) getRequest();
            return req.getPageIndex() == 0;
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }

        /**
         * The page index is not part of the key, which is consistent with only page 0 being
         * cached. With section 5 and type 2, an inherited key K becomes "K_5_2". Unlike
         * getMSectionList, the key has no user uid, so every user shares the entry for a section
         * and type.
         */
        @Override
        public String getCacheKey() {
            MGetLiveListReq req = (MGetLiveListReq) getRequest();
            // Unlike getMSectionList, this String.format call passes no explicit Locale.
            return String.format("%s_%d_%d",
                    super.getCacheKey(),
                    req.getSectionId(),
                    req.getTypeId());
        }

        public MGetLiveListRsp createLiveListRsp() {
            return new MGetLiveListRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createLiveListRsp();
        }

        /**
         * needStat is turned on only here in this document.
         */
        @Override
        public boolean needStat() {
            return true;
        }

        /**
         * Returns 2 retries, a timeout of 5000 and a timeout increment of 5000. How the increment
         * combines with the timeout on each retry is decided by the base class.
         */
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

        protected getMLiveList() {
            super(null);
        }
    }

    /**
     * The function string "getMLuanchConfig" and the request and response types keep the "Luanch"
     * spelling, while the class name says "Launch". Code that searches for the server call must
     * use the spelling in the string.
     */
    public static class getMLaunchConfig extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getMLuanchConfig";
        }

        /**
         * Turns custom caching on without overriding getCacheKey, so entries use the inherited
         * key.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        /**
         * Fills in the user id and sets iType to the fixed value 2 at construction. Every instance
         * sends the same iType unless it is changed through getRequest afterwards.
         */
        public getMLaunchConfig() {
            super(new MLuanchConfigReq());
            MLuanchConfigReq req = (MLuanchConfigReq) getRequest();
            req.setTId(WupHelper.getUserId());
            req.setIType(2);
        }

        public MLuanchConfigRsp createLaunchConfigRsp() {
            return new MLuanchConfigRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createLaunchConfigRsp();
        }
    }

    /**
     * Explicitly returns false from shouldUseCustomCache, so its responses are never kept in the
     * custom cache whatever the base default is.
     */
    public static class getVipBarList extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getVipBarList";
        }

        public VipBarListRsp createVipBarListRsp() {
            return new VipBarListRsp();
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }

        @Override
        public JceStruct getRspProxy() {
            return createVipBarListRsp();
        }

        protected getVipBarList() {
            super(null);
        }
    }

    /**
     * The only call in this document that post-processes its decoded response. It rewrites
     * presenter states before callers receive the result.
     */
    public static class getMobilePageInfo extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getMobilePageInfo";
        }

        public GetMobilePageInfoRsp createMobilePageInfoRsp() {
            return new GetMobilePageInfoRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createMobilePageInfoRsp();
        }

        /**
         * Narrows the return type to GetMobilePageInfoRsp. The cast below matches the struct that
         * getRspProxy supplies.
         */
        @Override
        public GetMobilePageInfoRsp onReadResponse(NetworkResult net) throws DataException {
            GetMobilePageInfoRsp rsp = (GetMobilePageInfoRsp) super.onReadResponse(net);

            // Presenter states are rewritten in place on the decoded list before the response is
            // returned. As a result, callers never see state 0 or 3 for a presenter that is not
            // live.
            resetInactivePresenterTypes(rsp.getVPresenters());

            return rsp;
        }

        protected getMobilePageInfo() {
            super(null);
        }
    }

    // Presenters in state 0 or 3 that are not live are set to -1.
    private static void resetInactivePresenterTypes(List<MPresenterInfo> presenterInfos) {
        // Returns early when FP.empty reports the list empty, which leaves the response untouched.
        if (FP.empty(presenterInfos)) {
            return;
        }

        // Changes each MPresenterInfo object directly rather than building a new list. The
        // response that holds these objects therefore carries the new states.
        for (MPresenterInfo presenter : presenterInfos) {
            // Null entries are skipped, so one missing element does not stop the others from being
            // processed.
            if (presenter == null) {
                continue;
            }

            // May be null; the check below treats a missing presenter info the same as one that is
            // not live.
            SSPresenterInfo liveInfo = presenter.getPresenterInfo();
            // Example: state 3 with bLive false becomes -1, while state 3 with bLive true stays 3.
            // State 1 is never changed, whatever bLive holds.
            if (presenter.getState() == 0 || presenter.getState() == 3) {
                // Short-circuit evaluation reads bLive only when liveInfo is non-null.
                if (liveInfo == null || !liveInfo.bLive) {
                    presenter.setState(-1);
                }
            }
        }
    }

    /**
     * Plain call: it fixes the function string and the LiveInfoRsp response type and takes its
     * request through a subclass.
     */
    public static class getLiveInfo extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getLiveInfo";
        }

        public LiveInfoRsp createLiveInfoRsp() {
            return new LiveInfoRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createLiveInfoRsp();
        }

        protected getLiveInfo() {
            super(null);
        }
    }

    /**
     * Sends the caller's LiveInfoByUidReq as given. Unlike QueryCardPackage, it does not add the
     * current user id.
     */
    public static class getLiveInfoListsByUids extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getLiveInfoListsByUids";
        }

        public getLiveInfoListsByUids(LiveInfoByUidReq req) {
            super(req);
        }

        public LiveInfoByUidRsp createLiveInfoByUidRsp() {
            return new LiveInfoByUidRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createLiveInfoByUidRsp();
        }
    }

    /**
     * Builds a GetPushConfReq asking for two push types and carrying the current user id.
     */
    public static class getPhonePushConf extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getPhonePushConf";
        }

        public getPhonePushConf() {
            super(new GetPushConfReq());
            GetPushConfReq req = (GetPushConfReq) getRequest();
            // The types list is sent in insertion order, 2 then 1.
            ArrayList<Integer> list = new ArrayList<>();
            ListEx.add(list, 2);
            ListEx.add(list, 1);
            req.setVTypes(list);
            req.setTId(WupHelper.getUserId());
        }

        public GetPushConfRsp createPushConfRsp() {
            return new GetPushConfRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createPushConfRsp();
        }
    }

    /**
     * Update counterpart of getPhonePushConf. It has no request pre-filling, so the subclass or
     * caller supplies the whole update.
     */
    public static class updatePhonePushConf extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "updatePhonePushConf";
        }

        public UpdatePushConfRsp createUpdatePushConfRsp() {
            return new UpdatePushConfRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createUpdatePushConfRsp();
        }

        protected updatePhonePushConf() {
            super(null);
        }
    }

    /**
     * 视频接口
     */
    public static class getVideoInfo extends GameLiveWupFunction {
        /**
         * Plain video call: the function string is "getVideoInfo" and the response is a
         * GetVideoInfoRsp.
         */
        @Override
        public String getFuncName() {
            return "getVideoInfo";
        }

        public GetVideoInfoRsp createVideoInfoRsp() {
            return new GetVideoInfoRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createVideoInfoRsp();
        }

        protected getVideoInfo() {
            super(null);
        }
    }

    /**
     * Marked deprecated but still the parent of getPresenterRecommendedVideoList and
     * searchSVideoList. Changing its function string or response type changes both of them.
     */
    @Deprecated
    public static class getRecommendedVideoList extends GameLiveWupFunction {
        @Override
        public String getFuncName() {
            return "getRecommendedVideoList";
        }

        public GetRecommendedVideoListRsp createRecommendedVideoListRsp() {
            return new GetRecommendedVideoListRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createRecommendedVideoListRsp();
        }

        protected getRecommendedVideoList() {
            super(null);
        }
    }

    /**
     * Fills in only the user id at construction. Any other MGetActivityInfoReq field is left for
     * the caller to set through getRequest.
     */
    public static class getActivityInfo extends GameLiveWupFunction {

        public getActivityInfo() {
            super(new MGetActivityInfoReq());
            ((MGetActivityInfoReq) getRequest()).setTId(WupHelper.getUserId());
        }

        @Override
        public String getFuncName() {
            return "getActivityInfo";
        }

        public MGetActivityInfoRsp createActivityInfoRsp() {
            return new MGetActivityInfoRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createActivityInfoRsp();
        }

    }

    /**
     * The only class here with explicit type arguments: IllegalLiveReportReq as the request and
     * plain JceStruct as the response. All others extend the raw GameLiveWupFunction type.
     */
    public static class illegalLiveReport extends GameLiveWupFunction<IllegalLiveReportReq, JceStruct>{

        @Override
        public String getFuncName() {
            return "illegalLiveReport";
        }

        /**
         * Returns null instead of a response struct, so this call supplies no response type to
         * decode into.
         */
        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        protected illegalLiveReport() {
            super(null);
        }
    }

    /**
     * Discovery data call that fills in the user id at construction and turns on custom caching
     * under the inherited key.
     */
    public static class getDiscoveryData extends GameLiveWupFunction {

        public getDiscoveryData() {
            super(new MDiscoveryDataReq());
            ((MDiscoveryDataReq) getRequest()).setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return createDiscoveryDataRsp();
        }

        public MDiscoveryDataRsp createDiscoveryDataRsp() {
            return new MDiscoveryDataRsp();
        }

        /**
         * The server function string carries an "M" prefix, "getMDiscoveryData", which the class
         * name lacks.
         */
        @Override
        public String getFuncName() {
            return "getMDiscoveryData";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    /**
     * Plain call: function string "getContributionPresenterInfo" with a ContributionPresenterRsp
     * response.
     */
    public static class getContributionPresenterInfo extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getContributionPresenterInfo";
        }

        public ContributionPresenterRsp createContributionPresenterRsp() {
            return new ContributionPresenterRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createContributionPresenterRsp();
        }

        protected getContributionPresenterInfo() {
            super(null);
        }
    }

    /**
     * Builds its own request with the current user id and two fixed values, so callers only need
     * to add any remaining fields.
     */
    public static class getUserCardPackageAvailableCardList extends GameLiveWupFunction<GetUserCardPackageAvailableCardListReq, GetUserCardPackageAvailableCardListResp> {

        public getUserCardPackageAvailableCardList() {
            super(new GetUserCardPackageAvailableCardListReq());
            GetUserCardPackageAvailableCardListReq req = getRequest();
            req.setTId(WupHelper.getUserId());
            // The template type 4 and source 2 are fixed here for every instance and are not taken
            // from constructor arguments.
            req.setETempleteType(4);
            req.setESource(2);
        }

        @Override
        public String getFuncName() {
            return "getUserCardPackageAvailableCardList";
        }


        public GetUserCardPackageAvailableCardListResp createAvailableCardListResp() {
            return new GetUserCardPackageAvailableCardListResp();
        }

        @Override
        public GetUserCardPackageAvailableCardListResp getRspProxy() {
            return createAvailableCardListResp();
        }
    }

    /**
     * Plain call returning a BadgeInfoListRsp. It passes a null request and takes its request
     * through a subclass.
     */
    public static class queryBadgeInfoList extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "queryBadgeInfoList";
        }

        public BadgeInfoListRsp createBadgeInfoListRsp() {
            return new BadgeInfoListRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createBadgeInfoListRsp();
        }

        protected queryBadgeInfoList() {
            super(null);
        }
    }

    /**
     * Explicitly opts out of custom caching, so every request goes to the network.
     */
    public static class getWeekRankList extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getWeekRankList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }

        public WeekRankListRsp createWeekRankListRsp() {
            return new WeekRankListRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createWeekRankListRsp();
        }

        protected getWeekRankList() {
            super(null);
        }
    }

    /**
     * Like getWeekRankList, it returns false from shouldUseCustomCache and has a protected
     * null-request constructor.
     */
    public static class getFansScoreUpList extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getFansScoreUpList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }

        public FansScoreUpRsp createFansScoreUpRsp() {
            return new FansScoreUpRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createFansScoreUpRsp();
        }

        protected getFansScoreUpList() {
            super(null);
        }
    }


    /**
     * The function string is "useBadgeV2", and the response is decoded as a single BadgeInfo
     * rather than a dedicated response type.
     */
    public static class useBadge extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "useBadgeV2";
        }

        public BadgeInfo createUseBadgeInfo() {
            return new BadgeInfo();
        }

        @Override
        public JceStruct getRspProxy() {
            return createUseBadgeInfo();
        }

        protected useBadge() {
            super(null);
        }
    }

    /**
     * Uses the versioned string "queryBadgeInfoV2" and decodes into BadgeInfo, the same response
     * type as useBadge.
     */
    public static class queryBadgeInfo extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "queryBadgeInfoV2";
        }

        public BadgeInfo createBadgeInfo() {
            return new BadgeInfo();
        }

        @Override
        public JceStruct getRspProxy() {
            return createBadgeInfo();
        }

        protected queryBadgeInfo() {
            super(null);
        }
    }

    /**
     * Sends "getBadgeNameV2" and decodes into BadgeNameRsp.
     */
    public static class GetBadgeName extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getBadgeNameV2";
        }

        public BadgeNameRsp createBadgeNameRsp() {
            return new BadgeNameRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createBadgeNameRsp();
        }

        protected GetBadgeName() {
            super(null);
        }
    }


    /**
     * Plain call: function string "setBadgeV" with a SetBadgeVRsp response.
     */
    public static class setBadgeV extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "setBadgeV";
        }

        public SetBadgeVRsp createSetBadgeVRsp() {
            return new SetBadgeVRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSetBadgeVRsp();
        }

        protected setBadgeV() {
            super(null);
        }
    }

    /**
     * Plain call: function string "muteRoomUser" with a MuteRoomUserRsp response. The request,
     * including whom to mute, comes from a subclass.
     */
    public static class muteRoomUser extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "muteRoomUser";
        }

        public MuteRoomUserRsp createMuteRoomUserRsp() {
            return new MuteRoomUserRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createMuteRoomUserRsp();
        }

        protected muteRoomUser() {
            super(null);
        }
    }

    /**
     * Plain call: function string "getBadgeItem" with a BadgeItemRsp response.
     */
    public static class GetBadgeItem extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getBadgeItem";
        }

        public BadgeItemRsp createBadgeItemRsp() {
            return new BadgeItemRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createBadgeItemRsp();
        }

        protected GetBadgeItem() {
            super(null);
        }
    }

    /**
     * Plain call: function string "getUserType" with a GetUserTypeRsp response.
     */
    public static class GetUserType extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getUserType";
        }

        public GetUserTypeRsp createUserTypeRsp() {
            return new GetUserTypeRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createUserTypeRsp();
        }

        protected GetUserType() {
            super(null);
        }
    }

    /**
     * Builds its own MConsumeActiveBarrageReq and fills in only the user id at construction.
     */
    public static class consumeActiveBarrage extends GameLiveWupFunction {

        public consumeActiveBarrage() {
            super(new MConsumeActiveBarrageReq());
            MConsumeActiveBarrageReq req = (MConsumeActiveBarrageReq) getRequest();
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public JceStruct getRspProxy() {
            return createConsumeActiveBarrageRsp();
        }

        public MConsumeActiveBarrageRsp createConsumeActiveBarrageRsp() {
            return new MConsumeActiveBarrageRsp();
        }

        @Override
        public String getFuncName() {
            return "consumeActiveBarrage";
        }
    }

    /**
     * The response is decoded as an AuditorEnterLiveNotice, not as a type named after the
     * function.
     */
    public static class getAuditorRole extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getAuditorRole";
        }

        public AuditorEnterLiveNotice createAuditorEnterLiveNotice() {
            return new AuditorEnterLiveNotice();
        }

        @Override
        public JceStruct getRspProxy() {
            return createAuditorEnterLiveNotice();
        }

        protected getAuditorRole() {
            super(null);
        }
    }

    /**
     * Plain call: function string "sendMessage" with a SendMessageRsp response. The message
     * content comes from a subclass's request.
     */
    public static class sendMessage extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "sendMessage";
        }

        public SendMessageRsp createSendMessageRsp() {
            return new SendMessageRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSendMessageRsp();
        }

        protected sendMessage() {
            super(null);
        }
    }

    /**
     * Video-message variant of sendMessage with its own SendVideoMessageRsp.
     */
    public static class sendVideoMessage extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "sendVideoMessage";
        }

        public SendVideoMessageRsp createSendVideoMessageRsp() {
            return new SendVideoMessageRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSendVideoMessageRsp();
        }

        protected sendVideoMessage() {
            super(null);
        }
    }

    /**
     * The function string is "getVideoMessage", but the response is a GetVideoMessageListRsp.
     */
    public static class getVideoMessage extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getVideoMessage";
        }

        public GetVideoMessageListRsp createVideoMessageListRsp() {
            return new GetVideoMessageListRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createVideoMessageListRsp();
        }

        protected getVideoMessage() {
            super(null);
        }
    }

    /**
     * Plain call: function string "complainVideoMessage" with a ComplainVideoMessageRsp response.
     */
    public static class complainVideoMessage extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "complainVideoMessage";
        }

        public ComplainVideoMessageRsp createComplainVideoMessageRsp() {
            return new ComplainVideoMessageRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createComplainVideoMessageRsp();
        }

        protected complainVideoMessage() {
            super(null);
        }
    }

    /**
     * The class name starts with an upper-case letter, but the function string sent is
     * "deleteVideoMessage".
     */
    public static class DeleteVideoMessage extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "deleteVideoMessage";
        }

        public DeleteVideoMessageRsp createDeleteVideoMessageRsp() {
            return new DeleteVideoMessageRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createDeleteVideoMessageRsp();
        }

        protected DeleteVideoMessage() {
            super(null);
        }
    }

    /**
     * The function string is "getActiveEventInfo", without the "List" that appears in the class
     * name.
     */
    public static class GetActiveEventInfoList extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getActiveEventInfo";
        }

        public GetActiveEventInfoRsp createActiveEventInfoRsp() {
            return new GetActiveEventInfoRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createActiveEventInfoRsp();
        }

        protected GetActiveEventInfoList() {
            super(null);
        }
    }

    /**
     * Plain call: function string "subscribeUpcommingEvent" with a SubscribeUpcommingEventRsp
     * response.
     */
    public static class SubscribeUpcommingEvent extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "subscribeUpcommingEvent";
        }

        public SubscribeUpcommingEventRsp createSubscribeUpcommingEventRsp() {
            return new SubscribeUpcommingEventRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSubscribeUpcommingEventRsp();
        }

        protected SubscribeUpcommingEvent() {
            super(null);
        }
    }

    /**
     * Plain call: function string "getSubscribeState" with a GetSubscribeStateRsp response. It is
     * separate from getSubscribeStatus further down, which uses another function string and
     * response type.
     */
    public static class GetSubscribeState extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getSubscribeState";
        }

        public GetSubscribeStateRsp createSubscribeStateRsp() {
            return new GetSubscribeStateRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSubscribeStateRsp();
        }

        protected GetSubscribeState() {
            super(null);
        }
    }

    /**
     * Takes the caller's GetUserCardPackageReq as given, without adding the user id.
     */
    public static class getUserCardPackage extends GameLiveWupFunction<GetUserCardPackageReq, GetUserCardPackageResp> {

        public getUserCardPackage(GetUserCardPackageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getUserCardPackage";
        }

        public GetUserCardPackageResp createUserCardPackageResp() {
            return new GetUserCardPackageResp();
        }

        @Override
        public GetUserCardPackageResp getRspProxy() {
            return createUserCardPackageResp();
        }

        /**
         * Only this class returns true from needPrintEntity.
         */
        @Override
        public boolean needPrintEntity() {
            return true;
        }
    }

    /**
     * Plain call: function string "getUserPackageWater" with a PackageWaterRsp response.
     */
    public static class getUserPackageWater extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getUserPackageWater";
        }

        public PackageWaterRsp createPackageWaterRsp() {
            return new PackageWaterRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createPackageWaterRsp();
        }

        protected getUserPackageWater() {
            super(null);
        }
    }

    /**
     * Accepts the caller's request but then sets its user id.
     */
    public static class QueryCardPackage extends GameLiveWupFunction<QueryCardPackageReq, QueryCardPackageRsp> {

        public QueryCardPackage(QueryCardPackageReq req) {
            super(req);
            // Runs after super(req) so that getRequest returns the stored struct. Any tId the
            // caller set on the request is replaced by the current user id, and a null req would
            // fail here.
            QueryCardPackageReq request = getRequest();
            request.setTId(WupHelper.getUserId());
        }

        @Override
        public String getFuncName() {
            return "queryCardPackage";
        }

        public QueryCardPackageRsp createQueryCardPackageRsp() {
            return new QueryCardPackageRsp();
        }

        @Override
        public QueryCardPackageRsp getRspProxy() {
            return createQueryCardPackageRsp();
        }
    }

    /**
     * Builds its own GetAssociateWordsReq with the user id. Other request fields are added through
     * getRequest before sending.
     */
    public static class getAssociateWords extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getAssociateWords";
        }

        public getAssociateWords() {
            super(new GetAssociateWordsReq());
            GetAssociateWordsReq req = (GetAssociateWordsReq) getRequest();
            req.setTId(WupHelper.getUserId());
        }

        public GetAssociateWordsRsp createAssociateWordsRsp() {
            return new GetAssociateWordsRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createAssociateWordsRsp();
        }
    }

    /**
     * Deprecated plain call: function string "subscribe" with a SubscribeResp response.
     */
    @Deprecated
    public static class subscribe extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "subscribe";
        }

        public SubscribeResp createSubscribeRsp() {
            return new SubscribeResp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSubscribeRsp();
        }

        protected subscribe() {
            super(null);
        }
    }

    /**
     * Deprecated counterpart of subscribe: function string "unsubscribe" with an UnsubscribeResp
     * response.
     */
    @Deprecated
    public static class unsubscribe extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "unsubscribe";
        }

        public UnsubscribeResp createUnsubscribeRsp() {
            return new UnsubscribeResp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createUnsubscribeRsp();
        }

        protected unsubscribe() {
            super(null);
        }
    }

    /**
     * Plain call: function string "getSubscribeStatus" with a SubscribeStatusResp response.
     */
    public static class getSubscribeStatus extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getSubscribeStatus";
        }

        public SubscribeStatusResp createSubscribeStatusRsp() {
            return new SubscribeStatusResp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSubscribeStatusRsp();
        }

        protected getSubscribeStatus() {
            super(null);
        }
    }

    /**
     * The function string is "getActiveEventInfoByID", not the class name, and the response is
     * decoded as a single ActiveEventInfo.
     */
    public static class getActiveEventDetail extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getActiveEventInfoByID";
        }

        public ActiveEventInfo createActiveEventInfo() {
            return new ActiveEventInfo();
        }

        @Override
        public JceStruct getRspProxy() {
            return createActiveEventInfo();
        }

        protected getActiveEventDetail() {
            super(null);
        }
    }

    /**
     * Write side of the user settings, with a SettingSetupRsp response. getUserSetting below reads
     * them back into a SettingFetchRsp.
     */
    public static class setUserSetting extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "setUserSetting";
        }

        public SettingSetupRsp createSettingSetupRsp() {
            return new SettingSetupRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSettingSetupRsp();
        }

        protected setUserSetting() {
            super(null);
        }
    }

    /**
     * Read side of the user settings. Like setUserSetting, it passes a null request and takes its
     * request through a subclass.
     */
    public static class getUserSetting extends GameLiveWupFunction {

        @Override
        public String getFuncName() {
            return "getUserSetting";
        }

        public SettingFetchRsp createSettingFetchRsp() {
            return new SettingFetchRsp();
        }

        @Override
        public JceStruct getRspProxy() {
            return createSettingFetchRsp();
        }

        protected getUserSetting() {
            super(null);
        }
    }

}
