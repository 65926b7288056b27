package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.duowan.HUYA.GetUserCloudGameQueueInfoReq;
import com.duowan.HUYA.GetUserCloudGameQueueInfoRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;

import backend.BackendServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starting another game while one is queued asks to switch; switching leaves the first game's
 * queue on the backend and starts the other game.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "queue.switch")
public class QueueSwitchTest {

    @Test
    public void switchingLeavesTheQueueAndStartsTheOtherGame() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "omar");
        StartDriver.startGameFromDetailPage(app, "com.figstub.racer", "Road Racer");
        // Without this wait the second start could come before the first game is queued, and no
        // switch alert would appear.
        StartDriver.waitFor(() -> FigGamingStatusManager.INSTANCE.isInQueue() ? true : null);
        FigGameDetailActivity other = StartDriver.openGameDetail(app, "com.figstub.drift", "Drift Kings");

        other.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();
        // Polls the latest dialog until it is a FigKiwiAlert that is showing, so an earlier or
        // dismissed dialog is not picked up.
        FigKiwiAlert ask = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        List<String> shown = StartDriver.shownTexts(ask.getWindow().getDecorView());
        // The failure message lists every shown text, so a missing title, message or button label
        // is easy to spot.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("切换游戏", "切换后将退出当前排队，确定切换游戏吗？", "切换", "取消")));
        (ask.mButtonPositive2.getVisibility() == View.VISIBLE ? ask.mButtonPositive2 : ask.mButtonPositive1).performClick();

        StartDriver.openGamingRoom(app);
        // The connect manager now holds the second game's id, not the queued one's.
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
        // Asks the backend for the user's queue info outside the app; a null push info in the
        // reply means the first game's queue place is gone.
        GetUserCloudGameQueueInfoReq place = new GetUserCloudGameQueueInfoReq();
        place.lUid = WupHelper.getUserId().lUid;
        UniPacket request = new UniPacket(true);
        request.setServantName("cloudgameui");
        request.setFuncName("getUserCloudGameQueueInfo");
        request.put(BackendServer.REQ_KEY, place);
        UniPacket reply = new UniPacket();
        reply.decode(BackendServer.running().answer(request.encode()));
        assertNull(reply.getByClass(BackendServer.RSP_KEY, new GetUserCloudGameQueueInfoRsp()).tCloudGameQueuePushInfo);
    }
}
