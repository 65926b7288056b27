package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;

import backend.BackendServer;
import backend.PcClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Connecting to a PC that isn't on the LAN: the LAN attempt fails, the backend launches the PC
 * over the internet, the PC's start-received push brings the gaming room to play on its stream,
 * and leaving the room stops the PC through the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "remote.wan")
public class RemotePcWanSessionTest {

    @Test
    public void aPcOffTheLanIsLaunchedAndStoppedThroughTheBackend() {
        ActivityController<FigHomePageActivity> home = StartDriver.openRemotePcPage(StartDriver.startApp(1L << 30), "pcowner");
        ViewGroup devices = home.get().findViewById(com.dallevex.fig.cgdiscovery.R.id.device_container);
        View connect = StartDriver.waitFor(() -> devices.getChildCount() == 2 ? devices.getChildAt(1) : null)
                .findViewById(com.dallevex.fig.cgdiscovery.R.id.connect);
        PcClient pc = BackendServer.running().pc("pc-office");

        connect.performClick();
        // the session starts while the home page still shows; the room then covers it
        StartDriver.waitFor(() -> pc.gameType() == 2 ? true : null);
        home.pause().stop();
        FigGamingRoomActivity room = StartDriver.openGamingRoom(home.get().getApplication()).get();

        String roomId = GameConnectManager.INSTANCE.getRoomId();
        assertEquals(pc.runningRoom(), roomId);
        assertEquals(2, pc.gameType());

        StartDriver.quitGamingRoom(room);

        StartDriver.waitFor(() -> room.isFinishing() && pc.runningRoom().isEmpty() ? true : null);
        assertEquals(0, pc.gameType());
    }
}
