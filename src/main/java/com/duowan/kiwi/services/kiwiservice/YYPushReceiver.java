/*
 * Android broadcast receiver whose onReceive accepts any delivered intent and does nothing with
 * it.
 */
package com.duowan.kiwi.services.kiwiservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YYPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
