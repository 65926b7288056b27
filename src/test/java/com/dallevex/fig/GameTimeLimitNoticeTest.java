package com.dallevex.fig;

import android.app.Application;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A user with 70 s of play time left (the data's) starts Knight Quest: the room shows the low-time
 * toast; once the backend's own time-limit notices (1032004) count the time into the last minute,
 * the banner at the room's top shows the time the backend names, with its button.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.timelimit")
public class GameTimeLimitNoticeTest {

    @Test
    public void lowPlayTimeShowsTheToastThenTheNoticeShowsTheBanner() {
        Application app = StartDriver.startApp(1L << 30);
        // the second account signed in (uid 3, after the start's guest uid 1 and a first account)
        // has 70 s left in the data
        StartDriver.signedInHome(app, "ada");
        ServiceCenter.getService(ILoginModule.class).logOut();
        StartDriver.signIn(app, "ivy");
        String uid = String.valueOf(WupHelper.getUid());
        assertEquals("3", uid);
        // no draw adds time meanwhile
        BackendServer.running().data().remove("lotteryPrizes", prize -> true);
        StartDriver.startGameFromDetailPage(app, "com.figstub.knight", "Knight Quest");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.fig_insufficient_game_time_left, 2L)));

        // the banner names the time of the backend's latest notice: in the last minute, and no less
        // than the backend has left as it is read
        List<String> shown = new ArrayList<>();
        try {
            StartDriver.waitFor(() -> {
                StartDriver.settle();
                shown.clear();
                shown.addAll(StartDriver.shownTexts(room.getWindow().getDecorView()));
                long left = BackendServer.running().data().object("playTime").getAsJsonObject("left").get(uid).getAsLong();
                shown.add("left " + left);
                // the banner is built when it first shows
                TextView banner = room.findViewById(R.id.trial_remain_time);
                for (long named = left; named <= 60; named++) {
                    if (banner != null && banner.isShown() && shown.contains(app.getString(R.string.fig_insufficient_game_time_exit_guide, named))
                            && shown.contains(app.getString(R.string.fig_to_earn_game_time))) {
                        return true;
                    }
                }
                return null;
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError("shown " + shown);
        }
    }
}
