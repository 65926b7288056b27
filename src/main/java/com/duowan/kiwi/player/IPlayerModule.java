/*
 * Sets up the player SDK with init, which returns a boolean and takes an IPlayerInitListener. It
 * then queries forced IPv6 pulling and applies integer key-value settings through setGlobalConfig.
 */
package com.duowan.kiwi.player;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

/**
 * 播放模块SDK功能接口
 */
public interface IPlayerModule {

    boolean init(Context context, int appId, String userName, String token, HYConstant.SignalClientInfo defaultSignalClientInfo,
                 HYConstant.MonitorReportInfo monitorReportInfo,
                 IPlayerInitListener listener);

    /**
     * 强制使用ipv6拉流
     */
    boolean isForceIPV6PullStream();

    /**
     * 设置sdk相关的配置信息
     *
     */
    void setGlobalConfig(Map<Integer, Integer> keyValues);
}
