/*
 * Declares client calls for the cloudgameui service, where each method takes one request object
 * and returns an NSCall typed to the matching response class. The calls cover archive listing and
 * deletion, game base info and config, and user game settings. They also cover entering, leaving
 * and heartbeating the queue, control configuration records (list, add, delete, select and
 * modify), and queue task panels. The rest handle hanging state, privileges, lottery draws,
 * identity cards, running-game and queue lookups, live entrance items, connecting to and
 * disconnecting from a host game, and the in-game heartbeat. The interface holds no state and
 * imposes no call order.
 */
package com.dallevex.fig.gamingroom.impl.protocol;

import com.duowan.CloudGame.DelArchiveByIdReq;
import com.duowan.CloudGame.DelArchiveByIdRsp;
import com.duowan.CloudGame.GetArchiveListReq;
import com.duowan.CloudGame.GetArchiveListRsp;
import com.duowan.HUYA.AddCGUserClientControlConfigReq;
import com.duowan.HUYA.AddCGUserClientControlConfigRsp;
import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DelCGUserClientControlConfigReq;
import com.duowan.HUYA.DelCGUserClientControlConfigRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.DrawCloudGameLotteryReq;
import com.duowan.HUYA.DrawCloudGameLotteryRsp;
import com.duowan.HUYA.EnterCloudGameQueueReq;
import com.duowan.HUYA.EnterCloudGameQueueRsp;
import com.duowan.HUYA.ExitCloudGameQueueReq;
import com.duowan.HUYA.ExitCloudGameQueueRsp;
import com.duowan.HUYA.GetCGControlConfigReq;
import com.duowan.HUYA.GetCGControlConfigRsp;
import com.duowan.HUYA.GetCGLiveEntranceItemReq;
import com.duowan.HUYA.GetCGLiveEntranceItemRsp;
import com.duowan.HUYA.GetCGUserClientControlConfigReq;
import com.duowan.HUYA.GetCGUserClientControlConfigRsp;
import com.duowan.HUYA.GetCGUserGameIdentityItemReq;
import com.duowan.HUYA.GetCGUserGameIdentityItemRsp;
import com.duowan.HUYA.GetCloudGameBaseInfoByIdReq;
import com.duowan.HUYA.GetCloudGameBaseInfoByIdRsp;
import com.duowan.HUYA.GetCloudGameConfigInfoReq;
import com.duowan.HUYA.GetCloudGameConfigInfoRsp;
import com.duowan.HUYA.GetCloudGameEnterQueueInfoReq;
import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp;
import com.duowan.HUYA.GetCloudGameQueueTaskPanelReq;
import com.duowan.HUYA.GetCloudGameQueueTaskPanelRsp;
import com.duowan.HUYA.GetCloudGameStartNoticeInfoReq;
import com.duowan.HUYA.GetCloudGameStartNoticeInfoRsp;
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeReq;
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeRsp;
import com.duowan.HUYA.GetCloudGameUserGameSettingReq;
import com.duowan.HUYA.GetCloudGameUserGameSettingRsp;
import com.duowan.HUYA.GetCloudGameUserHangingReq;
import com.duowan.HUYA.GetCloudGameUserHangingRsp;
import com.duowan.HUYA.GetUserCloudGameQueueInfoReq;
import com.duowan.HUYA.GetUserCloudGameQueueInfoRsp;
import com.duowan.HUYA.GetUserGameSettingReq;
import com.duowan.HUYA.GetUserGameSettingRsp;
import com.duowan.HUYA.GetUserRunningGameReq;
import com.duowan.HUYA.GetUserRunningGameRsp;
import com.duowan.HUYA.ModifyCGUserClientControlConfigReq;
import com.duowan.HUYA.ModifyCGUserClientControlConfigRsp;
import com.duowan.HUYA.NotifyGatewayChangeReq;
import com.duowan.HUYA.NotifyGatewayChangeRsp;
import com.duowan.HUYA.OnCloudGameQueueHeartBeatReq;
import com.duowan.HUYA.OnCloudGameQueueHeartBeatRsp;
import com.duowan.HUYA.SaveCGControlConfigReq;
import com.duowan.HUYA.SaveCGControlConfigRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;
import com.duowan.HUYA.SetCGUserGameIdentityItemReq;
import com.duowan.HUYA.SetCGUserGameIdentityItemRsp;
import com.duowan.HUYA.UpdateCloudGameUserGameSettingReq;
import com.duowan.HUYA.UpdateCloudGameUserGameSettingRsp;
import com.duowan.HUYA.UpdateGameSettingInfoReq;
import com.duowan.HUYA.UpdateGameSettingInfoRsp;
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigReq;
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigRsp;
import com.duowan.HUYA.UpdateUserGameSettingReq;
import com.duowan.HUYA.UpdateUserGameSettingRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The WupServant value names the remote servant, and NSApi ties the interface to WupProtocol.
 * Every method tags its request with the key tReq and its reply with tRsp, and lists one reply
 * class that matches its NSCall type argument; a new method should keep that same shape. Some
 * method names differ from their types. For example, getUserCloudGameControlConfig takes
 * GetCGControlConfigReq, and getUserGameSettingInfo and getCloudGameUserGameSetting take different
 * request types. Choose a method by its request and response classes, not by its name.
 */
