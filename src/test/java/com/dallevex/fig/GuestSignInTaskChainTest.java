package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.duowan.HUYA.CGTaskCommReq;
import com.duowan.HUYA.CGTaskInfo;
import com.duowan.HUYA.CGTaskPanel;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashMap;
import java.util.Map;

/**
 * A guest taps 开始游戏 on a game's detail page and signs in with a new account: the sign-in task
 * chain reports the day's login, then the newcomer gift, whose panel shows over the detail page;
 * once it and the day's sign-in are dismissed the game the guest asked for starts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.signchain")
public class GuestSignInTaskChainTest {

    @Test
    public void aGuestWhoSignsInAtTheStartGetsTheNewcomerGiftAndTheGame() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.settle();
        FigGameListPresenter.Companion.startGameDetail("com.figstub.drift", "Drift Kings", "index1", "推荐页");
        ActivityController<FigGameDetailActivity> detail =
                Robolectric.buildActivity(FigGameDetailActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.waitFor(() -> StartDriver.shownTexts(detail.get().getWindow().getDecorView()).contains("Drift Kings") ? true : null);
        detail.get().findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();
        Intent login = StartDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // the login page covers the detail page, which comes back when the login page closes
        detail.pause();
        StartDriver.signIn(app, "nina");
        detail.resume();

        Fragment gift = StartDriver.waitFor(() -> detail.get().getSupportFragmentManager().findFragmentByTag("FigNewcomerBufferFragment"));
        View panel = StartDriver.waitFor(gift::getView);
        assertTrue(StartDriver.shownTexts(panel).contains("新用户特权"));
        Map<String, Integer> states = new HashMap<>();
        for (CGTaskInfo task : panel().vTaskInfo) {
            states.put(task.sTaskId, task.iState);
        }
        // the daily login and the newcomer gift are done and wait to be claimed
        assertEquals(Integer.valueOf(1), states.get("daily-login"));
        assertEquals(Integer.valueOf(1), states.get("new-user"));

        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        // the user closes the gift, then the day's sign-in and its award
        StartDriver.closeSignInPanels(detail.get());
        // the game starts half a second after the chain hands the login on
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return shadowOf(app).peekNextStartedActivity();
        });
        StartDriver.openGamingRoom(app);
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
    }

    /** The signed-in user's task panel as the backend keeps it. */
    private static CGTaskPanel panel() {
        CGTaskCommReq ask = new CGTaskCommReq();
        ask.tId = WupHelper.getUserId();
        UniPacket request = new UniPacket(true);
        request.setServantName("wupui");
        request.setFuncName("getCGTaskPanel");
        request.put(BackendServer.REQ_KEY, ask);
        UniPacket reply = new UniPacket();
        reply.decode(BackendServer.running().answer(request.encode()));
        return reply.getByClass(BackendServer.RSP_KEY, new CGTaskPanel());
    }
}
