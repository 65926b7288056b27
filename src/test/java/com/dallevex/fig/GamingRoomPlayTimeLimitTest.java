package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimitGuideView;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.gametime.FigGameTimeActivity;
import com.dallevex.fig.home.host.HostFragment;
import com.duowan.biz.wup.WupHelper;

import backend.BackendData;
import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;


/**
 * A user with 90 s of play time left: 我的, its 游戏时长 page and the room's menu show the same time
 * left; the backend counts the session's time down and pushes what is left, the room warns in its
 * last minute, then ends the play and the game's page offers to buy time; back on 我的 no time is
 * left.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.timelimit")
public class GamingRoomPlayTimeLimitTest {
    /** 我的's hours and minutes left. */
    private static final int HOUR = com.dallevex.fig.home.R.id.game_time_hour;
    private static final int MINUTE = com.dallevex.fig.home.R.id.game_time_minute;

    @Test
    public void playEndsWhenThePlayTimeRunsOutAfterTheWarning() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        // the sign-in chain ends (its day's award given) before the user's time is set to 90 s
        StartDriver.signInAndCloseNewcomerGift(app, home, "tim");
        BackendData data = BackendServer.running().data();
        String uid = String.valueOf(WupHelper.getUid());
        JsonObject playTime = data.object("playTime");
        playTime.getAsJsonObject("left").addProperty(uid, 90);
        data.put("playTime", playTime);
        // no draw adds time meanwhile
        data.remove("lotteryPrizes", prize -> true);

        HomePages.openTab(home.get(), 3);
        View mine = HomePages.fragment(home.get(), HostFragment.class).requireView();
        StartDriver.waitFor(() -> "0小时2分钟".equals(shownTime(mine, HOUR, MINUTE)) ? true : null);
        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        StartDriver.tap(mine.findViewById(com.dallevex.fig.home.R.id.game_time));
        ActivityController<FigGameTimeActivity> gameTime =
                Robolectric.buildActivity(FigGameTimeActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        View page = gameTime.get().getWindow().getDecorView();
        StartDriver.waitFor(() -> "0小时2分钟".equals(shownTime(page,
                com.dallevex.fig.home.R.id.total_game_time_hour, com.dallevex.fig.home.R.id.total_game_time_minute)) ? true : null);
        StartDriver.tap(page.findViewById(com.dallevex.fig.home.R.id.back_btn));
        gameTime.pause().stop().destroy();

        home.pause();
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.empire", "Empire Builder");
        StartDriver.waitFor(() -> StartDriver.shownTexts(detail.getWindow().getDecorView()).contains("Empire Builder") ? true : null);
        StartDriver.tap(detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game));
        ActivityController<FigGamingRoomActivity> roomPage = StartDriver.openGamingRoom(app);
        FigGamingRoomActivity room = roomPage.get();
        View screen = room.getWindow().getDecorView();
        StartDriver.endRoomGuide(screen);
        StartDriver.tap(room.findViewById(R.id.floating_outer_view));
        TextView left = room.findViewById(R.id.fig_setting_panel_available_time_tv);
        String menu = StartDriver.waitFor(() -> left.isShown() ? left.getText().toString() : null);
        assertTrue(menu, Arrays.asList("0小时2分钟", "0小时1分钟").contains(menu));
        // the backend's clock runs ten times faster from here, so the time left ends within seconds
        playTime = data.object("playTime");
        playTime.addProperty("secondsPerTick", 10);
        data.put("playTime", playTime);

        View warning = StartDriver.waitFor(() -> guideOf(screen));
        assertTrue(StartDriver.shownTexts(warning).contains(app.getString(R.string.fig_to_earn_game_time)));
        StartDriver.waitFor(() -> room.isFinishing() ? true : null);
        roomPage.pause().stop().destroy();
        shadowOf(detail).receiveResult(room.getIntent(), shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        FigKiwiAlert over = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        assertTrue(StartDriver.shownTexts(over.getWindow().getDecorView()).contains(app.getString(R.string.fig_insufficient_game_time_over)));

        // the room's countdown took the time from the same account that 我的 shows
        StartDriver.tapText(over.getWindow().getDecorView(), app.getString(R.string.fig_multi_exit));
        detail.finish();
        home.resume();
        StartDriver.waitFor(() -> "0小时0分钟".equals(shownTime(mine, HOUR, MINUTE)) ? true : null);
        assertEquals(0, data.object("playTime").getAsJsonObject("left").get(uid).getAsLong());
    }

    /** The time left that a page shows in these views, written as the room's menu writes it (no hours shown: 0). */
    private static String shownTime(View root, int hourId, int minuteId) {
        TextView hour = root.findViewById(hourId);
        return (hour.isShown() ? hour.getText() : "0") + "小时" + ((TextView) root.findViewById(minuteId)).getText() + "分钟";
    }

    /** The shown time-limit banner under root, or null. */
    private static View guideOf(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof FigGameTimeLimitGuideView) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = guideOf(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
