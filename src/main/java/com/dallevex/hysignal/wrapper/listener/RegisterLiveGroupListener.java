package com.dallevex.hysignal.wrapper.listener;

/**
 * @Description 注册直播分组回调
 */

public interface RegisterLiveGroupListener {

    /**
     * 注册开始
     */
    void onRegisterStart();
    /**
     * 注册成功
     */
    void onRegisterSuccess();

    /**
     * 注册失败
     */
    void onRegisterFailure();

    /**
     * 退出频道
     */
    void onUnregister();
}
