/*
 * Starts one game and lets it reach the Gaming status, then taps start on a second game's detail
 * page and checks that a switch prompt appears. Each step waits through StartDriver, so the first
 * room is playing before the second start is tapped.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.home.FigHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Starting another game while one plays asks first whether to switch games.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.secondstart")
public class SecondStartTest {

    @Test
    public void startingAnotherGameWhileOnePlaysAsksToSwitch() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "ivan");
        // performClick calls the button's click listener directly, without the touch path that
        // StartDriver.tap uses.
        StartDriver.openGameDetail(app, "com.figstub.drift", "Drift Kings")
                .findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();
        StartDriver.openGamingRoom(app);
        FigGameDetailActivity other = StartDriver.openGameDetail(app, "com.figstub.puzzle", "Block Puzzle");

        other.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        // The latest dialog must be a FigKiwiAlert that is showing; until it is, waitFor gets null
        // and runs the looper again.
        FigKiwiAlert ask = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        List<String> shown = StartDriver.shownTexts(ask.getWindow().getDecorView());
        // The prompt's title, message and both button labels must all be among the shown texts,
        // and the list itself is the failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("切换游戏", "切换后将退出当前游戏，确定切换吗？", "切换", "取消")));
    }
}
