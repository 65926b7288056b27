/*
 * Sends a push broadcast to the app's push receiver after launch and waits for a notification. It
 * checks the notification's title and text against the JSON payload. Its tap intent is fed to the
 * push transfer screen, which must start the page named by the payload's action Uri. A second
 * transfer screen that gets only the tap intent's Uri must open the same page.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.push.YYPushReceiver;
import com.duowan.kiwi.push.PushTransferActivity;
import com.duowan.kiwi.push.debug.PushDebugSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A push message that the push service hands to the app's receiver shows a notification, and
 * tapping it opens the page its action names.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.pusharrival")
public class PushArrivalTest {

    @Test
    public void aPushShowsANotificationThatOpensItsPage() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);

        // The explicit component delivers the broadcast only to the push receiver.
        Intent push = new Intent().setComponent(new ComponentName(app, YYPushReceiver.class));
        push.putExtra("MsgType", "Yypush");
        push.putExtra("MsgID", 1001L);
        push.putExtra("PushID", 77L);
        // The payload goes in as UTF-8 JSON bytes; getBytes with a charset name declares
        // UnsupportedEncodingException, hence throws Exception.
        push.putExtra("payload", ("{\"title\":\"新游上线\",\"alert\":\"快来试玩\","
                + "\"action\":\"kiwi://push/pushDebugSetting?catalog=news\",\"type\":1}").getBytes("UTF-8"));
        app.sendBroadcast(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the shadow notification manager holds at least one notification, then takes
        // the first.
        Notification shown = StartDriver.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty()
                ? null : shadowOf(manager).getAllNotifications().get(0));
        // The notification title comes from the payload's title and its text from alert.
        assertEquals("新游上线", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("快来试玩", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The shadow exposes the intent the PendingIntent would send when the notification is
        // tapped.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PushTransferActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(PushTransferActivity.class, tap).setup();
        // The transfer screen resolves the action Uri and starts the target page; Robolectric
        // records that start.
        Intent opened = StartDriver.waitForStartedActivity(app);
        assertEquals(PushDebugSettingActivity.class.getName(), opened.getComponent().getClassName());
        PushDebugSettingActivity page = Robolectric.buildActivity(PushDebugSettingActivity.class, opened).setup().get();
        // A bound button field shows that the page's layout was inflated during setup.
        assertNotNull(page.mBtnCheckoutPushConfig);

        // A tap that carries the message only as its Uri opens the same page.
        Robolectric.buildActivity(PushTransferActivity.class, new Intent(app, PushTransferActivity.class).setData(tap.getData())).setup();
        assertEquals(PushDebugSettingActivity.class.getName(),
                StartDriver.waitForStartedActivity(app).getComponent().getClassName());
    }
}
