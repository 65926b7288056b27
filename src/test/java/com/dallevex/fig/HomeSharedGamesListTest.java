/*
 * Signs in, opens the tab at index 1 and taps its add button to bring up the FigNoISBNAlert
 * dialog. It then types text holding a share link and confirms, and the share-list fragment must
 * appear. After page.recreate() the same lookup must find the list again with its dialog showing.
 * shareList walks the fragment tree level by level, because the list may sit in a child fragment
 * manager rather than the activity's.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.noisbn.view.FigNoISBNAlert;
import com.dallevex.fig.home.noisbn.view.FigNoISBNShareListAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend's share link typed into 我的游戏's add box opens the list of the games it shares; the
 * list is open again once the screen is recreated, as on a rotation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.sharedlist")
public class HomeSharedGamesListTest {

    @Test
    public void theSharedGamesListOpensAgainWhenTheScreenIsRecreated() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        // The controller is kept, not just the activity, so recreate can run later and page.get()
        // returns the rebuilt instance after it.
        ActivityController<FigHomePageActivity> page =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "13800000000");
        HomePages.openTab(page.get(), 1);
        // Polls until the add button exists and is shown, since it appears only once the tab's
        // page has loaded.
        View add = StartDriver.waitFor(() -> {
            View button = page.get().findViewById(R.id.iv_no_isbn_add);
            return button != null && button.isShown() ? button : null;
        });
        StartDriver.tap(add);
        // The latest dialog is accepted only if it is a FigNoISBNAlert and is showing; any other
        // dialog keeps the wait going.
        FigNoISBNAlert ask = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigNoISBNAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigNoISBNAlert) ShadowDialog.getLatestDialog() : null);
        ((EditText) ask.findViewById(R.id.et_input_game)).setText("来看看 https://share.figstub.example/games?code=k2-1a");
        ask.findViewById(R.id.btn_confirm).performClick();
        // This wait only proves the list opened before recreation; its result is not needed.
        StartDriver.waitFor(() -> shareList(page.get()));

        // recreate destroys the activity and builds a new one, so the lookup at 507 searches the
        // new fragment managers.
        page.recreate();
        FigNoISBNShareListAlert again = StartDriver.waitFor(() -> shareList(page.get()));
        assertTrue(again.getDialog().isShowing());
    }

    /** The list of shared games with its view, wherever the screen's fragments hold it. */
    private static FigNoISBNShareListAlert shareList(FragmentActivity activity) {
        // A mutable copy serves as a queue: child fragments are appended while the index walks
        // forward, so deeper levels are searched after their parents, and the loop ends when
        // nothing more is added.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Requiring the view and its close button means the fragment's layout is inflated, not
            // merely registered.
            if (fragment instanceof FigNoISBNShareListAlert && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.tv_share_list_close) != null) {
                return (FigNoISBNShareListAlert) fragment;
            }
            // Only an added fragment is attached, and getChildFragmentManager throws on a fragment
            // that is not attached.
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        // Returning null makes waitFor keep polling.
        return null;
    }
}
