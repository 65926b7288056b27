/*
 * Opens a busy game's detail page as a signed-in user and starts it. It waits for the queue
 * fragment's ad row to show and taps it. The test then checks that the ad loading dialog is
 * showing and that the no-video toast was shown.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dallevex.fig.cgsupport.R;
import com.dallevex.fig.gamedetail.FigGameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in user queues for a busy game: the queue sheet offers the day's ad speed-ups, and a
 * tap on it shows the ad loading dialog, then says that no ad is to be had.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "queue.ad")
public class QueueAdSpeedUpTest {

    @Test
    public void theQueueSheetOffersAnAdSpeedUpThatFindsNoAd() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "quinn");
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.racer", "Road Racer");
        // Waiting for the title means the detail data has loaded before start is tapped.
        StartDriver.waitFor(() -> StartDriver.shownTexts(detail.getWindow().getDecorView()).contains("Road Racer") ? true : null);
        // start_game comes from the game detail module's resources, unlike the cgsupport R
        // imported for the queue views.
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        Fragment queue = StartDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment"));
        // Polls until the queue fragment has a view and its ad row is on screen; the row itself is
        // the value returned.
        View ad = StartDriver.waitFor(() -> queue.getView() != null && queue.getView().findViewById(R.id.rl_ad).isShown()
                ? queue.getView().findViewById(R.id.rl_ad) : null);
        // Settling before the click lets the queue sheet finish its pending work.
        StartDriver.settle();
        ad.performClick();

        DialogFragment loading = StartDriver.waitFor(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fig_ad_loading"));
        assertTrue(loading.getDialog().isShowing());
        // The toast and the loading dialog are checked together, since the no-ad answer leaves the
        // dialog showing.
        assertTrue(StartDriver.toastShown(app, "目前暂无视频内容，请稍晚再来！"));
    }
}
