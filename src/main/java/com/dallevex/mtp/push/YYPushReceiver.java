/*
 * Receives push events from the YY push base receiver and forwards them to the callback registered
 * on HuyaPushSdk. Each override calls the superclass first. It then parses the payload bytes with
 * HuyaPushHelper. For notification arrival and click, it also reports the event with the channel's
 * token type. When no callback is registered, events are only logged or reported.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.pushsvc.YYPushMsgBroadcastReceiver;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class YYPushReceiver extends YYPushMsgBroadcastReceiver {
    public static final String TAG = "YYPushReceiver";

    @Override
    public void onAppBindRes(final int resCode, final String account, final Context context) {
        super.onAppBindRes(resCode, account, context);
        MTPApi.LOGGER.info(TAG, "onAppBindRes res code:%s,account:%s", resCode, account);

        // Looked up on every event rather than cached, so a callback set or replaced later on
        // HuyaPushSdk is picked up.
        IHuyaPushCallback callback = HuyaPushSdk.getInstance().getCallback();

        if(null != callback) callback.onRegisterError(resCode,account,context);
    }
    @Override
    public void onAppUnbindRes(final int resCode, final String account, final Context context) {
        super.onAppUnbindRes(resCode, account, context);
        MTPApi.LOGGER.info(TAG,"onAppUnbindRes res code:%s,account:%s",resCode,account);
        IHuyaPushCallback callback = HuyaPushSdk.getInstance().getCallback();

        if(null != callback) callback.onUnregisterError(resCode,account,context);
    }

    @Override
    public void onNotificationArrived(long l, long pushId, byte[] bytes, Context context, int channelType) {
        super.onNotificationArrived(l, pushId, bytes, context, channelType);
        PushEntity pushEntity = HuyaPushHelper.parsePushEntityBytes(bytes);

        PushLog.getInstance().logError("YYPushReceiver onNotificationArrived");

        // The int channel type becomes a PushEnum and then a token type code via
        // TokenSyncHelper.getTokenType, so a channel missing from that table is reported as 1.
        PushEnum pushEnum = PushEnum.fromCode(channelType);

        // A first argument of 0 marks an arrival report; onNotificationClicked sends 1 for the
        // same pushId.
        HuyaPushHelper.addPushReport2(0, pushId,TokenSyncHelper.getTokenType(pushEnum));

        IHuyaPushCallback callback = HuyaPushSdk.getInstance().getCallback();

        if(null != callback) callback.onMessageClicked(l,pushId,pushEntity,context,pushEnum);
    }

    @Override
    public void onNotificationClicked(long l, long pushId, byte[] bytes, Context context, int channelType) {
        super.onNotificationClicked(l, pushId, bytes, context, channelType);
        PushEntity pushEntity = HuyaPushHelper.parsePushEntityBytes(bytes);
        MTPApi.LOGGER.info(TAG,"onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s, channelType:%s",
                l,
                pushEntity.getTitle(),
                pushEntity.getAlert(),
                pushEntity.getAction(),
                channelType
                );
        PushEnum pushEnum = PushEnum.fromCode(channelType);
        HuyaPushHelper.addPushReport2(1, pushId,TokenSyncHelper.getTokenType(pushEnum));

        IHuyaPushCallback callback = HuyaPushSdk.getInstance().getCallback();

        if(null != callback) callback.onMessageArrived(l,pushId,pushEntity,context, pushEnum);
    }

    @Override
    public void onPushMessageReceived(long pushType, long msgId, byte[] bytes, Context context, int channelType) {
        super.onPushMessageReceived(pushType, msgId, bytes, context, channelType);
        MTPApi.LOGGER.info(TAG, "onPushMessageReceived, msgId:%d", pushType);
        PushEntity pushEntity = HuyaPushHelper.parsePushEntityBytes(bytes);
        IHuyaPushCallback callback = HuyaPushSdk.getInstance().getCallback();

        if(null != callback) callback.onPushReceived(pushEntity, PushEnum.fromCode(channelType), msgId);
    }

    @Override
    public void onTokenReceived(String type, byte[] token, boolean success, Context context) {
        super.onTokenReceived(type, token, success, context);

        // Null or empty tokens are not logged, but they are still forwarded to the callback along
        // with the success flag.
        if (token != null && token.length > 0) {
            MTPApi.LOGGER.debug(TAG, "onTokenReceived, type=" + type + " token=" + new String(token));
        }

        IHuyaPushCallback callback = HuyaPushSdk.getInstance().getCallback();

        // Here the channel is identified by its name, not by the numeric code used in the
        // notification handlers.
        if(null != callback) callback.onDataReceived(PushEnum.fromName(type),token,success, context);
    }

}
