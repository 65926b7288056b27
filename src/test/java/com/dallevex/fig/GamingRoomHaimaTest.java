/*
 * Starts a cloud-phone game from a startgame link and follows it onto HaimaGameActivity.
 * Robolectric only records started activities, so the test takes the recorded Intent, builds the
 * screen from it, and waits for the loading view to be GONE as the sign of play.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameActivity;
import com.dallevex.fig.gamingroom.impl.R;
import com.draviria.krouter.KRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A cloud-phone (Haima) game started from a link: the backend's connect answer carries the
 * cloud-phone session keys, the app opens its cloud-phone screen, and the session reaches play
 * (the loading view goes).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.haima")
public class GamingRoomHaimaTest {

    @Test
    public void aCloudPhoneGameReachesPlayOnItsScreen() {
        Application app = StartDriver.startApp(1L << 30);
        Activity home = StartDriver.signedInHome(app, "fay");
        KRouter.build("http://m.host.example/?hyaction=startgame&game_package=com.figstub.tower").navigate(home);

        Intent screen = StartDriver.waitFor(() -> {
            // getNextStartedActivity removes the intent it returns. Intents for other activities
            // are therefore skipped, and a null keeps the wait going.
            Intent next = shadowOf(app).getNextStartedActivity();
            return next == null || HaimaGameActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // The game package from the link is carried to the screen as its KEY_GAME_ID extra.
        assertEquals("com.figstub.tower", screen.getStringExtra(HaimaGameActivity.KEY_GAME_ID));
        // setup() drives the activity through its create-to-resume lifecycle so that its session
        // can start.
        HaimaGameActivity haima = Robolectric.buildActivity(HaimaGameActivity.class, screen).setup().get();
        View loading = haima.findViewById(R.id.haima_loading_view);
        StartDriver.waitFor(() -> loading.getVisibility() == View.GONE ? true : null);
    }
}
