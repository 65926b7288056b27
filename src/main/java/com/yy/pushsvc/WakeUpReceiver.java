/*
 * Logs every broadcast it receives, but on the first one, judged by WakeUpHelper's init flag, it
 * first marks the helper initialised and asks it to enable service auto-start.
 */
package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.util.PushLog;

/**
 *  @brief 首次收到广播时初始化并设置服务自启动, 之后的广播只记录日志
 */
public class WakeUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a broadcast arriving while the flag is unset does the setup; later ones log the
        // action and nothing else.
        if(!WakeUpHelper.instance().getInit()) {
            WakeUpHelper.instance().setInit();
            WakeUpHelper.instance().setServiceAutoStart();
            PushLog.inst().log("WakeUpReceiver.onReceive init intent action=" + (intent == null ? "null" : intent.getAction()));
        } else {
            PushLog.inst().log("WakeUpReceiver.onReceive broadcast intent action=" + (intent == null ? "null" : intent.getAction()));
        }
    }
}
