/*
 * Builds and posts a status bar notification whose tap starts RemoteService. The given real
 * intent, extra intent and payload travel as extras, rather than the real intent being launched
 * directly. On API 26 and later it first creates a high-importance channel and builds against it.
 * Each call uses the running counter mMessageNotificationID as both notification id and
 * PendingIntent request code, then increments it, so successive notifications stack instead of
 * replacing each other.
 */
package com.yy.pushsvc;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yy.pushsvc.services.RemoteService;
import com.yy.pushsvc.util.PushLog;

public class PushNotificationCreator {

    /**
     * Next notification id. It starts at 1, rises by one per popUpNotification call, and wraps to
     * negative after Integer.MAX_VALUE calls.
     */
    private int mMessageNotificationID = 1;
    private Context mContext = null;

    public PushNotificationCreator(Context context) {
        mContext = context;
    }


    @SuppressLint("NewApi")
    public void popUpNotification(String ticker, String title,
                                  String context, Intent realIntent, byte[] payload, Intent extraIntent) {
        Notification notification;
        Notification.Builder builder;

        NotificationManager mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent launchIntent = null;

        launchIntent = new Intent(mContext, RemoteService.class);
        launchIntent.putExtra("PushNotificationRealIntent", realIntent);
        launchIntent.putExtra("PushNotificationExtraIntent", extraIntent);
        launchIntent.putExtra("NotificationPayload", payload);

        // Notification channels exist from API 26. Creating the channel on every call does not add
        // duplicates, because creating an existing channel id does not make a second channel.
        if (Build.VERSION.SDK_INT >= 26) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);

            builder = new Notification.Builder(mContext, CHANNEL_ID);

            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

        } else {
            builder = new Notification.Builder(mContext);
        }

        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(context);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        // The notification id as request code gives each notification its own PendingIntent and
        // extras.
        builder.setContentIntent(PendingIntent.getService(mContext, mMessageNotificationID, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        notification = builder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Assigning rather than or-ing replaces whatever defaults the builder set, leaving sound
        // as the only default.
        notification.defaults = Notification.DEFAULT_SOUND;

        PushLog.inst().log("PushNotificationCreator popUpNotification start notify");

        if (mNotificationManager != null) {
            mNotificationManager.notify(mMessageNotificationID, notification);
        }
        // Incremented after notify so the next call gets a fresh id and a separate PendingIntent.
        mMessageNotificationID++;
    }

    private static String CHANNEL_ID = "default";
    /**
     * Shown to the user as the channel name in the system notification settings on API 26 and
     * later.
     */
    private static CharSequence CHANNEL_NAME = "自建通道消息";

}
