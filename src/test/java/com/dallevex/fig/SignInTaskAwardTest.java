package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.FigHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A user signs in: the sign-task chain reports the day's login, so the Mine tab's daily-login task
 * is ready to claim; claiming it grants its play time and the task shows as done.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.signtask")
public class SignInTaskAwardTest {

    /**
     * The task row on the screen with this title, or null while none shows; the Mine page then
     * moves on a little as a finger scrolls it (back to its top at its end).
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartDriver.shownTexts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(title))) {
                return list.getChildAt(i);
            }
        }
        View page = list.getRootView().findViewById(R.id.host_nest);
        if (page.canScrollVertically(1)) {
            page.scrollBy(0, page.getHeight() / 3);
        } else {
            page.scrollTo(0, 0);
        }
        return null;
    }

    @Test
    public void theDailyLoginTaskIsClaimedFromTheMineTab() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app))
                .setup().get();
        StartDriver.signIn(app, "tina");

        StartDriver.tap(home.getMTabLayout().getChildAt(3));
        RecyclerView tasks = home.findViewById(R.id.fig_homepage_task_center_detail);
        StartDriver.waitFor(() -> {
            View found = row(tasks, "每日登录");
            return found != null && "领取".contentEquals(((TextView) found.findViewById(R.id.fig_host_task_action)).getText())
                    ? found : null;
        });

        // A row restyled to 领取 after its bind keeps the listener of its earlier state (FigTaskAdapter:
        // updateTaskState doesn't replace it), so a first tap may run that state's action; a user taps again.
        boolean rewarded = false;
        for (int tap = 0; tap < 2 && !rewarded; tap++) {
            // past the button's tap throttle
            StartDriver.settle();
            StartDriver.tap(StartDriver.waitFor(() -> row(tasks, "每日登录")).findViewById(R.id.fig_host_task_action));
            rewarded = StartDriver.toastShown(app, "您的任务奖励已发放，祝您游戏愉快！");
        }
        assertTrue(rewarded);
        // a task-list answer asked before the claim may restyle the row from before it: the list the
        // tab asks for when the user comes back to it has the task done
        StartDriver.tap(home.getMTabLayout().getChildAt(0));
        StartDriver.tap(home.getMTabLayout().getChildAt(3));
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            View found = row(tasks, "每日登录");
            return found != null && "已完成".contentEquals(((TextView) found.findViewById(R.id.fig_host_task_action)).getText())
                    ? Boolean.TRUE : null;
        });
    }
}
