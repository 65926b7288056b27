/*
 * Declares the app-facing surface of the long-link network stack: one-time init, push listeners
 * and group registration, DNS lookups, config and uid updates, client IP and guid, raw calls and a
 * P2P push delegate.
 */
package com.duowan.hal;

import android.content.Context;

import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.Request;

import java.util.ArrayList;
import java.util.Map;

public interface IHal {
    /**
     * Register a push receiver.
     */
    void addPushListener(NSLongLinkApi.PushListener ls);

    /**
     * trying to connect to longlink and init
     */
    void init(Context context);

    /**
     * 同步获取域名对应的IP
     */
    public String[] getIpsSync(String host, long endTime);

    /**
     * 预拉取多个域名IP
     */
    Map<String, String[]> getDomainIpMap(ArrayList<String> host, long parse);

    /**
     * Registers for push on the groups named in the list, with each outcome reported through the
     * listener.
     */
    void registerGroup(ArrayList<String> userId, NSRegisterApi.RegisterPushMsgListener listener);

    /**
     * unregister the channel of a live
     */
    void unRegisterLiveGroup(long liveId, final NSRegisterApi.UnRegisterPushMsgListener listener);

    /**
     * 更新控频/控制配置
     */
    void updateFrequencyConfig(final Map<String, String> configs);

    /**
     * 更新实验配置
     */
    void updateExperimentConfig(final Map<String, String> configs);

    /**
     * 更新用户id
     */
    void updateHuyaUid(long huyaId);

    /**
     * get client ip
     */
    String getClientIp();


    /**
     * get guid
     */
    String getGuid();

    Call newCall(Request request);

    /**
     * The implementation keeps only the latest delegate and forwards P2P stream requests to it.
     */
    void setP2pPushDelegate(P2pPushDelegate delegate);
}
