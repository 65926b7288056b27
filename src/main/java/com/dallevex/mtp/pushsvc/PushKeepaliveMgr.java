/*
 * Schedules a repeating wake-up alarm for the owning PushService and registers a receiver for the
 * alarm's broadcast, which only logs. startAlarm creates the receiver, builds a broadcast
 * PendingIntent for the CommonHelper alarm action limited to the service's package, sets the
 * alarm, and then registers the receiver on the service. unregisterAlarmReceiver rebuilds a
 * matching PendingIntent to cancel the alarm and unregisters the receiver. Call it only after
 * startAlarm, because startAlarm is what assigns alarmReceiver.
 */
package com.dallevex.mtp.pushsvc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dallevex.mtp.pushsvc.util.PushLog;

/// <summary>
/// 通过重复闹钟定时唤醒，用于服务保活
/// </summary>
public class PushKeepaliveMgr {

    public PushService pushService = null;

    public AlarmReceiver alarmReceiver;

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushLog.getInstance().logError("PushKeepaliveMgr mAlarmReceiver.onReceive enter");
        }
    }

    public PushKeepaliveMgr(PushService ps)
    {
        pushService = ps;
    }

    public void unregisterAlarmReceiver() {
        Intent intent = new Intent(CommonHelper.getAlarmAction());
        intent.setPackage(pushService.getPackageName());
        AlarmManager am = (AlarmManager) pushService.getSystemService(Context.ALARM_SERVICE);
        // Cancelling works because this PendingIntent matches the scheduled one: same request code
        // 0, same action and same package.
        am.cancel(PendingIntent.getBroadcast(pushService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        pushService.unregisterReceiver(alarmReceiver);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startAlarm() {
        alarmReceiver = new AlarmReceiver();

        Intent intent = new Intent(CommonHelper.getAlarmAction());
        intent.setPackage(pushService.getPackageName());
        PendingIntent sender = PendingIntent.getBroadcast(pushService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) pushService.getSystemService(Context.ALARM_SERVICE);

        try {
            // With the default 270 seconds, the first alarm fires 270000 ms from now and then
            // repeats every 270000 ms.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (alarmIntervalSeconds * 1000), (alarmIntervalSeconds * 1000), sender);
        } catch (Throwable e)
        {
            // 设置闹钟失败时忽略
        }

        // If setting the alarm throws, the error is ignored above and the receiver is still
        // registered here.
        pushService.registerReceiver(alarmReceiver, new IntentFilter(CommonHelper.getAlarmAction()));
    }

    /**
     * This is read only when startAlarm runs, so changing it later does not affect an alarm that
     * is already set.
     */
    public static int alarmIntervalSeconds = 270; //缺省270秒唤醒一次
}
