/*
 * Each alarm broadcast starts the DAU report service, which still does nothing unless its lock
 * file exists.
 */
package com.duowan.kiwi.services.dau;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;

public class DauAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = DauAlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.debug(TAG, "DauAlarmReceiver onReceive");
        DauReportService.startIfEnabled(context);
    }
}
