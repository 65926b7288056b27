/*
 * Refreshes the stored network availability and type through NetworkModule on each broadcast it
 * receives.
 */
package com.duowan.ark.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;

public class NetworkReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is only logged; every action triggers the same refresh.
        KLog.debug("NetworkReceiver", "received broadcast: %s", intent.getAction());
        // 更新当前网络连接信息
        NetworkModule.updateNetworkAvailable();
        NetworkModule.updateNetworkType();
    }
}
