package com.dallevex.mtp.hycloudgame.api;

import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * 云游戏界面需要注册的一些wup协议
 */
@NSApi(WupProtocol.class)
@WupServant("")
public interface CloudGameUI {
    //连接云游戏主机
    @WupRsp(keys = "tRsp", classes = ConnectCloudGameHostRsp.class)
    NSCall<ConnectCloudGameHostRsp> connectCloudGameHost(@WupReq("tReq") ConnectCloudGameHostReq req);

    //断开云游戏主机连接
    @WupRsp(keys = "tRsp", classes = DisconnectCloudGameHostRsp.class)
    NSCall<DisconnectCloudGameHostRsp> disconnectCloudGameHost(@WupReq("tReq") DisconnectCloudGameHostReq req);

    // 发送云游戏心跳
    @WupRsp(keys = "tRsp", classes = SendCloudGameHeartbeatRsp.class)
    NSCall<SendCloudGameHeartbeatRsp> sendCloudGameHeartbeat(@WupReq("tReq") SendCloudGameHeartbeatReq req);
}
