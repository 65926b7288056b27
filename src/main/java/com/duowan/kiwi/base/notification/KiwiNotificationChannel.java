/*
 * Creates Android notification channels on API 26 and later and returns the channel id for use
 * with a notification builder. Callers describe a channel with Channel. ensureChannel checks,
 * while holding a lock on createdChannelIds, whether createChannel should register it with
 * NotificationManager; below API 26 it only returns the id.
 */
package com.duowan.kiwi.base.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.zero.util.R;
import com.raldavex.collections.SetEx;

import java.util.HashSet;
import java.util.Set;

public class KiwiNotificationChannel {
    /**
     * Read from resources when the class first loads, so BaseApp.gContext must already be set by
     * then.
     */
    public static final String defaultChannelId = BaseApp.gContext.getResources().getString(R.string.default_channel_id);
    public static Set createdChannelIds = new HashSet();

    public static class Channel{
        public String id;
        public String name;
        public String description;
        public boolean vibrationEnabled = false;

        public Channel(String id, String name, String description){
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    public static void createChannel(Channel channel) {
        // NotificationChannel exists only from API 26; ensureChannel calls this only after its API
        // 26 check.
        NotificationChannel mChannel = new NotificationChannel(
                channel.id, channel.name,
                NotificationManager.IMPORTANCE_LOW);

        mChannel.setDescription(channel.description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);

        mChannel.enableVibration(channel.vibrationEnabled);
        // A vibration pattern is set only when vibration is enabled; otherwise the channel gets no
        // pattern.
        if (channel.vibrationEnabled) {
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }
        NotificationManager notificationManager = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
    }

    public static String ensureChannel(Channel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            synchronized (createdChannelIds) {
                if (!SetEx.contains(createdChannelIds, channel.id, false)) {
                    createChannel(channel);
                }
            }
        }

        return channel.id;
    }
}
