/*
 * Receives push-library events: incoming messages, notification arrivals and clicks, register and
 * unregister errors, and new tokens. Incoming messages and clicks are handed to MessageHandler on
 * the main thread. onMessageClicked does the arrival bookkeeping: it raises the unread count and
 * reports receipt and display with the trace id and catalog read from the action. onMessageArrived
 * does the click dispatch; the log text matches the work done, not the method name. New tokens are
 * bound to the current user via TokenSyncHelper.
 */
package com.duowan.kiwi.push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.duowan.HUYA.UserId;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.push.message.MessageHandler;
import com.duowan.kiwi.push.message.PushHelper;
import com.duowan.kiwi.push.message.PushReporter;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.push.UserIdBean;
import com.dallevex.mtp.utils.Utils;

public class PushCallback implements IHuyaPushCallback {

    /**
     * 接收到push消息回调
     *
     * @param entity 通知内容实体
     * @param type   消息类型
     * @param msgId  消息id
     */
    @Override
    public void onPushReceived(PushEntity entity, PushEnum type, long msgId) {
        KLog.debug("PushCallback", "onPushMessageReceived " + Utils.getProcessName(BaseApp.gContext));
        KLog.info("PushCallback", "onPushMessageReceived, msgId:%d", msgId);
        BaseApp.runOnMainThread(() -> {
            // msgId and the constant 100 pass through unchanged; the same 100 also goes to
            // reportPushReceived for arrivals.
            MessageHandler.handleMessageReceived(entity, 100, msgId);
        });
    }

    @Override
    public void onRegisterError(int i, String s, Context context) {
        KLog.info("PushCallback", "onAppBindRes res code:%s,account:%s", i, s);
    }

    /**
     * 接收到push通知回调
     *
     * @param msgId  通知消息id
     * @param entity 通知内容实体
     * @param type   消息类型
     */
    @Override
    public void onMessageClicked(long msgId, long uid, PushEntity entity, Context context, PushEnum type) {
        KLog.debug("PushCallback", "onNotificationArrived " + Utils.getProcessName(context));
        KLog.info("PushCallback", "onNotificationArrived, msg id:%d,title:%s,content:%s,action:%s", msgId, entity.getTitle(), entity.getAlert(), entity.getAction());
        // Both values are read by key from the entity's action string, and each is reused for the
        // two reports below.
        String catalog = PushHelper.PushParamParser.getParamValue("catalog", entity.getAction());
        String traceId = PushHelper.PushParamParser.getParamValue("traceid", entity.getAction());

        // Raised once per arrival, before either report is sent.
        PushHelper.addUnReadCount();
        PushReporter.reportPushReceived(traceId, catalog, entity.getAction(), 100);
        PushReporter.reportPushShow(traceId);
    }

    @Override
    public void onUnregisterError(int i, String s, Context context) {
        KLog.info("PushCallback", "onAppUnbindRes res code:%s,account:%s", i, s);
    }

    /**
     * 通知被点击后回调，可用于点击后的跳转
     *
     * @param msgId  点击的消息id
     * @param entity 通知内容实体
     * @param type   消息类型
     */
    @Override
    public void onMessageArrived(long msgId, long uid, PushEntity entity, Context context, PushEnum type) {
        KLog.debug("PushCallback", "onNotificationClicked " + Utils.getProcessName(context));
        KLog.info("PushCallback", "onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s", msgId, entity.getTitle(), entity.getAlert(), entity.getAction());
        BaseApp.runOnMainThread(() -> {
            // The uid supplied by the library is passed to the click handler, not the logged-in
            // uid.
            MessageHandler.handleNotificationClick(entity, uid);
        });
    }

    @Override
    public void onDataReceived(PushEnum type, byte[] token, boolean accept, Context context) {
        KLog.debug("PushCallback", "onTokenReceived " + Utils.getProcessName(context));
        // 5.0以下版本绑定token时捕获异常，只记录日志
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TokenSyncHelper.bindToken(context, type, token, buildUserIdBean());
            } catch (Throwable t) {
                Log.e("PushCallback", "onTokenReceived: " + t.getMessage());
            }
        } else {
            // On API 21 and above no catch is used, so an exception from bindToken reaches the
            // push library's caller.
            TokenSyncHelper.bindToken(context, type, token, buildUserIdBean());
        }

    }

    /**
     * Builds a snapshot of the current WUP user id. account gets the GUID and guid gets the UA
     * string, the same mapping PushClientManager uses when it rebinds after login.
     */
    public final UserIdBean buildUserIdBean() {
        UserIdBean userIdBean = new UserIdBean();
        UserId userId = WupHelper.getUserId();
        userIdBean.uid = userId.lUid;
        userIdBean.account = userId.getSGuid();
        userIdBean.guid = userId.getSHuYaUA();
        return userIdBean;
    }
}
