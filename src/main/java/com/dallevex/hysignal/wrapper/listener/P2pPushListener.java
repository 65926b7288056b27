package com.dallevex.hysignal.wrapper.listener;

import java.util.Vector;

/**
 * 推送消息监听
 */
public interface P2pPushListener {

    /**
     * 收到推送
     */
    void onPushMessage(String clientIp, long uid, Vector<byte[]> pushMsgVector, int queueType);

    /**
     * 信令流请求状态回调
     */
    void onSignalStreamReqStatus(String clientIp, long uid, int resCode);

}
