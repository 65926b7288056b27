/*
 * Keeps a single repeating wake-up alarm that broadcasts to DauAlarmReceiver. The pending intent
 * is built by init, or by start if init was not called, and stop cancels that same intent. Stop
 * throws when neither ran first.
 */
package com.duowan.kiwi.services.dau;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import java.util.Calendar;

/**
 *
 * 闹钟管理类
 * 每两个小时启动一次Alarm
 */
public class DauAlarmManager {

    private PendingIntent pendingIntent = null;

    public static DauAlarmManager getInstance() {
        // The holder class is loaded on the first call, which builds the instance once.
        return Holder.INSTANCE;
    }

    public void init(Service service) {
        Intent intent = new Intent(service, DauAlarmReceiver.class);
        intent.setPackage(service.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(service, 1, intent, 0);
    }

    private void ensureInitialized() {
        if (pendingIntent == null) {
            throw new RuntimeException("pi can not be null,you must call DauAlarmManager#init");
        }
    }

    public void start(Service service) {

        // Two hours in milliseconds (2 × 60 × 60 × 1000).
        int interval = 7200000;
        if (pendingIntent == null) {
            init(service);
        }
        AlarmManager am = (AlarmManager) service.getSystemService(Service.ALARM_SERVICE);
        if (am != null) {
            Calendar cal = Calendar.getInstance();
            ensureInitialized();
            // The alarm first fires now, then every interval; scheduling again with the same
            // pending intent replaces the earlier alarm.
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),interval,
                    pendingIntent);
        }
    }

    public void stop(Service service) {
        AlarmManager am = (AlarmManager) service.getSystemService(Service.ALARM_SERVICE);
        if (am != null) {
            ensureInitialized();
            am.cancel(pendingIntent);
        }
    }

    private DauAlarmManager() {
    }

    static class Holder {
        public static final DauAlarmManager INSTANCE = new DauAlarmManager();

        private Holder() {
        }
    }

}
