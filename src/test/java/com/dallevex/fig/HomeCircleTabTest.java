package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.circle.feed.view.FigGameCirclePageFragment;
import com.duowan.kiwi.listframe.RefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * The circle tab lists the data file's moments, newest first, a page at a time: each by its author
 * with its text and game; a pull-up adds the next page, a pull-down starts again from the first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.circle")
public class HomeCircleTabTest {

    private static final String LAST = "Hole 9 needs a bank shot.";

    @Test
    public void theCircleTabPagesThroughTheMoments() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        home.getMTabLayout().getChildAt(2).performClick();
        FigGameCirclePageFragment circle = HomePages.fragment(home, FigGameCirclePageFragment.class);
        View page = circle.requireView();
        List<String> first = HomePages.rows(page, "drifter", "Smooth at 60 fps on a phone.", "来自《Road Racer》",
                "speedy", "The night track is the best one.", "Today's daily puzzle is a hard one.");
        assertTrue(first.toString(), !first.contains(LAST));

        circle.refresh(RefreshListener.RefreshMode.ADD_TO_TAIL);
        HomePages.rows(page, "The night track is the best one.", LAST, "来自《Mini Golf》");

        circle.refresh(RefreshListener.RefreshMode.REPLACE_ALL);
        StartDriver.waitFor(() -> HomePages.rows(page, "Smooth at 60 fps on a phone.").contains(LAST) ? null : true);
    }
}
