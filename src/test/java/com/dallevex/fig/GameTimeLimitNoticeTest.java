package com.dallevex.fig;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.CloudGameTimeLimitNotice;
import com.duowan.HUYA.UserId;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertTrue;

/**
 * A user with 500 s of play time left starts Knight Quest: the room shows the low-time toast; the
 * time-limit notice (1032004) with 50 s left then shows the banner at the room's top with its text
 * and button. The notice is pushed here through the backend's signal pushes, as the backend does.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.timelimit")
public class GameTimeLimitNoticeTest {

    @Test
    public void lowPlayTimeShowsTheToastThenTheNoticeShowsTheBanner() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "ivy");
        JsonObject playTime = new JsonObject();
        playTime.addProperty("freePlaySeconds", 500);
        BackendServer.running().data().put("playTime", playTime);
        StartDriver.startGameFromDetailPage(app, "com.figstub.knight", "Knight Quest");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.fig_insufficient_game_time_left, 9L)));

        CloudGameTimeLimitNotice notice = new CloudGameTimeLimitNotice();
        notice.sGameId = "com.figstub.knight";
        notice.sRoomId = GameConnectManager.INSTANCE.getRoomId();
        notice.lAvailableTime = 50;
        notice.iLimitStatus = 1;
        UserId user = new UserId();
        user.lUid = ServiceCenter.getService(ILoginModule.class).getUid();
        push(user, 1032004, notice);
        String text = app.getString(R.string.fig_insufficient_game_time_exit_guide, 50);
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            View banner = room.findViewById(R.id.trial_remain_time);
            return banner != null && banner.isShown()
                    && StartDriver.shownTexts(room.getWindow().getDecorView()).contains(text)
                    && StartDriver.shownTexts(room.getWindow().getDecorView()).contains(app.getString(R.string.fig_to_earn_game_time))
                    ? true : null;
        });
    }

    /** Pushes a message to the user through the backend stand-in's signal pushes. */
    private static void push(UserId to, int uri, JceStruct message) throws Exception {
        Field pushes = BackendServer.class.getDeclaredField("pushes");
        pushes.setAccessible(true);
        Object signal = pushes.get(BackendServer.running());
        Method push = signal.getClass().getDeclaredMethod("push", UserId.class, int.class, JceStruct.class);
        push.setAccessible(true);
        push.invoke(signal, to, uri, message);
    }
}
