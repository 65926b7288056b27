/*
 * Keeps the push service woken on a fixed schedule. A repeating RTC_WAKEUP alarm broadcasts the
 * action from CommonHelper.getAlarmFilterStr(), and a receiver for that action is registered on
 * the service; the receiver only logs each tick. onStartCommand schedules the alarm and registers
 * the receiver. onDestroy cancels the alarm and unregisters that same receiver, so it relies on
 * onStartCommand having run first. setAlarmDelay reschedules the repeating alarm with another
 * period.
 */
package com.yy.pushsvc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.util.PushLog;

public class PushKeepaliveMgr {
    private PushService mPushSvc = null;
    private AlarmReceiver mAlarmReceiver; //Alarm broadcast receiver, for aliving push service
    /**
     * Alarm period in seconds. It is multiplied by 1000 below, so 270 gives 270000 ms, which fits
     * in an int.
     */
    private static int PUSH_HEART_BEAT_IN_SECONDS = 270;

    public PushKeepaliveMgr(PushService pushService) {
        mPushSvc = pushService;
    }

    public void onStartCommand(){
        mAlarmReceiver = new AlarmReceiver();
        // Repeating alarm broadcast every PUSH_HEART_BEAT_IN_SECONDS seconds
        Intent alarmIntent = new Intent(CommonHelper.getAlarmFilterStr());
        alarmIntent.setPackage(mPushSvc.getPackageName());
        // Request code 0, the action and the package match the intent built in onDestroy, so the
        // cancel there finds this same PendingIntent. FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent instead of adding another.
        PendingIntent sender = PendingIntent.getBroadcast(mPushSvc, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) mPushSvc.getSystemService(mPushSvc.ALARM_SERVICE);
        // The first broadcast fires one full period after now, then repeats every period.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +  PUSH_HEART_BEAT_IN_SECONDS * 1000, PUSH_HEART_BEAT_IN_SECONDS * 1000, sender);
        mPushSvc.registerReceiver(mAlarmReceiver, new IntentFilter(CommonHelper.getAlarmFilterStr()));
    }

    public void setAlarmDelay(int ms) {
        Intent intent = new Intent();
        intent.setAction(CommonHelper.getAlarmFilterStr());
        PendingIntent sender = PendingIntent.getBroadcast(mPushSvc, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mPushSvc.getSystemService(mPushSvc.ALARM_SERVICE);
        // The argument is multiplied by 1000, so passing 30 gives a first fire 30000 ms from now
        // and a 30000 ms repeat.
        am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis() + ms * 1000,ms * 1000, sender);
    }

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushLog.inst().log("PushKeepaliveMgr mAlarmReceiver.onReceive enter");
        }
    }

    public void onDestroy() {
        Intent alarmIntent = new Intent(CommonHelper.getAlarmFilterStr());
        alarmIntent.setPackage(mPushSvc.getPackageName());
        PendingIntent sender = PendingIntent.getBroadcast(mPushSvc, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) mPushSvc.getSystemService(mPushSvc.ALARM_SERVICE);
        manager.cancel(sender);
        mPushSvc.unregisterReceiver(mAlarmReceiver);
    }
}
