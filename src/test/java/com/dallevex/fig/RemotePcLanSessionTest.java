package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dallevex.fig.gamingroom.api.GameStartArgs;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;

import backend.BackendServer;
import backend.PcClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * Connecting to the PC found on the LAN: the app logs in to its client and starts a session
 * (100 → 101, 102 → 103), the gaming room plays the PC's stream, the PC's game list reaches the
 * local-stream presenter; on a phone held sideways, past the menu's first guide, the menu's 画面
 * launches one of them on the PC; and leaving the room stops the session over the LAN (104 → 105).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "remote.lan")
public class RemotePcLanSessionTest {

    @Test
    public void aLanSessionPlaysThePcsStreamAndStopsOverTheLan() {
        ActivityController<FigHomePageActivity> home = StartDriver.openRemotePcPage(StartDriver.startApp(1L << 30), "pcowner");
        ViewGroup devices = home.get().findViewById(com.dallevex.fig.cgdiscovery.R.id.device_container);
        View connect = StartDriver.waitFor(() -> devices.getChildCount() == 2 ? devices.getChildAt(0) : null)
                .findViewById(com.dallevex.fig.cgdiscovery.R.id.connect);
        PcClient pc = BackendServer.running().pc("pc-study");

        connect.performClick();
        // the session starts while the home page still shows; the room then covers it
        StartDriver.waitFor(() -> !pc.runningRoom().isEmpty() ? true : null);
        home.pause().stop();
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(home.get().getApplication()).get();

        String roomId = GameConnectManager.INSTANCE.getRoomId();
        assertEquals(pc.runningRoom(), roomId);
        assertEquals(List.of(100, 102), pc.lanReceived());
        List<String> games = StartDriver.waitFor(() -> {
            List<String> names = new ArrayList<>();
            for (GameStartArgs game : LocalStreamNetPresenter.INSTANCE.getGameList()) {
                names.add(game.getMGameName());
            }
            return names.isEmpty() ? null : names;
        });
        assertEquals(List.of("Road Racer PC", "Tower Guard PC"), games);

        // on a phone held sideways, the first room's menu guide shows its three pages and ends at a
        // touch on each 我知道了; the ball then opens the menu, whose 画面 lists the PC's games, and a
        // tap on one launches it on the PC
        View window = room.getWindow().getDecorView();
        assertEquals(3, StartDriver.endRoomGuide(window));
        StartDriver.tap(room.findViewById(R.id.floating_outer_view));
        StartDriver.tapText(room.findViewById(R.id.fig_setting_panel), "画面");
        // the games stand below the page's fold: a finger swipes the page up
        View page = StartDriver.waitFor(() -> StartDriver.shownView(room.findViewById(R.id.fig_setting_panel), "Road Racer PC"));
        while (!(page instanceof ScrollView)) {
            page = (View) page.getParent();
        }
        StartDriver.swipe(page, -150);
        StartDriver.tapText(room.findViewById(R.id.fig_setting_panel), "Tower Guard PC");
        // the PC's answer reaches the room on the room's own clock
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return "pc-tower".equals(GameConnectManager.INSTANCE.getMStartUpArgs().getMGameId()) ? true : null;
        });

        StartDriver.quitGamingRoom(room);

        StartDriver.waitFor(() -> room.isFinishing() && pc.runningRoom().isEmpty() ? true : null);
        assertEquals(List.of(100, 102, 104), pc.lanReceived());
    }
}
