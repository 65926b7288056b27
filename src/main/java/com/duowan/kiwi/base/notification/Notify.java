/*
 * Posts app notifications through NotificationManager and holds a partial wake lock around each
 * post. showUpdateNotification, showSimpleNotification and showSafeBitmapNotification synchronize
 * on lock and pass on to the intent, bitmap or built path. Each path builds with
 * NotificationCompat, takes its channel from ensureChannel and posts under a NotifyId id. Ids
 * rotate among 5, 6 and 7; the update notification always uses 3. Default sound is added only from
 * 08:00 to 22:59, and on the bitmap and built paths only when more than five seconds have passed
 * since the last sounded notification.
 */
package com.duowan.kiwi.base.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.zero.util.R;
import com.dallevex.mtp.utils.FP;

import java.util.Calendar;

/**
 * 公用通知类
 */
public class Notify {
    /**
     * Action string for the update broadcast, read from resources at class load, so
     * BaseApp.gContext must be set before Notify is first used.
     */
    public static final String updateAction = BaseApp.gContext.getResources().getString(R.string.update_notify_action);
    /**
     * Non-null only between acquireWakeLock and releaseWakeLock; null means this class holds no
     * lock.
     */
    public static PowerManager.WakeLock wakeLock = null;

    public static int notifyIdCounter = 5;

    /**
     * Time in milliseconds of the last notification given default sound, compared with
     * minNotifyInterval, which is 5000 ms.
     */
    public static long lastNotifyTime = 0;
    public static long minNotifyInterval = 1000*5;

    /**
     * 获取下一个通知ID（在 5 到 7 之间循环）
     */
    public static int getNotifyId() {
        return nextNotifyId();
    }


