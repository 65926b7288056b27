package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.impl.R;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.circle.FigFeedDetailActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.List;

/**
 * A game picked on the home page opens its detail page; a tap on a comment opens the page of that
 * moment: its author, the game it was posted from and its comments.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.feeddetail")
public class GameCommentFeedDetailTest {

    @Test
    public void aCommentOnTheGameDetailPageOpensItsMomentPageWithItsComments() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent home = StartDriver.waitForStartedActivity(app);
        Robolectric.buildActivity(FigHomePageActivity.class, home).setup();

        // the detail page opens at most once a second after boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, 1000 - SystemClock.elapsedRealtime())));
        FigGameListPresenter.Companion.startGameDetail("com.figstub.racer", "Road Racer", "index1", "推荐页");
        Intent detail = StartDriver.waitForStartedActivity(app);
        assertEquals(FigGameDetailActivity.class.getName(), detail.getComponent().getClassName());
        FigGameDetailActivity detailPage = Robolectric.buildActivity(FigGameDetailActivity.class, detail).setup().get();
        RecyclerView comments = detailPage.findViewById(R.id.content_view);
        StartDriver.waitFor(() -> comments.getAdapter().getItemCount() >= 2 ? true : null);
        HomePages.swipeUpTo(comments);

        // the second comment, "The night track is the best one.", opens its moment's page
        HomePages.tap(comments, "The night track is the best one.");
        Intent feed = StartDriver.waitForStartedActivity(app);
        assertEquals(FigFeedDetailActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("racer-m1", feed.getStringExtra(FigFeedDetailActivity.PARAM_MOMENT_ID));
        FigFeedDetailActivity feedPage = Robolectric.buildActivity(FigFeedDetailActivity.class, feed).setup().get();
        RecyclerView rows = feedPage.findViewById(com.dallevex.fig.home.R.id.content_view);
        StartDriver.waitFor(() -> rows.getAdapter().getItemCount() >= 2 ? true : null);

        // the moment by its author, then its one comment
        List<String> texts = HomePages.rows(rows);
        assertTrue(texts.toString(), texts.contains("speedy"));
        assertTrue(texts.toString(), texts.contains("来自《Road Racer》"));
        assertTrue(texts.toString(), texts.contains("The rain on that track looks great too."));
    }
}
