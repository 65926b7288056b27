/*
 * Signs a user in, opens a game's detail page, starts the game and opens the gaming room, then
 * minimises the game from the room's setting panel. The room must finish with no floating window
 * showing while the detail page remains. The last service started, once built and given a start
 * command, must hold a foreground notification with the in-game title and text. Backing out of the
 * detail page and handing its result to home then lets a tap on the floating window open the
 * gaming room again.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.dallevex.fig.floating.FloatingWindowManager;
import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomService;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSettings;

/**
 * Minimising a playing game from the room's menu leaves the room with the game kept and shows the
 * in-game notification; leaving the game's page then shows the game's floating window over the
 * home page, and tapping it opens the room again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.floating")
public class FloatingRoomTest {

    @Test
    public void minimisingAGameShowsTheFloatThatReturnsToTheRoom() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = (FigHomePageActivity) StartDriver.signedInHome(app, "lea");
        StartDriver.settle();
        FigGameListPresenter.Companion.startGameDetail("com.figstub.drift", "Drift Kings", "index1", "推荐页");
        Intent detailIntent = StartDriver.waitForStartedActivity(app);
        ActivityController<FigGameDetailActivity> detailPage = Robolectric.buildActivity(FigGameDetailActivity.class, detailIntent).setup();
        FigGameDetailActivity detail = detailPage.get();
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();
        ActivityController<FigGamingRoomActivity> roomPage = StartDriver.openGamingRoom(app);
        FigGamingRoomActivity room = roomPage.get();

        StartDriver.settle();
        // The setting panel is opened from the floating outer view first, with the main looper
        // settled, before its minimise button is clicked.
        room.findViewById(R.id.floating_outer_view).performClick();
        StartDriver.settle();
        room.findViewById(R.id.fig_setting_panel).findViewById(R.id.fig_setting_panel_mini).performClick();
        StartDriver.waitFor(() -> room.isFinishing() ? true : null);
        roomPage.pause().stop().destroy();
        // The room's result goes back to the detail page that started it, as the system would
        // deliver it once the room finishes.
        shadowOf(detail).receiveResult(room.getIntent(), shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        StartDriver.settle();
        assertFalse(FloatingWindowManager.getInstance().isShowing());
        Intent shown = null;
        // Robolectric records started services without running them; getNextStartedService hands
        // them out oldest first, so the loop leaves shown holding the last one started.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            shown = started;
        }
        // The service is created and started by hand so that its foreground notification can be
        // read from its shadow.
        FigGamingRoomService service = Robolectric.buildService(FigGamingRoomService.class, shown).create().startCommand(0, 1).get();
        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertEquals("游戏运行中", playing.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("游戏正在云端运行，点击返回游戏", String.valueOf(playing.extras.getCharSequence(Notification.EXTRA_TEXT)));

        detail.onBackPressed();
        detailPage.pause().stop().destroy();
        shadowOf(home).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        StartDriver.tapFloatingWindow(app);
        // Reopening the room after the tap is the final check; the returned controller is not
        // kept.
        StartDriver.openGamingRoom(app);
    }
}
