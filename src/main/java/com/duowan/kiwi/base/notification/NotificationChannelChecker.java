/*
 * Builds the notification used when starting a foreground service. It has a fixed title and the
 * app icon as both small and large icon, and on API 26 and later it carries the default channel,
 * which ensureChannel creates if needed.
 */
package com.duowan.kiwi.base.notification;

import android.app.Notification;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.zero.util.R;

public class NotificationChannelChecker {
    public static Notification createForegroundNotification() {
        // The channel id comes from defaultChannelId and the name and description from string
        // resources, so each call describes the same channel.
        KiwiNotificationChannel.Channel channel = new KiwiNotificationChannel.Channel(KiwiNotificationChannel.defaultChannelId, BaseApp.gContext.getString(R.string.notification_channel_name_default), BaseApp.gContext.getString(R.string.notification_channel_desc_default));
        Notification.Builder notificationBuilder = new Notification.Builder(BaseApp.gContext);
        notificationBuilder.setContentTitle(BaseApp.gContext.getResources().getString(R.string.huya_notification_tips));
        // A null ticker leaves the status-bar ticker text unset.
        notificationBuilder.setTicker(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KLog.error("StartForeground", "startForeground set channel");
            notificationBuilder.setChannelId(KiwiNotificationChannel.ensureChannel(channel));
        }
        notificationBuilder.setSmallIcon(R.drawable.notification_small_icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.notification_small_icon));
        return notificationBuilder.build();
    }
}
