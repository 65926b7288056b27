/*
 * Posts a system notification whose tap starts RemoteService, carrying the real intent, the extra
 * intent and the raw payload as extras. Each call uses the current notificationId as both the
 * PendingIntent request code and the notification id, then increments it. Because of this,
 * successive notifications neither replace each other nor share a PendingIntent, whose extras
 * FLAG_UPDATE_CURRENT would otherwise overwrite. On API 26 and above the notification is built
 * against channelId, and that channel is created before notify is called.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dallevex.mtp.push.R;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushNotificationCreator {
	public Context context = null;
    
    /**
     * Starts at 1 and grows by one per popUpNotification call on this instance, so the first call
     * uses 1, the next uses 2, and so on.
     */
    public int notificationId = 1;
    public PushNotificationCreator(Context ctx)
    {
    	context = ctx;
    }

    /**
     * These are static, so every instance posts to the same channel; channelName is the label the
     * system shows for the channel.
     */
    public static String channelId = "default";
    public static CharSequence channelName = "自建通道消息";

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void popUpNotification(String messageTicker, String title, String summary, Intent realIntent, byte[] payload, Intent extra)
    {   
		Notification notification = null;
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent notificationIntent = null;

		notificationIntent = new Intent(context, RemoteService.class);

		notificationIntent.putExtra("PushNotificationRealIntent", realIntent);
        notificationIntent.putExtra("PushNotificationExtraIntent", extra);
        notificationIntent.putExtra("NotificationPayload", payload);

		int version = Build.VERSION.SDK_INT; 
		// The request code is notificationId, so notifications posted one after another get
		// separate PendingIntents with their own extras.
		PendingIntent contentIntent = PendingIntent.getService(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// API level 26 is where notification channels are required, so only this branch passes a
		// channel id to the builder.
		if (version >= 26) {
			NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
			Notification.Builder buildera = new Notification.Builder(context, channelId);
			notification =buildera
					.setSmallIcon(R.drawable.ic_launcher)
					.setTicker(messageTicker)
					.setContentTitle(title)
					.setContentText(summary)
					.setWhen(System.currentTimeMillis())
					.setAutoCancel(true)
					.setContentIntent(contentIntent)
					.getNotification();
			if (notificationManager != null) {
				// The channel is registered only when the manager was obtained; without a manager,
				// notify below is skipped as well.
				notificationManager.createNotificationChannel(channel);
			}
		} else {
			notification = new Notification.Builder(context)
					.setSmallIcon(R.drawable.ic_launcher)
					.setTicker(messageTicker)
					.setContentTitle(title)
					.setContentText(summary)
					.setWhen(System.currentTimeMillis())
					.setAutoCancel(true)
					.setContentIntent(contentIntent).getNotification();
		}

        // Setting the auto-cancel flag makes the notification dismiss itself when tapped, in
        // addition to the builder's setAutoCancel.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Assigning defaults replaces any other defaults, leaving only the default sound.
        notification.defaults = Notification.DEFAULT_SOUND;
        PushLog.getInstance().logError("PushNotificationCreator popUpNotification start notify");
		if (null != notificationManager)
			notificationManager.notify(notificationId, notification);

		// The increment happens even when no manager was available to post the notification.
		++notificationId;
    }
}
