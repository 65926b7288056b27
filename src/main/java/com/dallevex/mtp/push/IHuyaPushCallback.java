/*
 * Callback that the app supplies to HuyaPushSdk.setCallback. Because it extends IPushReceiver,
 * HuyaPushSdk can pass it straight to HuyaPushWatcher.setReceiver, which calls onPushReceived for
 * Huya-channel notices. The other methods cover registration, message and raw data events.
 */
package com.dallevex.mtp.push;

import android.content.Context;

public interface IHuyaPushCallback extends HuyaPushWatcher.IPushReceiver {

    @Override
    void onPushReceived(PushEntity pushEntity, PushEnum pushEnum, long pushId);

    //=============跟注册相关的回调====================

    void onRegisterError(int errorCode, String errorMessage, Context context);

    void onUnregisterError(int errorCode, String errorMessage, Context context);

    //=============跟消息相关的回调====================

    void onMessageArrived(long pushId, long messageId, PushEntity pushEntity, Context context, PushEnum pushEnum);


    void onMessageClicked(long pushId, long messageId, PushEntity pushEntity, Context context, PushEnum pushEnum);

    void onDataReceived(PushEnum pushEnum, byte[] content, boolean succ, Context context);


}
