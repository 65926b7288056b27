/*
 * Declares the remote calls of the servant named "cloudgameui" as a Java interface marked with
 * @NSApi(WupProtocol.class). Each method sends one request object under the key "tReq" and returns
 * an NSCall typed to the response class that its @WupRsp lists. The methods hold no state and need
 * no order among themselves. A caller fills in the request type a method takes and works with the
 * NSCall it gets back.
 */
package com.dallevex.fig.home;

import com.duowan.HUYA.CGFavorCommentReq;
import com.duowan.HUYA.CGFavorCommentRsp;
import com.duowan.HUYA.CGFavorMomentReq;
import com.duowan.HUYA.CGFavorMomentRsp;
import com.duowan.HUYA.CGMomUserPrivilegeReq;
import com.duowan.HUYA.CGMomUserPrivilegeRsp;
import com.duowan.HUYA.CGMomentListByUidReq;
import com.duowan.HUYA.CGMomentListByUidRsp;
import com.duowan.HUYA.CGMomentListReq;
import com.duowan.HUYA.CGMomentListRsp;
import com.duowan.HUYA.CGTopMomentReq;
import com.duowan.HUYA.CGTopMomentRsp;
import com.duowan.HUYA.GetCGMomentAuthReq;
import com.duowan.HUYA.GetCGMomentAuthRsp;
import com.duowan.HUYA.GetCloudGameBannerResourceItemReq;
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp;
import com.duowan.HUYA.GetCloudGameBaseInfoReq;
import com.duowan.HUYA.GetCloudGameBaseInfoRsp;
import com.duowan.HUYA.GetCloudGameCategoriesGamesReq;
import com.duowan.HUYA.GetCloudGameCategoriesGamesRsp;
import com.duowan.HUYA.GetCloudGameCategoriesReq;
import com.duowan.HUYA.GetCloudGameCategoriesRsp;
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoReq;
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp;
import com.duowan.HUYA.GetCloudGameHistoryMsgReq;
import com.duowan.HUYA.GetCloudGameHistoryMsgRsp;
import com.duowan.HUYA.GetCloudGameHomePageViewCardReq;
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp;
import com.duowan.HUYA.GetCloudGameModuleDetailPageReq;
import com.duowan.HUYA.GetCloudGameModuleDetailPageRsp;
import com.duowan.HUYA.GetCloudGameNoticeInfoReq;
import com.duowan.HUYA.GetCloudGameNoticeInfoRsp;
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeReq;
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeRsp;
import com.duowan.HUYA.GetCloudGameRankModuleDetailReq;
import com.duowan.HUYA.GetCloudGameRankModuleDetailRsp;
import com.duowan.HUYA.GetCloudGameRecordByTimeReq;
import com.duowan.HUYA.GetCloudGameRecordByTimeRsp;
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeReq;
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeRsp;
import com.duowan.HUYA.GetCloudProjectModuleDetailReq;
import com.duowan.HUYA.GetCloudProjectModuleDetailRsp;
import com.duowan.HUYA.GetHotSearchCloudGameReq;
import com.duowan.HUYA.GetHotSearchCloudGameRsp;
import com.duowan.HUYA.GetTotalCloudGameTimeReq;
import com.duowan.HUYA.GetTotalCloudGameTimeRsp;
import com.duowan.HUYA.MarkCloudGameMsgReadReq;
import com.duowan.HUYA.SearchCloudGameReq;
import com.duowan.HUYA.SearchCloudGameRsp;
import com.duowan.HUYA.UserCloudGameHistoryReq;
import com.duowan.HUYA.UserCloudGameHistoryRsp;
import com.duowan.HUYA.UserDelShareCloudGameReq;
import com.duowan.HUYA.UserDelShareCloudGameRsp;
import com.duowan.HUYA.UserSelectShareCloudGameUrlReq;
import com.duowan.HUYA.UserSelectShareCloudGameUrlRsp;
import com.duowan.HUYA.UserSetupShareCloudGameReq;
import com.duowan.HUYA.UserSetupShareCloudGameRsp;
import com.duowan.HUYA.UserShareCloudGameFromUrlReq;
import com.duowan.HUYA.UserShareCloudGameFromUrlRsp;
import com.duowan.HUYA.UserShareCloudGameListReq;
import com.duowan.HUYA.UserShareCloudGameListRsp;
import com.duowan.HUYA.VoteForCloudGameVoteModuleReq;
import com.duowan.HUYA.VoteForCloudGameVoteModuleRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The servant name set here covers every method below, since none of them names a servant of its
 * own, so changing it moves all calls at once.
 */
@WupServant("cloudgameui")
@NSApi(WupProtocol.class)
public interface CloudGameUI {

    /**
     * 获取轮播图数据
     */
    @WupRsp(classes = GetCloudGameBannerResourceItemRsp.class)
    NSCall<GetCloudGameBannerResourceItemRsp> getCloudGameBannerByLocation(@WupReq("tReq") GetCloudGameBannerResourceItemReq tReq);

