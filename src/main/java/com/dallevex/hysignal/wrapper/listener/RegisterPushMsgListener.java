/*
 * Callback pair reporting whether push registration succeeded or failed, each given a
 * RegistResultInfo.
 */
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

/**
 * @Description 注册推送回调
 */

public interface RegisterPushMsgListener {

    void onRegisterSuccess(RegistResultInfo registResultInfo);

    void onRegisterFailure(RegistResultInfo registResultInfo);

}