    public static void acquireWakeLock() {
        try {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) BaseApp.gContext.getSystemService(Context.POWER_SERVICE);
                // Only one lock is created: a call while wakeLock is non-null does nothing, and
                // any exception is logged rather than thrown.
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "KiwiService");
                if (wakeLock != null) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception e) {
            KLog.error("Notify", e);
        }
    }

    public static void cancelAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Any exception from cancelAll is logged and swallowed.
            notificationManager.cancelAll();
        } catch (Exception e) {
            KLog.error("Notify", "clean all notification error");
        }
    }

    public static int nextNotifyId() {
        // The counter starts at 5 and wraps once it reaches 8, so successive calls return 5, 6, 7,
        // 5, 6 and so on.
        if (notifyIdCounter >= 8) {
            notifyIdCounter = 5;
        }

        return notifyIdCounter++;
    }

    public static void releaseWakeLock() {
        try {
            if (wakeLock != null) {
                try {
                    // A failed release is logged, and the field is still cleared so the next
                    // acquire creates a new lock.
                    wakeLock.release();
                } catch (Exception e) {
                    KLog.error("Notify", "releaseWakeLock error %s", e);
                }
                wakeLock = null;
            }
        } catch (Exception e) {
            KLog.error("Notify", e);
        }
    }

    public static class NotifyId {
        public int id;
        public NotifyId() {
            // Each construction uses up the next rotating id.
            id = getNotifyId();
        }
    }

    public static void showUpdateNotification(String versionName, KiwiNotificationChannel.Channel channel) {
        synchronized (lock) {
            Intent intent = new Intent(updateAction);
            String title = BaseApp.gContext.getResources().getString(R.string.update_notify_title);
            String text = BaseApp.gContext.getString(R.string.update_notify_short_message, versionName);
            NotifyId notiId = new NotifyId();
            // Replaces the rotating id with a fixed 3, so a new update notice replaces the
            // previous one; the constructor has still advanced the counter.
            notiId.id = 3;
            // A tap sends updateAction as a broadcast; number 0 means no count badge.
            showIntentNotification(title, text, notiId, 0, intent, true, channel);
        }
    }

    public static void showSimpleNotification(CharSequence title, CharSequence message, boolean playSound, PendingIntent contentIntent, KiwiNotificationChannel.Channel channel) {
        synchronized (lock) {
            // The title and message go through the Meizu filter; number 0 hides the count, and the
            // notification is auto-cancelable.
            showBuiltNotification(compactMeizuSequence(title), compactMeizuSequence(message), new NotifyId(), 0, playSound, true, contentIntent, channel);
        }
    }

    @NonNull
    public static String compactMeizuSequence(CharSequence content) {
        return compactMeizuText(content.toString());
    }

    @NonNull
    public static String compactMeizuText(String result) {
        if (FP.empty(result)){
            return "";
        }
        // An empty manufacturer, or one containing meizu in any case, causes ASCII and full-width
        // exclamation marks to be replaced with spaces, so "Live now!" becomes "Live now "; on
        // other devices the text is unchanged.
        if (FP.empty(Build.MANUFACTURER) ||
                Build.MANUFACTURER.toLowerCase().contains("meizu")) {
            if (result.contains("!")) {
                result = result.replace("!", " ");
            }

            if (result.contains("！")) {
                result = result.replace("！", " ");
            }
        }
        else
        {
            KLog.info("Notify","compactMeiZuNotify,is not meizu");
        }
        return result;
    }

    /**
     * 直接使用 builder 传参
     *
     * @param title
     * @param message
     * @param drawable
     * @param contentIntent
     */
    public static void showSafeBitmapNotification(CharSequence title, CharSequence message, Bitmap drawable, PendingIntent contentIntent, KiwiNotificationChannel.Channel channel) {
        synchronized (lock) {
            showBitmapNotification(compactMeizuSequence(title), compactMeizuSequence(message), drawable, new NotifyId(), 0, contentIntent, channel);
        }
    }

    /**
     * bitmap style 通知
     *
     * @param title
     * @param message
     * @param drawable
     * @param notifyId
     * @param number
     * @param contentIntent
     */
    public static void showBitmapNotification(CharSequence title, CharSequence message, Bitmap drawable, NotifyId notifyId, int number,
                                              PendingIntent contentIntent, KiwiNotificationChannel.Channel channel) {
        acquireWakeLock();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.gContext);
        builder.setContentTitle(title).setSmallIcon(R.drawable.notification_small_icon).setLargeIcon(drawable).setContentText(message).setAutoCancel(true)
                .setWhen(System.currentTimeMillis()).setTicker(title)
                .setChannelId(KiwiNotificationChannel.ensureChannel(channel));
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Sound needs both conditions: the hour is 8 to 22 inclusive, and more than 5000 ms have
        // passed since lastNotifyTime. A call at 21:30, three seconds after the last sounded one,
        // posts silently and leaves lastNotifyTime unchanged.
        if (8 <= hour && hour <= 22 && System.currentTimeMillis() - lastNotifyTime > minNotifyInterval) {
            lastNotifyTime = System.currentTimeMillis();
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        // Only positive numbers are shown; 0 or less shows no count.
        if (number > 0) {
            builder.setNumber(number);
        }
        builder.setContentIntent(contentIntent);

        NotificationManager notificationManager = ((NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = builder.build();
        notificationManager.notify(notifyId.id, notification);
        // The wake lock is released as soon as notify returns, so it covers only building and
        // posting.
        releaseWakeLock();

    }

    /**
     * 通过Intent跳转
     *
     * @param notifyId
     *            消息ID
     * @param intent
     *            消息跳转Intent
     */
    public static void showIntentNotification(CharSequence title, CharSequence message, NotifyId notifyId, int number, final Intent intent,
                                              final boolean isBroadcast, KiwiNotificationChannel.Channel channel) {
        acquireWakeLock();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.gContext);
        builder.setContentTitle(title).setSmallIcon(R.drawable.notification_small_icon)
			.setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.notification_small_icon))
                .setContentText(message).setAutoCancel(true).setWhen(System.currentTimeMillis()).setTicker(title)
                .setChannelId(KiwiNotificationChannel.ensureChannel(channel));
        // 系统声音
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Only the hour check applies here: lastNotifyTime is neither checked nor updated, so this
        // path can sound back to back.
        if (8 <= hour && hour <= 22) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (number > 0) {
            builder.setNumber(number);
        }

        if (intent != null) {
            PendingIntent contentIntent;
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
            // before creating a new one, so tapping an older notification with an equal intent no
            // longer fires it. A null intent leaves the notification with no tap action.
            if (isBroadcast) {
                contentIntent = PendingIntent.getBroadcast(BaseApp.gContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                contentIntent = PendingIntent.getActivity(BaseApp.gContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            builder.setContentIntent(contentIntent);
        }

        NotificationManager notificationManager = ((NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE));

        Notification notification = builder.build();
        notificationManager.notify(notifyId.id, notification);
        releaseWakeLock();

    }

    /**
     * 显示声音通知
     *
     * @param title
     *            标题
     * @param message
     *            文字
     * @param notifyId
     *            消息ID
     * @param number
     *            更新次数，不显示数字排序填写0
     */
    public static void showBuiltNotification(CharSequence title, CharSequence message, NotifyId notifyId, int number, boolean playSound,
                                             boolean isAutoCancel, PendingIntent contentIntent, KiwiNotificationChannel.Channel channel) {
        acquireWakeLock();
        Notification notification = buildNotification(title, message, number, playSound, isAutoCancel, contentIntent, channel);
        NotificationManager notificationManager = ((NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE));
        notificationManager.notify(notifyId.id, notification);
        releaseWakeLock();
    }

    public static Notification buildNotification(CharSequence title, CharSequence message, int number, boolean playSound,
                                                 boolean isAutoCancel, PendingIntent contentIntent, KiwiNotificationChannel.Channel channel) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.gContext)
                .setContentTitle(title).setSmallIcon(R.drawable.notification_small_icon)
                .setContentText(message).setAutoCancel(true)
                .setWhen(System.currentTimeMillis()).setTicker(title)
                .setChannelId(KiwiNotificationChannel.ensureChannel(channel));
        // Here playSound only controls whether the large icon is set; whether sound plays is
        // decided by the hour and interval check below.
        if (playSound) {
            builder.setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.notification_small_icon));
        }
        // BigTextStyle shows the full message when the notification is expanded.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        // 系统声音
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (8 <= hour && hour <= 22 && System.currentTimeMillis() - lastNotifyTime > minNotifyInterval) {
            lastNotifyTime = System.currentTimeMillis();
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (number > 0) {
            builder.setNumber(number);
        }
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        // setAutoCancel(true) is applied on every build; isAutoCancel false adds FLAG_NO_CLEAR, so
        // clear-all does not remove the notification.
        if (!isAutoCancel) {// 不可清除
            notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
        }
        return notification;
    }

    /**
     * Shared monitor for the synchronized show methods; as a static field it is set when the class
     * loads, before any of them can run.
     */
    public static Byte[] lock = new Byte[0];

}