    @WupRsp(classes = GetCloudGameCategoriesRsp.class,keys = "tRsp")
    NSCall<GetCloudGameCategoriesRsp> getCloudGameCategories(@WupReq("tReq") GetCloudGameCategoriesReq tReq);

    /**
     * Takes its own request type rather than the one getCloudGameCategories uses, so a category's
     * games are asked for with a separate GetCloudGameCategoriesGamesReq.
     */
    @WupRsp(classes = GetCloudGameCategoriesGamesRsp.class,keys = "tRsp")
    NSCall<GetCloudGameCategoriesGamesRsp> getCloudGameCategoryGames(@WupReq("tReq") GetCloudGameCategoriesGamesReq tReq);

    /**
     * Favoring a comment and favoring a moment (the next method) use separate request and response
     * classes, so their fields can change independently.
     */
    @WupRsp(classes = CGFavorCommentRsp.class, keys = "tRsp")
    NSCall<CGFavorCommentRsp> favorCGComment( @WupReq("tReq")CGFavorCommentReq tReq);

    @WupRsp(classes = CGFavorMomentRsp.class, keys = "tRsp")
    NSCall<CGFavorMomentRsp> favorCGMoment(@WupReq("tReq")CGFavorMomentReq tReq);

    /**
     * Lists moments by user id, while getCGMomentList below fetches a list through a different
     * request class and response class.
     */
    @WupRsp(classes = CGMomentListByUidRsp.class, keys = "tRsp")
    NSCall<CGMomentListByUidRsp> getCGMomListByUid(@WupReq("tReq")CGMomentListByUidReq tReq);

    @WupRsp(classes = CGMomUserPrivilegeRsp.class, keys = "tRsp")
    NSCall<CGMomUserPrivilegeRsp> getCGMomUserPrivilege(@WupReq("tReq")CGMomUserPrivilegeReq tReq);

    @WupRsp(classes = CGMomentListRsp.class, keys = "tRsp")
    NSCall<CGMomentListRsp> getCGMomentList(@WupReq("tReq")CGMomentListReq tReq);

    /**
     * The types are GetCGMomentAuthReq and GetCGMomentAuthRsp even though the method name adds
     * "Post", so look callers up by the method name, not the type.
     */
    @WupRsp(classes = GetCGMomentAuthRsp.class, keys = "tRsp")
    NSCall<GetCGMomentAuthRsp> getCGPostMomentAuth(@WupReq("tReq")GetCGMomentAuthReq tReq);

    @WupRsp(classes = CGTopMomentRsp.class, keys = "tRsp")
    NSCall<CGTopMomentRsp> topCGMoment(@WupReq("tReq") CGTopMomentReq tReq);

    @WupRsp(classes = GetCloudGameClassifiedGameLibInfoRsp.class, keys = "tRsp")
    NSCall<GetCloudGameClassifiedGameLibInfoRsp> getCloudGameClassifiedGameLibInfo(@WupReq("tReq") GetCloudGameClassifiedGameLibInfoReq tReq);

