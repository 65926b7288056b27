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
@NSApi(a = WupProtocol.class)
@WupServant(a = "")
public interface CloudGameUI {
    //连接云游戏主机
    @WupRsp(a = "tRsp",b = ConnectCloudGameHostRsp.class)
    NSCall<ConnectCloudGameHostRsp> connectCloudGameHost(@WupReq(a = "tReq") ConnectCloudGameHostReq req);

    //断开云游戏主机连接
    @WupRsp(a = "tRsp",b = DisconnectCloudGameHostRsp.class)
    NSCall<DisconnectCloudGameHostRsp> disconnectCloudGameHost(@WupReq(a = "tReq") DisconnectCloudGameHostReq req);

    // 发送云游戏心跳
    @WupRsp(a = "tRsp",b = SendCloudGameHeartbeatRsp.class)
    NSCall<SendCloudGameHeartbeatRsp> sendCloudGameHeartbeat(@WupReq(a = "tReq") SendCloudGameHeartbeatReq req);
}
