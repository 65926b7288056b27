package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.cgsupport.R;
import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips;
import com.dallevex.fig.gamingroom.impl.prompt.FigPromptStateWhole;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.home.FigHomePageActivity;

import backend.BackendData;
import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * A queued game moves up as the backend stand-in's queue moves (pushed through the signal link):
 * its rank drops on screen, no "heartbeat lost" tip shows meanwhile, at the head the countdown to
 * enter the game starts, and entering opens the gaming room, where the game plays.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class,
        instrumentedPackages = "queue.toroom")
public class QueueToRoomTest {

    @Test
    public void aQueuedGameMovesUpAndAtTheHeadCountsDownToTheRoom() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "erin");
        // the device has a notification sound, which the countdown rings
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo());
        // each player ahead gets a game within 3 s, so the four ahead are gone in 12 s
        BackendData data = BackendServer.running().data();
        JsonObject queues = data.object("queues");
        queues.getAsJsonObject("com.figstub.racer").addProperty("secondsPerPlayer", 3);
        data.put("queues", queues);
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.racer", "Road Racer");
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        Fragment queue = StartDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment"));
        View view = StartDriver.waitFor(() -> queue.getView() == null ? null : queue.getView().findViewById(R.id.queue_view));
        StartDriver.waitFor(() -> "5".equals(text(view, R.id.queue_rank_one)) ? true : null);
        // the app's heartbeat watch runs on the device clock, kept here in step with real time
        inRealTime(() -> "4".equals(text(view, R.id.queue_rank_one)) ? true : null);
        inRealTime(() -> view.findViewById(R.id.timing_view).getVisibility() == View.VISIBLE ? true : null);
        // the countdown runs on the device clock, kept in step with real time: it starts at 60
        assertTrue(StartDriver.shownTexts(view).toString(), StartDriver.shownTexts(view).contains("排队成功")
                && StartDriver.shownTexts(view).stream().anyMatch(t -> t.matches("放弃开始（(60|5\\d)）")));
        assertFalse(FigPromptStateWhole.activeStates.contains(FigGamingRoomTips.SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE));
        view.findViewById(R.id.starting_game_confirm).performClick();

        StartDriver.openGamingRoom(app);
        assertEquals("com.figstub.racer", GameConnectManager.INSTANCE.getGameId());
    }

    /** Waits as StartDriver.waitFor does, moving the device clock on with real time. */
    private static <T> T inRealTime(Supplier<T> what) {
        long[] last = {System.currentTimeMillis()};
        return StartDriver.waitFor(() -> {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last[0]));
            last[0] = now;
            return what.get();
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
