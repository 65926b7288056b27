package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.host.HostFragment;
import com.dallevex.fig.home.playtime.FigPlayTimeDetailFragment;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.kiwi.base.login.api.ILoginModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * A signed-in user's Mine tab shows the user's name and play time left and lists the games last
 * played, each once; its play-time entrance opens the detail page, which shows the records by day
 * with their minutes and loads the next page on a pull-up. The records are the user's own: a second
 * new account's page shows the list's empty view.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.mine")
public class HomeMinePlayTimeTest {

    @Test
    public void mineShowsTheGamesLastPlayedAndThePlayTimeDetailPagesThroughTheRecords() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, true);
        StartDriver.tap(home.getMTabLayout().getChildAt(3));
        HostFragment mine = HomePages.fragment(home, HostFragment.class);
        // the first account signed in (uid 2, after the start's guest uid 1): its profile's name and id,
        // and the 5400 s of play time left that the data give it
        TextView name = mine.requireView().findViewById(R.id.host_toolbar_nickname);
        TextView id = mine.requireView().findViewById(R.id.host_toolbar_user_id);
        StartDriver.waitFor(() -> "玩家2".contentEquals(name.getText()) && "ID：fig_2".contentEquals(id.getText()) ? true : null);
        TextView hours = mine.requireView().findViewById(R.id.game_time_hour);
        TextView minutes = mine.requireView().findViewById(R.id.game_time_minute);
        StartDriver.waitFor(() -> "1".contentEquals(hours.getText()) && "30".contentEquals(minutes.getText()) ? true : null);
        List<String> played = HomePages.rows(mine.requireView(), "Dragon Isles", "Road Racer", "Chess Club");
        assertEquals(played.toString(), played.indexOf("Road Racer"), played.lastIndexOf("Road Racer"));

        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        StartDriver.tap(mine.requireView().findViewById(R.id.homepage_host_goto_play_total_time_entrance));
        FragmentActivity detail = (FragmentActivity) HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigPlayTimeDetailActivity"));
        FigPlayTimeDetailFragment records = HomePages.fragment(detail, FigPlayTimeDetailFragment.class);
        List<String> first = HomePages.rows(records.requireView(), "Dragon Isles", "45分钟", "Road Racer", "25分钟", "10分钟");
        assertTrue(first.toString(), !first.contains("Mini Golf"));
        // a finger pulls the list up past its end: the next page comes
        View list = records.requireView().findViewById(R.id.content_view);
        StartDriver.waitFor(() -> {
            StartDriver.swipe(list, -300);
            return StartDriver.shownTexts(list).contains("Mini Golf") ? true : null;
        });
        HomePages.rows(records.requireView(), "Dragon Isles", "Knight Quest", "60分钟", "Mini Golf", "5分钟");

        // a second new account (uid 3) has played nothing
        detail.finish();
        ServiceCenter.getService(ILoginModule.class).logOut();
        StartDriver.signIn(app, "13900000000");
        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        StartDriver.tap(mine.requireView().findViewById(R.id.homepage_host_goto_play_total_time_entrance));
        FragmentActivity other = (FragmentActivity) HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigPlayTimeDetailActivity"));
        HomePages.fragment(other, FigPlayTimeDetailFragment.class);
        List<String> shown = StartDriver.waitFor(() -> {
            List<String> texts = StartDriver.shownTexts(other.getWindow().getDecorView());
            return texts.contains("暂无内容") ? texts : null;
        });
        assertFalse(shown.toString(), shown.contains("Dragon Isles"));
    }
}
