/*
 * Grants overlay permission, boots the app, opens the home page and then a game's detail page, and
 * presses start so that the queue sheet appears. Collapsing the sheet must not show the floating
 * window while the detail page is open. Once the detail page is backed out, destroyed and its
 * result handed to home, a tap on the floating window must put a FigQueueFragment on the home
 * page. Robolectric records started activities without running them, so each page is built by hand
 * from the intent the page before it started.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallevex.fig.cgsupport.R;
import com.dallevex.fig.floating.FloatingWindowManager;
import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.dallevex.fig.queue.FigQueueFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSettings;

/**
 * Keeping a queue from the queue sheet hides it without a floating window on the game's own page;
 * leaving that page shows the floating window over the home page, and tapping it brings the queue
 * sheet back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = StartGameQueueTest.TouristApp.class,
        instrumentedPackages = "queue.floating")
public class FloatingQueueTest {

    @Test
    public void leavingAQueuedGamesPageShowsTheFloatThatReturnsToTheQueue() {
        // The shadowed settings report overlay permission as granted, which an Android floating
        // window requires.
        ShadowSettings.setCanDrawOverlays(true);
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup().get();
        StartDriver.settle();
        FigGameListPresenter.Companion.startGameDetail("com.figstub.racer", "Road Racer", "index1", "推荐页");
        Intent detailIntent = StartDriver.waitForStartedActivity(app);
        ActivityController<FigGameDetailActivity> detailPage = Robolectric.buildActivity(FigGameDetailActivity.class, detailIntent).setup();
        FigGameDetailActivity detail = detailPage.get();
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();
        // The sheet appears asynchronously, so each step is polled: first the fragment by its tag,
        // then its collapse button once the fragment has a view, then until that button is
        // visible.
        FigQueueFragment queue = StartDriver.waitFor(() -> (FigQueueFragment) detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment"));
        View collapse = StartDriver.waitFor(() -> queue.getView() == null ? null : queue.getView().findViewById(R.id.queue_collapse));
        StartDriver.waitFor(() -> collapse.getVisibility() == View.VISIBLE ? true : null);

        collapse.performClick();
        StartDriver.settle();
        assertFalse(FloatingWindowManager.getInstance().isShowing());

        detail.onBackPressed();
        detailPage.pause().stop().destroy();
        shadowOf(home).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        StartDriver.tapFloatingWindow(app);
        assertTrue(StartDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FigQueueFragment")) instanceof FigQueueFragment);
    }
}
