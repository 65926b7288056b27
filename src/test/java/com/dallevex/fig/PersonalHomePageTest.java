package com.dallevex.fig;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.host.HostFragment;
import com.dallevex.fig.home.host.view.VipWeeklyDialogFragment;
import com.dallevex.fig.userinfo.ui.FigPersonalHomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in VIP user taps their name on the Mine tab: their personal page shows their card
 * (nickname, ID, online) and their game experience summed from their play records, game by game;
 * back on the Mine tab, the weekly VIP gift pops up, once that week.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.personalpage")
public class PersonalHomePageTest {

    @Test
    public void thePersonalPageShowsTheCardAndPlayedGamesAndTheMineTabOffersTheVipGift() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> controller =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        FigHomePageActivity home = controller.get();
        // the first account signed in (uid 2) holds a VIP term in the data
        StartDriver.signIn(app, "vera");
        StartDriver.tap(home.getMTabLayout().getChildAt(3));
        HostFragment mine = HomePages.fragment(home, HostFragment.class);

        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        // a tap on the signed-in user's name in the header
        StartDriver.tapText(mine.requireView(), "玩家2");
        controller.pause();
        FragmentActivity page = (FragmentActivity) HomePages.open(app,
                i -> i.getComponent().getClassName().endsWith("FigPersonalHomePageActivity"));
        FigPersonalHomePageFragment personal = HomePages.fragment(page, FigPersonalHomePageFragment.class);
        // six games in the play records, three hours in all, each game's experience listed
        HomePages.rows(personal.requireView(), "玩家2", "ID：fig_2", "在线", "玩过 6 款游戏", "累计游戏 3.0 小时",
                "Knight Quest", "Dragon Isles", "Road Racer", "Chess Club", "Block Puzzle", "Mini Golf");

        page.finish();
        controller.resume();
        DialogFragment gift = StartDriver.waitFor(() ->
                (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(VipWeeklyDialogFragment.TAG));
        StartDriver.waitFor(() -> gift.getView() != null
                && StartDriver.shownTexts(gift.getView()).contains("本周会员福利") ? Boolean.TRUE : null);

        // closed, it doesn't come back when the user returns to the Mine tab the same week
        gift.requireView().findViewById(R.id.close_img).performClick();
        StartDriver.settle();
        controller.pause();
        controller.resume();
        StartDriver.settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(VipWeeklyDialogFragment.TAG));
    }
}
