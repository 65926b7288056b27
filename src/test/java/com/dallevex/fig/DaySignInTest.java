package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.host.HostFragment;
import com.duowan.HUYA.CGSignCommReq;
import com.duowan.HUYA.CGSignPanel;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;
import java.util.List;

/**
 * A new account signs in: the sign-in chain shows the newcomer gift, then signs the day in and shows
 * the day's panel and award, by whose time 我的 shows the user's play time lengthened; signed out and
 * in again the same day, no gift shows and the day's panel shows the day already signed, counted
 * once.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.daysign")
public class DaySignInTest {

    /** The texts of the sign-in chain's panel with this tag once it shows this text over the page. */
    private static List<String> panel(FragmentActivity page, String tag, String text) {
        return StartDriver.waitFor(() -> {
            Fragment panel = page.getSupportFragmentManager().findFragmentByTag(tag);
            List<String> texts = panel == null || panel.getView() == null ? null : StartDriver.shownTexts(panel.getView());
            return texts != null && texts.stream().anyMatch(t -> t.startsWith(text)) ? texts : null;
        });
    }

    /** The days the backend has counted as signed in for the signed-in user. */
    private static int signedDays() {
        CGSignCommReq ask = new CGSignCommReq();
        ask.tId = WupHelper.getUserId();
        UniPacket request = new UniPacket(true);
        request.setServantName("wupui");
        request.setFuncName("getCGSignPanel");
        request.put(BackendServer.REQ_KEY, ask);
        UniPacket reply = new UniPacket();
        reply.decode(BackendServer.running().answer(request.encode()));
        return reply.getByClass(BackendServer.RSP_KEY, new CGSignPanel()).iSignNoTotal;
    }

    @Test
    public void theDaySignInCountsOnceADayAndTheNewcomerGiftShowsOnce() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        home.pause();
        StartDriver.signIn(app, "rita");
        home.resume();

        assertTrue(panel(home.get(), "FigNewcomerBufferFragment", "连续").contains("连续 3 日，每日赠送 30 分钟游戏时长\n无限次数排队优先特权！"));
        StartDriver.tap(home.get().getSupportFragmentManager().findFragmentByTag("FigNewcomerBufferFragment").getView()
                .findViewById(com.dallevex.fig.signtask.R.id.fig_newcomer_buffer_sure_icon));
        List<String> day = panel(home.get(), "FigDailyFragment", "今天");
        assertTrue(day.toString(), day.containsAll(Arrays.asList("每日签到", "1", "今天", "已领取", "开始抽奖")));
        assertEquals(1, signedDays());
        StartDriver.tapText(home.get().getSupportFragmentManager().findFragmentByTag("FigDailyFragment").getView(), "关闭");
        List<String> award = panel(home.get(), "FigLotteryFragment", "增加时长");
        assertTrue(award.toString(), award.containsAll(Arrays.asList("恭喜获得 10分钟", "增加时长  10 分钟")));
        StartDriver.closeSignInPanels(home.get());
        // the award goes onto the user's play time: 我的 shows the data's 1 h 30 min (uid 2) and its 10 minutes
        HomePages.openTab(home.get(), 3);
        View mine = HomePages.fragment(home.get(), HostFragment.class).requireView();
        TextView hours = mine.findViewById(R.id.game_time_hour);
        TextView minutes = mine.findViewById(R.id.game_time_minute);
        StartDriver.waitFor(() -> "1".contentEquals(hours.getText()) && "40".contentEquals(minutes.getText()) ? true : null);

        home.pause();
        StartDriver.signOut(app);
        StartDriver.signIn(app, "rita");
        home.resume();

        day = panel(home.get(), "FigDailyFragment", "今天");
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("FigNewcomerBufferFragment"));
        assertTrue(day.toString(), day.containsAll(Arrays.asList("1", "今天", "已领取", "做任务领更多奖励")));
        StartDriver.closeSignInPanels(home.get());
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("FigLotteryFragment"));
        assertEquals(1, signedDays());
    }
}
