/*
 * Leaves a game session running on BackendServer for a user who has signed out, signs the user in
 * again, and checks that the home page offers the session and that resuming opens that same room.
 * startSignedIn stores the home page in a field that the wait for the offer reads, so it has to
 * run first. leaveRunning talks to the running backend directly, with the request the app's
 * connect sends.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.DialogFragment;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.UserId;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.base.login.api.ILoginModule;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;
import java.util.List;

/**
 * A game session that still runs on the backend stand-in for this user and device, as one left by
 * an earlier run of the app: signing in offers to resume it, and resuming opens its room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.running")
public class RunningSessionTest {

    @Test
    public void aSessionLeftRunningIsOfferedForResumeAtSignIn() {
        Application app = startSignedIn("hana");
        // Read before logOut, so the id is the one of the signed-in user.
        UserId hana = WupHelper.getUserId();
        ServiceCenter.getService(ILoginModule.class).logOut();
        String roomId = leaveRunning(hana, "com.figstub.kart");

        StartDriver.signIn(app, "hana");

        DialogFragment offer = StartDriver.waitFor(() -> (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("FigGamingRoomRecoveryFragment"));
        List<String> offered = StartDriver.shownTexts(offer.getView());
        // The list is passed as the failure message, so a failure shows what the offer did show.
        assertTrue(offered.toString(), offered.containsAll(Arrays.asList("游戏异常退出", "上次游戏异常中断，正在为您恢复", "开始游戏", "放弃开始（60）")));
        offer.getView().findViewById(R.id.starting_game_confirm).performClick();
        StartDriver.openGamingRoom(app);
        // Both ids must match what leaveRunning started on the backend, so the resumed room is the
        // one left running.
        assertEquals(roomId, GameConnectManager.INSTANCE.getRoomId());
        assertEquals("com.figstub.kart", GameConnectManager.INSTANCE.getGameId());
    }

    /**
     * Set by startSignedIn and read in the test's wait for the offer; it is null until then.
     */
    private FigHomePageActivity home;

    private Application startSignedIn(String account) {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup().get();
        StartDriver.signIn(app, account);
        return app;
    }

    /** Starts the game on the backend for this user and device, as the app's connect does, and returns its room. */
    private static String leaveRunning(UserId user, String gameId) {
        ConnectCloudGameHostReq connect = new ConnectCloudGameHostReq();
        connect.tId = user;
        // For gameId com.figstub.kart this gives {"gameid":"com.figstub.kart"}.
        connect.sStartupArgs = "{\"gameid\":\"" + gameId + "\"}";
        UniPacket request = new UniPacket(true);
        request.setServantName("cloudgameui");
        request.setFuncName("connectCloudGameHost");
        request.put(BackendServer.REQ_KEY, connect);
        UniPacket reply = new UniPacket();
        // The running backend answers the encoded request with bytes that the reply packet
        // decodes; the room id comes back in the response stored under RSP_KEY.
        reply.decode(BackendServer.running().answer(request.encode()));
        return reply.getByClass(BackendServer.RSP_KEY, new ConnectCloudGameHostRsp()).sRoomId;
    }
}
