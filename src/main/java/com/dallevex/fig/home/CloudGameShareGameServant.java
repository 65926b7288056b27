/*
 * Declares the calls for shared cloud games: admin management of share URLs, user setup, listing,
 * search and deletion of shares, a web lookup by URL, and a PC game start. Most methods pass a
 * "tReq" request and name a "tRsp" response class. The two start and stop event methods differ:
 * they take a "tEvent" parameter, declare no response and return NSCall<Void>.
 */
package com.dallevex.fig.home;

import com.duowan.HUYA.AdminAddShareCloudGameUrlReq;
import com.duowan.HUYA.AdminAddShareCloudGameUrlRsp;
import com.duowan.HUYA.AdminUpdateShareCloudGameUrlReq;
import com.duowan.HUYA.AdminUpdateShareCloudGameUrlRsp;
import com.duowan.HUYA.CloudPcGameStartReq;
import com.duowan.HUYA.CloudPcGameStartRsp;
import com.duowan.HUYA.GetAllAdminShareCloudGameUrlReq;
import com.duowan.HUYA.GetAllAdminShareCloudGameUrlRsp;
import com.duowan.HUYA.OnStartCloudGameEvent;
import com.duowan.HUYA.OnStopCloudGameEvent;
import com.duowan.HUYA.SearchCloudGameReq;
import com.duowan.HUYA.SearchCloudGameRsp;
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
import com.duowan.HUYA.UserShareCloudGameUrlDescReq;
import com.duowan.HUYA.UserShareCloudGameUrlDescRsp;
import com.duowan.HUYA.WebGetShareCloudGameFromUrlReq;
import com.duowan.HUYA.WebGetShareCloudGameFromUrlRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Uses the same servant name, "cloudgameui", as the two moment interfaces.
 */
@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameShareGameServant {

    /**
     * Admin call that updates an existing share URL.
     */
    @WupRsp(keys = "tRsp", classes = AdminUpdateShareCloudGameUrlRsp.class)
    NSCall<AdminUpdateShareCloudGameUrlRsp> adminUpdateShareCloudGameUrl(@WupReq("tReq") AdminUpdateShareCloudGameUrlReq req);

    /**
     * Admin call that adds a share URL.
     */
    @WupRsp(keys = "tRsp", classes = AdminAddShareCloudGameUrlRsp.class)
    NSCall<AdminAddShareCloudGameUrlRsp> adminAddShareCloudGameUrl(@WupReq("tReq") AdminAddShareCloudGameUrlReq req);

    //推送开始云游戏
    NSCall<Void> onStartCloudGameEvent(@WupReq("tEvent") OnStartCloudGameEvent onStartCloudGameEvent);

    //推送退出云游戏
    NSCall<Void> onStopCloudGameEvent(@WupReq("tEvent") OnStopCloudGameEvent onStopCloudGameEvent);


    /**
     * Starts a PC cloud game; unlike the two event methods above, it declares a response.
     */
    @WupRsp(keys = "tRsp", classes = CloudPcGameStartRsp.class)
    NSCall<CloudPcGameStartRsp> cloudPcGameStart(@WupReq("tReq") CloudPcGameStartReq req);

    /**
     * Web-side lookup of a shared game from a URL.
     */
    @WupRsp(keys = "tRsp", classes = WebGetShareCloudGameFromUrlRsp.class)
    NSCall<WebGetShareCloudGameFromUrlRsp> webGetShareCloudGameFromUrl(@WupReq("tReq") WebGetShareCloudGameFromUrlReq req);

    /**
     * Admin call that fetches every admin share URL.
     */
    @WupRsp(keys = "tRsp", classes = GetAllAdminShareCloudGameUrlRsp.class)
    NSCall<GetAllAdminShareCloudGameUrlRsp> getAllAdminShareCloudGameUrl(@WupReq("tReq") GetAllAdminShareCloudGameUrlReq req);

    /**
     * The method name says get, while its types are UserSelectShareCloudGameUrlReq and
     * UserSelectShareCloudGameUrlRsp.
     */
    @WupRsp(keys = "tRsp", classes = UserSelectShareCloudGameUrlRsp.class)
    NSCall<UserSelectShareCloudGameUrlRsp> getSelectShareCloudGameUrl(@WupReq("tReq") UserSelectShareCloudGameUrlReq req);

    /**
     * Gets a user's shared game list from a URL, using UserShareCloudGameFromUrlReq.
     */
    @WupRsp(keys = "tRsp", classes = UserShareCloudGameFromUrlRsp.class)
    NSCall<UserShareCloudGameFromUrlRsp> getShareCloudGameListFromUrl(@WupReq("tReq") UserShareCloudGameFromUrlReq req);

    /**
     * Gets the user's shared game list directly, without a URL.
     */
    @WupRsp(keys = "tRsp", classes = UserShareCloudGameListRsp.class)
    NSCall<UserShareCloudGameListRsp> getUserShareCloudGameList(@WupReq("tReq") UserShareCloudGameListReq req);

    /**
     * Gets the description for a user's share URL.
     */
    @WupRsp(keys = "tRsp", classes = UserShareCloudGameUrlDescRsp.class)
    NSCall<UserShareCloudGameUrlDescRsp> getUserShareCloudGameUrlDesc(@WupReq("tReq") UserShareCloudGameUrlDescReq req);

    /**
     * Sets up a user's shared game through UserSetupShareCloudGameReq.
     */
    @WupRsp(keys = "tRsp", classes = UserSetupShareCloudGameRsp.class)
    NSCall<UserSetupShareCloudGameRsp> setupShareCloudGame(@WupReq("tReq") UserSetupShareCloudGameReq req);

    /**
     * The method name says user share search, while its types are the general SearchCloudGameReq
     * and SearchCloudGameRsp.
     */
    @WupRsp(keys = "tRsp", classes = SearchCloudGameRsp.class)
    NSCall<SearchCloudGameRsp> searchUserShareCloudGame(@WupReq("tReq") SearchCloudGameReq req);

    /**
     * Deletes one of the user's shared games.
     */
    @WupRsp(keys = "tRsp", classes = UserDelShareCloudGameRsp.class)
    NSCall<UserDelShareCloudGameRsp> delUserShareCloudGame(@WupReq("tReq") UserDelShareCloudGameReq req);


}
