package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * Notes in the push log when the screen goes on or off or the user unlocks, while the push
 * service it is registered for runs.
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    public PushService pushService;

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }

    public void register(PushService service) {
        pushService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && pushService != null) {
            PushLog.getInstance().log("PushScreenChangedReceiver.onReceive " + intent.getAction());
        }
    }
}
