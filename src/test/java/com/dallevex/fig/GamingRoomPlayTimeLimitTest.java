package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimitGuideView;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.duowan.biz.wup.WupHelper;

import backend.BackendData;
import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;


/**
 * A user with 90 s of play time left plays a game: the backend counts the session's time down and
 * pushes what is left, the room warns in its last minute, then ends the play and the game's page
 * offers to buy time; the backend's time is used up.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.timelimit")
public class GamingRoomPlayTimeLimitTest {

    @Test
    public void playEndsWhenThePlayTimeRunsOutAfterTheWarning() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "tim");
        BackendData data = BackendServer.running().data();
        JsonObject playTime = data.object("playTime");
        playTime.addProperty("freePlaySeconds", 90);
        data.put("playTime", playTime);
        // no draw adds time meanwhile
        data.remove("lotteryPrizes", prize -> true);
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.empire", "Empire Builder");
        StartDriver.waitFor(() -> StartDriver.shownTexts(detail.getWindow().getDecorView()).contains("Empire Builder") ? true : null);
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();
        ActivityController<FigGamingRoomActivity> roomPage = StartDriver.openGamingRoom(app);
        FigGamingRoomActivity room = roomPage.get();
        // the backend's clock runs ten times faster from here, so the 90 s end within seconds
        playTime = data.object("playTime");
        playTime.addProperty("secondsPerTick", 10);
        data.put("playTime", playTime);

        View warning = StartDriver.waitFor(() -> guideOf(room.getWindow().getDecorView()));
        assertTrue(StartDriver.shownTexts(warning).contains(app.getString(R.string.fig_to_earn_game_time)));
        StartDriver.waitFor(() -> room.isFinishing() ? true : null);
        roomPage.pause().stop().destroy();
        shadowOf(detail).receiveResult(room.getIntent(), shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        FigKiwiAlert over = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        assertTrue(StartDriver.shownTexts(over.getWindow().getDecorView()).contains(app.getString(R.string.fig_insufficient_game_time_over)));
        assertEquals(0, data.object("playTime").getAsJsonObject("left").get(String.valueOf(WupHelper.getUid())).getAsLong());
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
