package com.duowan.kiwi.base.login.api;

/**
 * Contract for initializing SDKs, taking a Runnable to call on success, plus a callback for ns
 * initialization.
 */
public interface IYyProtoIniter {
    /**
     * 初始化各SDK
     */
    void initYyProtoAndPost(Runnable initSuccessHandler);

    /**
     * ns初始化完成回调
     */
    void onNsInitialed();
}
