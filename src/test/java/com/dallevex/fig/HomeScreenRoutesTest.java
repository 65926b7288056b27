/*
 * Opens three router paths from the home activity and checks that each starts the expected
 * activity. The private open helper navigates by KRouter path, reads the started intent, asserts
 * its class and builds that activity with the same intent, so each page gets the extras the router
 * set. The game-time page shows 0 minutes and its back button finishes it. The play-record page
 * must list the wanted rows, and the cloud PC share page finishes on back.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.fig.home.CloudComputerUserShareActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.gametime.FigGameTimeActivity;
import com.dallevex.fig.home.playtime.FigPlayTimeDetailActivity;
import com.draviria.krouter.KRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


/**
 * The routes that the home page's host tab and links open: the game-time page with the user's
 * remaining time, the play-record list (empty when the user has no records) and the cloud PC
 * share page, each closed by its back button.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.homeroutes")
public class HomeScreenRoutesTest {

    /**
     * Each call consumes one started intent, so the calls must come one after another with no
     * other activity started in between; otherwise the class assertion fails.
     */
    private static <T extends Activity> T open(Application app, Activity from, String path, Class<T> type) {
        KRouter.build(path).navigate(from);
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void theGameTimePlayRecordAndCloudPcRoutesOpenTheirPages() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent homeIntent = StartDriver.waitForStartedActivity(app);
        // The home activity is built only to act as the context the router navigates from; all
        // three routes start from it.
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, homeIntent).setup().get();

        FigGameTimeActivity gameTime = open(app, home, "figgametime/gametime", FigGameTimeActivity.class);
        // For this user's data the minute field shows "0"; the assertion compares the text
        // exactly, so "00" or "0分" would fail.
        assertEquals("0", ((TextView) gameTime.findViewById(R.id.total_game_time_minute)).getText().toString());
        gameTime.findViewById(R.id.back_btn).performClick();
        assertTrue(gameTime.isFinishing());

        // The path is given with its trailing slash as the router key stands.
        FigPlayTimeDetailActivity records = open(app, home, "playdetail/", FigPlayTimeDetailActivity.class);
        // the page lists the play records the server keeps, by day
        HomePages.rows(records.getWindow().getDecorView(), "Dragon Isles", "45分钟");

        CloudComputerUserShareActivity share = open(app, home, "cloud_pc/cloud_pc_share_detail", CloudComputerUserShareActivity.class);
        share.findViewById(R.id.back_btn).performClick();
        assertTrue(share.isFinishing());
    }
}
