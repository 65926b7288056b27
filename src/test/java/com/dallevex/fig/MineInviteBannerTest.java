package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.host.HostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The backend's config turns the invite feature on: the Mine tab shows its invite banner, and a tap
 * on it opens the invite page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.invitebanner")
public class MineInviteBannerTest {

    @Test
    public void mineShowsTheInviteBannerThatOpensTheInvitePage() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, true);
        home.getMTabLayout().getChildAt(3).performClick();
        HostFragment mine = HomePages.fragment(home, HostFragment.class);
        View banner = mine.requireView().findViewById(R.id.invite_container);
        StartDriver.waitFor(() -> banner.isShown()
                && StartDriver.shownTexts(banner).stream().anyMatch(text -> text.contains("邀请")) ? true : null);

        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        banner.performClick();
        HomePages.open(app, intent -> intent.getComponent().getClassName().endsWith("FigInviteUserActivity"));
    }
}
