/*
 * Launches the app through StartDriver, builds the home activity from the intent the start fires,
 * and checks that the tab strip and the view pager agree. There must be four tabs with these
 * labels, four pages, and the first tab selected. It then taps tabs as a logged-out user: the
 * third tab moves the pager, while the fourth starts the login activity and leaves the pager where
 * it was.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The home page that the start opens: its four tabs, and a logged-out user's tap on a tab that
 * needs login.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.home")
public class HomePageTabsTest {

    /**
     * Asserts that the started intent names the home activity before building it, so a start that
     * goes elsewhere fails with a class-name mismatch instead of building the wrong screen.
     */
    private FigHomePageActivity openHomePage(Application app) {
        StartDriver.launch(app);
        Intent home = StartDriver.waitForStartedActivity(app);
        assertEquals(FigHomePageActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(FigHomePageActivity.class, home).setup().get();
    }

    private String tabText(FigHomePageActivity activity, int index) {
        // Reads the label from the tab view's tab_text child; getChildAt(index) treats each child
        // of the tab layout as one tab, which the count check at 48 backs up.
        return ((TextView) activity.getMTabLayout().getChildAt(index).findViewById(R.id.tab_text)).getText().toString();
    }

    @Test
    public void theHomePageShowsItsFourTabsAndALoggedOutTapOnTheHostTabOpensTheLoginPage() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity activity = openHomePage(app);

        assertEquals(4, activity.getMTabLayout().getChildCount());
        assertEquals("推荐", tabText(activity, 0));
        assertEquals("游戏库", tabText(activity, 1));
        assertEquals("游戏圈", tabText(activity, 2));
        assertEquals("我的", tabText(activity, 3));
        assertEquals(4, activity.getViewPager().getAdapter().getCount());
        assertEquals(0, activity.getViewPager().getCurrentItem());
        assertTrue(activity.getMTabLayout().getChildAt(0).isSelected());

        // Clearing the recorded started activities means the next one read at 62 can only come
        // from the taps below, not from the home intent started earlier.
        shadowOf(app).clearNextStartedActivities();
        StartDriver.tap(activity.getMTabLayout().getChildAt(2));
        assertEquals(2, activity.getViewPager().getCurrentItem());

        // The fourth tab needs login, so for a logged-out user the tap starts the login activity,
        // and the pager stays on 2 as checked at 64.
        StartDriver.tap(activity.getMTabLayout().getChildAt(3));
        Intent login = StartDriver.waitForStartedActivity(app);
        assertEquals("com.duowan.kiwi.loginui.impl.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals(2, activity.getViewPager().getCurrentItem());
    }
}
