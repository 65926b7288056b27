package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.cgsupport.R;
import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.IFigGameDetailComponent;
import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomService;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.queue.FigQueueFragment;
import com.dallevex.fig.queue.FigQueueView;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starting a game from its detail page (a tap on its 开始游戏 label): the game is queued on the
 * backend stand-in and the queue sheet and the queue's notification show the place in line the
 * stand-in gives (four players already wait for the game), the sheet's texts side by side.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = StartGameQueueTest.TouristApp.class,
        instrumentedPackages = "start.queue")
public class StartGameQueueTest {

    /**
     * A returning user of a debug build whose local dynamic config turns on the tourist mode, in
     * which a game starts without login.
     */
    public static class TouristApp extends ReturningUserStartTest.ReturningUserApp {
        @Override
        public void onCreate() {
            Config.getInstance(this).setString("local_dynamic_config", "{\"fig_tourist_mode\":\"1\"}");
            super.onCreate();
        }
    }

    @Test
    public void startingAGameFromItsDetailPageQueuesItAndShowsThePlaceInLine() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent homeIntent = StartDriver.waitForStartedActivity(app);
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, homeIntent).setup().get();

        // The detail page opens at most once a second after boot; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, 1001 - SystemClock.elapsedRealtime())));
        ServiceCenter.getService(IFigGameDetailComponent.class).startGameDetail(home, "com.figstub.racer", "Road Racer", "home");
        Intent detailIntent = StartDriver.waitForStartedActivity(app);
        FigGameDetailActivity detail = Robolectric.buildActivity(FigGameDetailActivity.class, detailIntent).setup().get();
        StartDriver.waitFor(() -> StartDriver.shownView(detail.getWindow().getDecorView(), "Road Racer"));

        StartDriver.tapText(detail.getWindow().getDecorView(), "开始游戏");

        Fragment queue = StartDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment"));
        assertTrue(queue instanceof FigQueueFragment);
        FigQueueView view = StartDriver.waitFor(() -> queue.getView() == null ? null
                : (FigQueueView) queue.getView().findViewById(R.id.queue_view));
        StartDriver.waitFor(() -> "5".equals(text(view, R.id.queue_rank_one)) ? true : null);
        assertEquals("0", text(view, R.id.queue_rank_hundred));
        assertEquals("0", text(view, R.id.queue_rank_ten));
        assertEquals("Road Racer", text(view, R.id.game_name));
        List<String> sheet = StartDriver.shownTexts(view);
        assertTrue(sheet.toString(), sheet.containsAll(Arrays.asList("普通队列", "剩余游戏时长30分钟")));

        // the queue's notification, as the service the app starts posts it
        Intent shown = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            shown = FigGamingRoomService.class.getName().equals(started.getComponent().getClassName()) ? started : shown;
        }
        Notification queued = shadowOf(Robolectric.buildService(FigGamingRoomService.class, shown).create().startCommand(0, 1).get())
                .getLastForegroundNotification();
        assertEquals("排队中", queued.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("当前排在第5位", String.valueOf(queued.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the sheet's texts, as its window lays them out, each have their own place on the screen
        List<Rect> placed = new ArrayList<>();
        for (int id : new int[]{R.id.game_name, R.id.queue_cancel, R.id.queue_name, R.id.tv_fig_game_queue_view_rank_left,
                R.id.queue_rank_hundred, R.id.queue_rank_ten, R.id.queue_rank_one, R.id.tv_fig_game_queue_view_rank_right,
                R.id.queue_status}) {
            TextView label = view.findViewById(id);
            StartDriver.waitFor(() -> laidOutOnScreen(view.getRootView(), label) ? true : null);
            Rect rect = onScreen(label);
            for (Rect other : placed) {
                assertTrue(label.getText() + " " + rect + " overlaps " + other, !Rect.intersects(rect, other));
            }
            placed.add(rect);
        }
    }

    private static boolean laidOutOnScreen(View root, View view) {
        Rect rect = onScreen(view);
        return view.isShown() && !rect.isEmpty() && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(rect);
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