@WupServant(value = "cloudgameui")
@NSApi(WupProtocol.class)
public interface CloudGameUI {
    /**
     * 获取 archive 列表
     */
    @WupRsp(keys = "tRsp", classes = {GetArchiveListRsp.class})
    NSCall<GetArchiveListRsp> getArchiveList(@WupReq(value = "tReq") GetArchiveListReq req);

    /**
     * 按 id 删除 archive
     */
    @WupRsp(keys = "tRsp", classes = {DelArchiveByIdRsp.class})
    NSCall<DelArchiveByIdRsp> delArchiveById(@WupReq(value = "tReq") DelArchiveByIdReq req);

    /**
     * 根据游戏id获取游戏基本信息
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameBaseInfoByIdRsp.class})
    NSCall<GetCloudGameBaseInfoByIdRsp> getCloudGameBaseInfoById(@WupReq(value = "tReq") GetCloudGameBaseInfoByIdReq req);

    /**
     * 获取云游中用户游戏个性化配置
     */
    @WupRsp(keys = "tRsp", classes = {GetUserGameSettingRsp.class})
    NSCall<GetUserGameSettingRsp> getUserGameSettingInfo(@WupReq(value = "tReq") GetUserGameSettingReq req);

    /**
     * 设置云游中用户游戏个性化配置
     */
    @WupRsp(keys = "tRsp", classes = {UpdateUserGameSettingRsp.class})
    NSCall<UpdateUserGameSettingRsp> updateUserGameSettingInfo(@WupReq(value = "tReq") UpdateUserGameSettingReq req);

    /**
     * 获取客户端云游游戏配置信息
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameConfigInfoRsp.class})
    NSCall<GetCloudGameConfigInfoRsp> getCloudGameConfigInfo(@WupReq(value = "tReq") GetCloudGameConfigInfoReq req);

    /**
     * 通知网关变更
     */
    @WupRsp(keys = "tRsp", classes = {NotifyGatewayChangeRsp.class})
    NSCall<NotifyGatewayChangeRsp> notifyGatewayChange(@WupReq(value = "tReq") NotifyGatewayChangeReq req);

    /**
     * 获取云游戏进入队列的具体信息
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameEnterQueueInfoRsp.class})
    NSCall<GetCloudGameEnterQueueInfoRsp> getCloudGameEnterQueueInfo(@WupReq(value = "tReq") GetCloudGameEnterQueueInfoReq req);

    /**
     * 进入云游戏队列
     */
    @WupRsp(keys = "tRsp", classes = {EnterCloudGameQueueRsp.class})
    NSCall<EnterCloudGameQueueRsp> enterCloudGameQueue(@WupReq(value = "tReq") EnterCloudGameQueueReq req);


