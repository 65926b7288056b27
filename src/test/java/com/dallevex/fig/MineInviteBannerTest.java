/*
 * Opens the home page through HomePages, switches to tab 3 and takes its HostFragment. It then
 * waits until the invite text contains 邀请, the sign that the backend's config turned the feature
 * on. A tap on that text must then start an activity whose class name ends with
 * FigInviteUserActivity.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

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
        HomePages.openTab(home, 3);
        HostFragment mine = HomePages.fragment(home, HostFragment.class);
        TextView invite = mine.requireView().findViewById(R.id.invite_text);
        // The text is polled, not read once, because it changes only after the config arrives.
        StartDriver.waitFor(() -> invite.getText().toString().contains("邀请") ? true : null);

        // Pending work is settled and earlier recorded starts are cleared, so the intent matched
        // afterwards can only come from the tap.
        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        HomePages.tap(mine.requireView(), invite.getText().toString());
        HomePages.open(app, intent -> intent.getComponent().getClassName().endsWith("FigInviteUserActivity"));
    }
}