    @WupRsp(classes = GetCloudGameUserGamePrivilegeRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserGamePrivilegeRsp> getCloudGameUserGamePrivilege(@WupReq("tReq") GetCloudGameUserGamePrivilegeReq tReq);

    @WupRsp(classes = GetCloudGameBaseInfoRsp.class, keys = "tRsp")
    NSCall<GetCloudGameBaseInfoRsp> getCloudGameInfo(@WupReq("tReq") GetCloudGameBaseInfoReq req);

    /**
     * Two history reads: the user history here and, next, records selected by time, each with its
     * own request and response class.
     */
    @WupRsp(classes = UserCloudGameHistoryRsp.class, keys = "tRsp")
    NSCall<UserCloudGameHistoryRsp> getUserCloudGameHistory(@WupReq("tReq")UserCloudGameHistoryReq tReq);

    @WupRsp(classes = GetCloudGameRecordByTimeRsp.class, keys = "tRsp")
    NSCall<GetCloudGameRecordByTimeRsp> getCloudGameRecordByTime(@WupReq("tReq")GetCloudGameRecordByTimeReq tReq);

    @WupRsp(classes = UserShareCloudGameListRsp.class, keys = "tRsp")
    NSCall<UserShareCloudGameListRsp> getUserShareCloudGameList(@WupReq("tReq")UserShareCloudGameListReq tReq);

    /**
     * Despite its list-style name it pairs UserShareCloudGameFromUrlReq with
     * UserShareCloudGameFromUrlRsp, the URL-based share types.
     */
    @WupRsp(classes = UserShareCloudGameFromUrlRsp.class, keys = "tRsp")
    NSCall<UserShareCloudGameFromUrlRsp> getShareCloudGameListFromUrl(@WupReq("tReq")UserShareCloudGameFromUrlReq tReq);

    /**
     * Setting up a share and deleting one (next) are separate calls with their own response
     * classes, and getUserShareCloudGameList above is the matching read.
     */
    @WupRsp(classes = UserSetupShareCloudGameRsp.class, keys = "tRsp")
    NSCall<UserSetupShareCloudGameRsp> setupShareCloudGame(@WupReq("tReq")UserSetupShareCloudGameReq tReq);

    @WupRsp(classes = UserDelShareCloudGameRsp.class, keys = "tRsp")
    NSCall<UserDelShareCloudGameRsp> delUserShareCloudGame(@WupReq("tReq")UserDelShareCloudGameReq tReq);

    @WupRsp(classes = GetCloudGameNoticeInfoRsp.class, keys = "tRsp")
    NSCall<GetCloudGameNoticeInfoRsp> getCloudGameNoticeInfo(@WupReq("tReq")GetCloudGameNoticeInfoReq tReq);

    @WupRsp(classes = GetCloudGameHomePageViewCardRsp.class, keys = "tRsp")
    NSCall<GetCloudGameHomePageViewCardRsp> getCloudGameHomePageViewCard(@WupReq("tReq")GetCloudGameHomePageViewCardReq tReq);

    @WupRsp(classes = VoteForCloudGameVoteModuleRsp.class, keys = "tRsp")
    NSCall<VoteForCloudGameVoteModuleRsp> voteForCloudGameVoteModule(@WupReq("tReq")VoteForCloudGameVoteModuleReq tReq);

    @WupRsp(classes = GetCloudProjectModuleDetailRsp.class, keys = "tRsp")
    NSCall<GetCloudProjectModuleDetailRsp> getCloudProjectModuleDetail(@WupReq("tReq")GetCloudProjectModuleDetailReq tReq);

    /**
     * Hot-search results come back as GetHotSearchCloudGameRsp, a different class from the
     * SearchCloudGameRsp used by the two keyword searches below.
     */
    @WupRsp(classes = GetHotSearchCloudGameRsp.class, keys = "tRsp")
    NSCall<GetHotSearchCloudGameRsp> getHotSearchCloudGame(@WupReq("tReq")GetHotSearchCloudGameReq tReq);

    /**
     * searchCloudGameInfo and searchUserShareCloudGame take and return exactly the same classes,
     * so only the method called tells the two searches apart.
     */
    @WupRsp(classes = SearchCloudGameRsp.class, keys = "tRsp")
    NSCall<SearchCloudGameRsp> searchCloudGameInfo(@WupReq("tReq")SearchCloudGameReq tReq);

    @WupRsp(classes = SearchCloudGameRsp.class, keys = "tRsp")
    NSCall<SearchCloudGameRsp> searchUserShareCloudGame(@WupReq("tReq")SearchCloudGameReq tReq);

    @WupRsp(classes = UserSelectShareCloudGameUrlRsp.class, keys = "tRsp")
    NSCall<UserSelectShareCloudGameUrlRsp> getSelectShareCloudGameUrl(@WupReq("tReq")UserSelectShareCloudGameUrlReq tReq);

    /**
     * The plain rank module detail and the by-type variant below use distinct request and response
     * classes, so a request built for one cannot be passed to the other.
     */
    @WupRsp(classes = GetCloudGameRankModuleDetailRsp.class, keys = "tRsp")
    NSCall<GetCloudGameRankModuleDetailRsp> getCloudGameRankModuleDetail(@WupReq("tReq")GetCloudGameRankModuleDetailReq tReq);

    @WupRsp(classes = GetCloudGameRankModuleDetailByTypeRsp.class, keys = "tRsp")
    NSCall<GetCloudGameRankModuleDetailByTypeRsp> getCloudGameRankModuleDetailByType(@WupReq("tReq")GetCloudGameRankModuleDetailByTypeReq tReq);

    @WupRsp(classes = GetCloudGameModuleDetailPageRsp.class, keys = "tRsp")
    NSCall<GetCloudGameModuleDetailPageRsp> getCloudGameModuleDetailPage(@WupReq("tReq")GetCloudGameModuleDetailPageReq tReq);

    @WupRsp(classes = GetTotalCloudGameTimeRsp.class, keys = "tRsp")
    NSCall<GetTotalCloudGameTimeRsp> getTotalCloudGameTime(@WupReq("tReq")GetTotalCloudGameTimeReq tReq);

    @WupRsp(classes = GetCloudGameHistoryMsgRsp.class, keys = "tRsp")
    NSCall<GetCloudGameHistoryMsgRsp> getCloudGameMsg(@WupReq("tReq")GetCloudGameHistoryMsgReq tReq);

    /**
     * Marking messages read takes MarkCloudGameMsgReadReq but names GetCloudGameHistoryMsgRsp as
     * its response, the same class getCloudGameMsg returns, so both results are read as that type.
     */
    @WupRsp(classes =GetCloudGameHistoryMsgRsp.class, keys = "tRsp")
    NSCall<GetCloudGameHistoryMsgRsp> markCloudGameMsgRead(@WupReq("tReq")MarkCloudGameMsgReadReq tReq);

}
