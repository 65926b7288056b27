/*
 * Creates Android notification channels on API level 26 (O) and above. ensureChannel checks the
 * shared channelIds set under its lock before delegating to createChannel, and it returns the
 * channel id on every API level so callers can use it directly. createChannel maps the important
 * flag to both the importance level and the vibration settings.
 */
package com.dallevex.fig.gamingroom.impl.service.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Set;

public class FigChannelUtils {

    public static Set channelIds = new HashSet();

    public static class Channel {
        public String id;

        public String name;

        public String description;

        public boolean important = false;

        public Channel(String id, String name, String description, boolean important) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.important = important;
        }

    }

    static public String ensureChannel(Channel channel, Context context) {
        // Channels exist only from Android O onward; on older devices nothing is created and only
        // the id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            synchronized (channelIds) {
                if (!channelIds.contains(channel.id)) {
                    createChannel(channel, context);
                }
            }
        }
        return channel.id;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    static public void createChannel(Channel channel, Context context) {
        // Important channels get IMPORTANCE_DEFAULT and vibration, while all other channels get
        // IMPORTANCE_LOW with vibration off.
        int importance = channel.important ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel = new NotificationChannel(channel.id, channel.name, importance);
        notificationChannel.setDescription(channel.description);
        if (channel.important) {
            notificationChannel.enableVibration(true);
            // The array alternates wait and vibrate times in milliseconds: no delay, then two 500
            // ms pulses separated by a 500 ms pause, ending with a 500 ms wait.
            notificationChannel.setVibrationPattern(new long[]{0, 500, 500, 500, 500});
        } else {
            notificationChannel.enableVibration(false);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }


}