    /**
     * 退出云游戏排队
     */
    @WupRsp(keys = "tRsp", classes = {ExitCloudGameQueueRsp.class})
    NSCall<ExitCloudGameQueueRsp> exitCloudGameQueue(@WupReq(value = "tReq") ExitCloudGameQueueReq req);

    /**
     * 云游戏排队心跳
     */
    @WupRsp(keys = "tRsp", classes = {OnCloudGameQueueHeartBeatRsp.class})
    NSCall<OnCloudGameQueueHeartBeatRsp> onCloudGameQueueHeartBeat(@WupReq(value = "tReq") OnCloudGameQueueHeartBeatReq req);

    /**
     * 获取启动游戏通知信息
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameStartNoticeInfoRsp.class})
    NSCall<GetCloudGameStartNoticeInfoRsp> getCloudGameStartNoticeInfo(@WupReq(value = "tReq") GetCloudGameStartNoticeInfoReq req);

    /**
     * 获取云游中用户控制配置
     */
    @WupRsp(keys = "tRsp", classes = {GetCGControlConfigRsp.class})
    NSCall<GetCGControlConfigRsp> getUserCloudGameControlConfig(@WupReq(value = "tReq") GetCGControlConfigReq req);

    /**
     * 保存云游中用户控制配置
     */
    @WupRsp(keys = "tRsp", classes = {SaveCGControlConfigRsp.class})
    NSCall<SaveCGControlConfigRsp> saveUserCloudGameControlConfig(@WupReq(value = "tReq") SaveCGControlConfigReq req);

    /**
     * 保存云游中用户游戏相关的设置
     */
    @WupRsp(keys = "tRsp", classes = {UpdateCloudGameUserGameSettingRsp.class})
    NSCall<UpdateCloudGameUserGameSettingRsp> updateCloudGameUserGameSetting(@WupReq(value = "tReq") UpdateCloudGameUserGameSettingReq req);

    /**
     * 获取云游中用户游戏相关的设置
     *
     * @return GetCloudGameUserGameSettingRsp
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameUserGameSettingRsp.class})
    NSCall<GetCloudGameUserGameSettingRsp> getCloudGameUserGameSetting(@WupReq(value = "tReq") GetCloudGameUserGameSettingReq req);

    /**
     * 获取云游中所有用户个性化配置
     */
    @WupRsp(keys = "tRsp", classes = {GetCGUserClientControlConfigRsp.class})
    NSCall<GetCGUserClientControlConfigRsp> getCGUserClientControlConfig(@WupReq(value = "tReq") GetCGUserClientControlConfigReq req);

    /**
     * 新增用户个性化配置
     */
    @WupRsp(keys = "tRsp", classes = {AddCGUserClientControlConfigRsp.class})
    NSCall<AddCGUserClientControlConfigRsp> addCGUserClientControlConfig(@WupReq(value = "tReq") AddCGUserClientControlConfigReq req);

    /**
     * 删除当条用户个性化配置
     */
    @WupRsp(keys = "tRsp", classes = {DelCGUserClientControlConfigRsp.class})
    NSCall<DelCGUserClientControlConfigRsp> deleteCGUserClientControlConfig(@WupReq(value = "tReq") DelCGUserClientControlConfigReq req);

    /**
     * 更新某一条用户个性化配置信息
     */
    @WupRsp(keys = "tRsp", classes = {UpdateSelectCGUserClientControlConfigRsp.class})
    NSCall<UpdateSelectCGUserClientControlConfigRsp> updateSelectCGUserClientControlConfig(@WupReq(value = "tReq") UpdateSelectCGUserClientControlConfigReq req);

    /**
     * 编辑云游中用户个性化配置
     */
    @WupRsp(keys = "tRsp", classes = {ModifyCGUserClientControlConfigRsp.class})
    NSCall<ModifyCGUserClientControlConfigRsp> modifyCGUserClientControlConfig(@WupReq(value = "tReq") ModifyCGUserClientControlConfigReq req);


