package com.dallevex.fig;

import android.app.Application;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.circle.feed.view.FigGameCirclePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The circle tab shows the data file's moments with the game each was posted from.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.circle")
public class HomeCircleTabTest {

    @Test
    public void theCircleTabShowsTheMoments() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        home.getMTabLayout().getChildAt(2).performClick();
        HomePages.rows(HomePages.fragment(home, FigGameCirclePageFragment.class).requireView(),
                "Smooth at 60 fps on a phone.", "Road Racer");
    }
}
