package com.duowan.kiwi.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.message.MessageHandler;

/**
 * Receiver 处理推送通知的点击。
 */
public class NotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the intent has no extras, getExtras() returns null, and the Uri below is used
            // to build the message.
            PushMessage obj = intent.getExtras() == null ? null : (PushMessage) intent.getExtras().get("notify_data");
            if (obj == null) {//需要处理Uri转化为PushMessage的事情
                obj = PushMessage.fromUri(intent.getData());
            }
            // Uses the same source value, 1, as PushTransferActivity.
            MessageHandler.handleClick(obj, 1);
        } catch (Exception e) {
            KLog.error("NotifyReceiver", e);
        }
    }
}