    /**
     * 获取排队任务面板信息
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameQueueTaskPanelRsp.class})
    NSCall<GetCloudGameQueueTaskPanelRsp> getCloudGameQueueTaskPanel(@WupReq(value = "tReq") GetCloudGameQueueTaskPanelReq req);

    /**
     * 获取云游戏中用户挂起状态
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameUserHangingRsp.class})
    NSCall<GetCloudGameUserHangingRsp> getCloudGameUserHanging(@WupReq(value = "tReq") GetCloudGameUserHangingReq req);

    /**
     * 获取用户特权信息
     */
    @WupRsp(keys = "tRsp", classes = {GetCloudGameUserGamePrivilegeRsp.class})
    NSCall<GetCloudGameUserGamePrivilegeRsp> getCloudGameUserGamePrivilege(@WupReq(value = "tReq") GetCloudGameUserGamePrivilegeReq req);

    /**
     * 抽奖接口
     */
    @WupRsp(keys = "tRsp", classes = {DrawCloudGameLotteryRsp.class})
    NSCall<DrawCloudGameLotteryRsp> drawCloudGameLottery(@WupReq(value = "tReq") DrawCloudGameLotteryReq req);

    /**
     * 云游戏中游戏名片信息查询
     */
    @WupRsp(keys = "tRsp", classes = {GetCGUserGameIdentityItemRsp.class})
    NSCall<GetCGUserGameIdentityItemRsp> getCGUserGameIdentityItem(@WupReq(value = "tReq") GetCGUserGameIdentityItemReq req);

    /**
     * 云游戏中游戏名片信息设置
     */
    @WupRsp(keys = "tRsp", classes = {SetCGUserGameIdentityItemRsp.class})
    NSCall<SetCGUserGameIdentityItemRsp> setCGUserGameIdentityItem(@WupReq(value = "tReq") SetCGUserGameIdentityItemReq req);

    /**
     * 获取用户正在运行的游戏
     */
    @WupRsp(keys = "tRsp", classes = {GetUserRunningGameRsp.class})
    NSCall<GetUserRunningGameRsp> getUserRunningGame(@WupReq(value = "tReq") GetUserRunningGameReq req);

    /**
     * 获取用户云游戏排队信息
     */
    @WupRsp(keys = "tRsp", classes = {GetUserCloudGameQueueInfoRsp.class})
    NSCall<GetUserCloudGameQueueInfoRsp> getUserCloudGameQueueInfo(@WupReq(value = "tReq") GetUserCloudGameQueueInfoReq req);

    /**
     * 云游戏中设置游戏配置
     */
    @WupRsp(keys = "tRsp", classes = {UpdateGameSettingInfoRsp.class})
    NSCall<UpdateGameSettingInfoRsp> updateGameSettingInfo(@WupReq(value = "tReq") UpdateGameSettingInfoReq req);

    /**
     * 获取云游戏直播入口项
     */
    @WupRsp(keys = "tRsp", classes = {GetCGLiveEntranceItemRsp.class})
    NSCall<GetCGLiveEntranceItemRsp> getCGLiveEntranceItem(@WupReq(value = "tReq") GetCGLiveEntranceItemReq req);

    /**
     * 云游戏连接主播游戏
     */
    @WupRsp(keys = "tRsp", classes = {ConnectCloudGameHostRsp.class})
    NSCall<ConnectCloudGameHostRsp> connectCloudGameHost(@WupReq(value = "tReq") ConnectCloudGameHostReq req);

    /**
     * 云游戏断开与主播游戏的连接
     */
    @WupRsp(keys = "tRsp", classes = {DisconnectCloudGameHostRsp.class})
    NSCall<DisconnectCloudGameHostRsp> disconnectCloudGameHost(@WupReq(value = "tReq") DisconnectCloudGameHostReq req);

    /**
     * 发送云游戏心跳
     */
    @WupRsp(keys = "tRsp", classes = {SendCloudGameHeartbeatRsp.class})
    NSCall<SendCloudGameHeartbeatRsp> sendCloudGameHeartbeat(@WupReq(value = "tReq") SendCloudGameHeartbeatReq req);
}
