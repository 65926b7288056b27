/*
 * Receives push SDK callbacks and routes them into the app. Tokens go to the token handler, and
 * payloads are parsed into push entities. Message and click entities are dispatched on the main
 * thread, while notification arrivals are only reported. Every override calls the superclass first
 * and logs the process name, so logs show which process handled the callback.
 */
package com.duowan.kiwi.push;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Utils;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;

import ryxq.PushDispatcher;
import ryxq.PushEntityParser;
import ryxq.PushReporter;
import ryxq.PushServiceManager;
import ryxq.PushTokenHandler;

public class YYPushReceiver extends YYPushMsgBroadcastReceiver {
    private static final String TAG = "YYPushReceiver";

    public YYPushReceiver() {
        // Runs each time the receiver is constructed, so the push service manager is initialised
        // before any callback is handled.
        PushServiceManager.getInstance().init();
    }

    @Override
    public void onTokenReceived(String s, byte[] bytes, boolean b, Context context) {
        super.onTokenReceived(s, bytes, b, context);
        KLog.debug(TAG, "onTokenReceived " + Utils.getProcessName(context));
        // The raw token bytes are handed on without change.
        PushTokenHandler.onTokenReceived(s, bytes);
    }

    @Override
    public void onPushMessageReceived(long l, byte[] bytes, Context context, int i) {
        super.onPushMessageReceived(l, bytes, context, i);
        KLog.debug(TAG, "onPushMessageReceived " + Utils.getProcessName(context));
        KLog.info(TAG, "onPushMessageReceived, msgId:%d", l);

        // Parsing happens on the receiving thread; only dispatch is moved to the main thread.
        final PushEntity entity = PushEntityParser.parse(bytes);

        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PushDispatcher.dispatchMessage(entity, 100);
            }
        });
    }

    @Override
    public void onNotificationArrived(long l, byte[] bytes, Context context, int i) {
        super.onNotificationArrived(l, bytes, context, i);
        KLog.debug(TAG, "onNotificationArrived " + Utils.getProcessName(context));

        final PushEntity entity = PushEntityParser.parse(bytes);

        KLog.info(TAG, "onNotificationArrived, msg id:%d,title:%s,content:%s,action:%s",
                l, entity.getTitle(), entity.getAlert(), entity.getAction());

        // catalog and traceid are read out of the entity's action string and reported along with
        // the full action.
        String catalog = PushEntityParser.ActionParams.getParam("catalog", entity.getAction());
        String traceId = PushEntityParser.ActionParams.getParam("traceid", entity.getAction());
        PushReporter.reportArrived(traceId, catalog, entity.getAction(), 100);
    }

    @Override
    public void onNotificationClicked(long l, byte[] bytes, Context context, int i) {
        super.onNotificationClicked(l, bytes, context, i);
        KLog.debug(TAG, "onNotificationClicked " + Utils.getProcessName(context));

        final PushEntity entity = PushEntityParser.parse(bytes);

        KLog.info(TAG, "onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s",
                l, entity.getTitle(), entity.getAlert(), entity.getAction());
        // Click handling is posted to the main thread, in the same way as incoming messages.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PushDispatcher.dispatchClick(entity);
            }
        });
    }

    @Override
    public void onAppBindRes(int resCode, String account, Context context) {
        super.onAppBindRes(resCode, account, context);
        KLog.info(TAG, "onAppBindRes res code:%s,account:%s",
                resCode, account);
    }

    @Override
    public void onAppUnbindRes(int resCode, String account, Context context) {
        super.onAppUnbindRes(resCode, account, context);
        KLog.info(TAG, "onAppUnbindRes res code:%s,account:%s",
                resCode, account);
    }
}
