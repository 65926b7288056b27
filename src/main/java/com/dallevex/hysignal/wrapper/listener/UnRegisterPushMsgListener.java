/*
 * Callback pair reporting success or failure of push unregistration, each given a
 * RegistResultInfo.
 */
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

/**
 * @Description 取消注册推送回调
 */

public interface UnRegisterPushMsgListener {
    void onUnRegisterSuccess(RegistResultInfo registResultInfo);

    void onUnRegisterFailure(RegistResultInfo registResultInfo);
}
