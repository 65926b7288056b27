/*
 * Checks what the push server is told about foreground state, by polling its pushDevices records
 * for a bForeground value. After the splash and home screens start it waits for 1. It waits for 0
 * once both are stopped, and for 1 again after home restarts.
 */
package com.dallevex.fig;

import android.app.Activity;
import android.app.Application;

import com.dallevex.fig.home.FigHomePageActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The push server learns when the app comes to the foreground and when it goes to the
 * background: the first screen shown reports foreground, leaving the last one reports background.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.pushforeground")
public class PushForegroundReportTest {

    /**
     * Records without a bForeground field are skipped. The wait ends once any record holds the
     * wanted value, so an older record can satisfy it too.
     */
    private static void waitForForeground(int foreground) {
        StartDriver.waitFor(() -> BackendServer.running().data().find("pushDevices",
                device -> device.has("bForeground") && device.get("bForeground").getAsInt() == foreground).isEmpty() ? null : Boolean.TRUE);
    }

    @Test
    public void goingToTheBackgroundAndBackIsReported() {
        Application app = StartDriver.startApp(1L << 30);
        // The splash controller is kept so it can be stopped as well; while it is still started,
        // the app would not count as gone to the background.
        ActivityController<? extends Activity> splash = StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        waitForForeground(1);

        // Both screens are paused and stopped, so no started screen remains before background is
        // expected.
        splash.pause().stop();
        home.pause().stop();
        waitForForeground(0);

        // Only home comes back, which is enough for foreground to be reported again.
        home.restart().resume();
        waitForForeground(1);
    }
}
