/*
 * Decodes broadcasts from the push service and NotificationDispatcher and turns their extras into
 * calls to empty hook methods that a subclass overrides. onReceive runs a series of independent
 * sections, each keyed on one extra: pushed payloads, tokens, bind and tag results, device-info
 * results, and notification arrival or click events. One intent can therefore trigger several
 * hooks, and validMsg records whether any section handled it. Each payload that is delivered is
 * first acknowledged back to the push service and to PushMgr. Payloads whose type is not "yypush"
 * also pass PushMgr's MsgID duplicate check and are recorded there afterwards.
 */
package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.impl.SerializableHashMap;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.Map;

/**
 * 接收推送消息、Token以及服务器回复的广播, 按Intent的内容分发到各回调方法<br>
 */
public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "YYPushMsgBroadcastReceiver";

    /**
     * Created lazily from the first Context passed to onReceive; in this class it is only tested
     * for null before payload handling.
     */
    private PushDBHelper mDb = null;
    /**
     * Final, so a subclass can change behaviour only through the hook methods below, never through
     * this dispatch order.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if(mDb == null){
            mDb = new PushDBHelper(context);
        }
        boolean validMsg = false;
        // Only the payload section is inside this try, so an exception from a hook or a missing
        // extra is logged and the token and result sections below still run.
        try{
                if(intent.hasExtra("payload")) {
                PushLog.inst().log(TAG + ".onReceive intent contens payload.");

                if (mDb != null) {

                    // An intent with a payload but no MsgType is logged and dropped.
                    if (intent.hasExtra("MsgType")) {
                        // "yypush" messages skip the duplicate filter: they are acknowledged and
                        // delivered at once, with MsgID defaulting to 0 and channel type fixed at
                        // 0.
                        if (intent.getStringExtra("MsgType").equals("yypush")) {
                            PushLog.inst().log(TAG + ".onReceive get message from yy");
                            sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID",0));
                            onPushMessageReceived(intent.getLongExtra("MsgID",0), intent.getByteArrayExtra("payload"), context, 0);
                            PushLog.inst().log(TAG + ".onReceive intent app finish handling");
                            validMsg = true;
                        } else if (intent.getStringExtra("MsgType").equals("Xiaomi")) {
                            PushLog.inst().log(TAG + ".onReceive get message from xiaomi");
                        } else if (intent.getStringExtra("MsgType").equals("HUAWEI")) {
                            PushLog.inst().log(TAG + ".onReceive get message from huawei");
                        } else if (intent.getStringExtra("MsgType").equals("Umeng")) {
                            PushLog.inst().log(TAG + ".onReceive get message from umeng");
                        }

                        //注意! 并非所有的消息都有这一字段
                        if (intent.hasExtra("MsgID") && !intent.getStringExtra("MsgType").equals("yypush")) {
                            // 拦截重复msgid的消息
                            if(PushMgr.getInstace().checkValidMsgId(intent.getLongExtra("MsgID",0)))
                            {
                                // The acknowledgement goes out before the hook runs. If the hook
                                // throws, the catch below logs it and recordMsg is skipped, so
                                // that MsgID is not recorded.
                                sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID",0));
                                // Stays -1 when the sender set no ChannelType, and the hook
                                // receives that -1.
                                int channelType = -1;
                                if (intent.hasExtra("ChannelType")){
                                    channelType = intent.getIntExtra("ChannelType",-1);
                                }
                                onPushMessageReceived(intent.getLongExtra("MsgID",0), intent.getByteArrayExtra("payload"), context, channelType);
                                //设置同样的msgid消息拦截
                                PushMgr.getInstace().recordMsg(intent.getByteArrayExtra("payload"), intent.getLongExtra("MsgID",0), true);
                                PushLog.inst().log(TAG + ".onReceive intent app finish handling");
                                validMsg = true;
                            }
                            else{
                                PushLog.inst().log(TAG + ".onReceive intercept the same msgid message");
                            }

                        }
                    } else
                    {
                        PushLog.inst().log(TAG + ".onReceive intent has no MsgType!");
                    }
                }
            }
        }
        catch (Exception e)
        {
                PushLog.inst().log(TAG + ".onReceive handle payload exception: " + e);
        }

        //Intent包含Token
        if(intent.hasExtra("token_key_v1")){
            // Token section: both the token bytes and RealTokenType are required.
            byte[] token = intent.getByteArrayExtra("token_key_v1");
            final String tokenType = intent.getStringExtra("RealTokenType");

            // A missing token or type returns at once, which also skips every result and
            // notification section that follows in the same intent.
            if(token == null || tokenType == null){
                PushLog.inst().log(TAG + ".onReceive invalid token or push type or token type");
                return;
            }

            // Tokens of any type other than "yypush" are registered with PushTokenState, with the
            // bytes turned into a String in the platform default charset.
            if(!tokenType.equals("yypush")){
                PushTokenState.getInstance().addThridpartToken(tokenType,new String(token));
            }

            PushLog.inst().log(TAG + ".onReceive intent contains token, token="+ (token == null ? "null" : new String(token))+ ", tokentype = " + tokenType);

            // isRealToken is false only for "yypush" and true for every other token type.
            onTokenReceived(tokenType, token, tokenType.equals("yypush") ? false : true, context);

            //如果是YY Token获取回调, 仅在推送服务实例不存在时回调
            if(tokenType.equals("yypush") && PushService.instance() == null) {
                //同步以保证YY Token获取回调仅调用一次
                 synchronized (this) {
                    // The token callback runs only when no PushService instance exists. The
                    // CommonHelper flag is checked and then set before onSuccess, so a later
                    // "yypush" token that finds it set skips the callback. With no callback
                    // registered, a failure event is reported and the flag stays unset.
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        if (!CommonHelper.getYYTokenCallBackFlag()) {
                            CommonHelper.setYYTokenCallBackFlag(true);
                            PushLog.inst().log(TAG + ".onReceive, call IYYPushTokenCallback.onSuccess, token = " + new String(token));
                            YYPushCallBackManager.getInstance().getPushTokenCallBack()
                                    .onSuccess(new String(token));
                            PushReporter.getInstance().newReportSucEvtToHiido(0, "YYCallbackEvt", new String(token));
                        }
                    } else {
                        PushLog.inst().log(TAG + ".onReceive, call IYYPushTokenCallback callback is null");
                        PushReporter.getInstance().newReportFailEvtToHiido(0, "YYCallbackEvt", "", "", new String(token));
                    }
                }
            }
            // Counts as handled even when no callback ran.
            validMsg = true;
        }

        // Each result extra below is checked on its own, so one intent may carry several results;
        // a hook receives -1 if the extra is not an int.
        if(intent.hasExtra("RegPushAppRes")){
            PushLog.inst().log(TAG + ".onReceive intent contains reg push app res.");
            onAppBindRes(intent.getIntExtra("RegPushAppRes",-1),intent.getStringExtra("account"), context);
            validMsg = true;
        }

        if(intent.hasExtra("UnregPushAppRes")){
            PushLog.inst().log(TAG + ".onReceive intent contains unreg push app res.");
            onAppUnbindRes(intent.getIntExtra("UnregPushAppRes",-1),intent.getStringExtra("account"), context);
            validMsg = true;
        }

        if(intent.hasExtra("SetTagRes")){
            PushLog.inst().log(TAG + ".onReceive intent contains set tag res.");
            onSetTagRes(intent.getIntExtra("SetTagRes",-1), context);
            validMsg = true;
        }

        if(intent.hasExtra("DelTagRes")){
            PushLog.inst().log(TAG + ".onReceive intent contains del tag res.");
            onDelTagRes(intent.getIntExtra("DelTagRes", -1), context);
            validMsg = true;
        }

        if (intent.hasExtra("PushDeviceInfoRes")) {
            PushLog.inst().log(TAG + ".onReceive intent contains push deviceinfo res.");
            // Only 200 counts as success; any other code, including the -1 fallback, is counted as
            // a failure.
            int responseCode = intent.getIntExtra("PushDeviceInfoRes", -1);
            //Report to Metrics
            if (responseCode == 200) {
                PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResSucCnt");
            } else {
                PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResFailCnt");
            }

            // The optional "map" extra carries per-channel report data. When present, it goes to
            // PushTokenState together with the response code; when absent, only this step is
            // skipped.
            SerializableHashMap serializableMap = (SerializableHashMap) intent.getExtras().get("map");
            if (serializableMap != null) {
                Map<String, String> map = serializableMap.getMap();
                //区分不同渠道PushDeviceInfoRes 上报情况
                PushTokenState.getInstance().finishedReport(map, responseCode);
                PushLog.inst().log(TAG + ".onReceive, mapinfo size = " + map.size());
            }
            validMsg = true;
        }

        // Only "ClickedNotificationMsgID" and "NotificationArrived" are handled; any other value
        // leaves validMsg unchanged. MsgID defaults to -1 here, where the payload section defaults
        // to 0.
        String pushBroadcastType = intent.getStringExtra("PushBroadcastType");
        if(pushBroadcastType!=null){
            if(pushBroadcastType.equals("ClickedNotificationMsgID")){
                long msgID = intent.getLongExtra("MsgID", -1);
                byte[] notificationPayload = intent.getByteArrayExtra("NotificationPayload");
                int channelType = intent.getIntExtra("ChannelType",-1);
                PushLog.inst().log(TAG + ".onReceive notification is clicked msgID="+msgID + 
                                   ", channelType = " + channelType);
                onNotificationClicked(msgID,notificationPayload,context, channelType);
                validMsg = true;
            } else if(pushBroadcastType.equals("NotificationArrived")){
                long msgID = intent.getLongExtra("MsgID", -1);
                byte[] notificationPayload = intent.getByteArrayExtra("NotificationPayload");
                int channelType = intent.getIntExtra("ChannelType",-1);
                PushLog.inst().log(TAG + ".onReceive notification is arrived msgID="+msgID + 
                                   ", channelType = " + channelType);
                onNotificationArrived(msgID, notificationPayload, context, channelType);
                validMsg = true;
            }
        }

        // Only logs, so an unrecognised intent has no other effect.
        if(!validMsg) {
            PushLog.inst().log(TAG + ".onReceive received invalid msg, intent action=" + (intent == null ? "null" : intent.getAction()));
        }
    }

    /**
     * Acknowledges a delivered message in two ways: a broadcast of type "AppMsgReceived"
     * restricted to this app's package, with an action derived from the app key, and a direct call
     * to PushMgr.onMsgReceived.
     */
    private void sendMsgReceivedToPushService(Context context, long msgID){
        //通知推送服务, 消息已经收到, 并且被转发到app
        Intent intent = new Intent();
        intent.setPackage(context.getApplicationContext().getPackageName());
        intent.putExtra("PushBroadcastType", "AppMsgReceived");
        intent.putExtra("MsgID", msgID);
        intent.setAction(CommonHelper.getPushServiceAction(AppPackageUtil.getAppKey(context.getApplicationContext())));
        context.getApplicationContext().sendBroadcast(intent);

        PushMgr.getInstace().onMsgReceived(msgID);
    }

    /**
     * Empty hooks; a subclass overrides the ones it needs, and the rest do nothing.
     */
    public void onTokenReceived(String tokenType, byte[] token, boolean isRealToken,
                                 Context context){

    }

    /**
     * channelType is 0 for "yypush", the ChannelType extra for other types, or -1 when that extra
     * is absent.
     */
    public void onPushMessageReceived(long msgID,byte[] payload, Context context, int channelType){

    }

    /**
     * 通知已经送达的回调<br>
     */
    public void onNotificationArrived(long msgID,byte[] notificationPayload,Context context, int channelType){

    }

    /**
     * 单击通知时的回调<br>
     */
    public void onNotificationClicked(long msgID,byte[] notificationPayload,Context context, int channelType){

    }

    /**
     * result is the int sent by the push service, or -1 if the extra is not an int; account may be
     * null when not supplied.
     */
    public void onAppBindRes(int result, String account, Context context){

    }

    public void onAppUnbindRes(int result, String account, Context context){

    }

    public void onSetTagRes(int result, Context context){

    }

    public void onDelTagRes(int result, Context context){

    }
}
