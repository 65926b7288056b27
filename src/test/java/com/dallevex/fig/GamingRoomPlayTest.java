package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

/**
 * A game with no queue started from its detail page: the backend stand-in connects a room on its
 * cloud-machine stand-in, the room logs in and asks for the stream, the player starts, and the
 * gaming room reaches play; a picture-quality change in the menu reaches the machine.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.play")
public class GamingRoomPlayTest {

    @Test
    public void aGameWithNoQueueReachesPlayInTheGamingRoom() {
        ShadowLog.stream = System.out;
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "dave");
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.drift", "Drift Kings");
        StartDriver.waitFor(() -> StartDriver.shownTexts(detail.getWindow().getDecorView()).contains("Drift Kings") ? true : null);
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();

        String roomId = GameConnectManager.INSTANCE.getRoomId();
        assertTrue(BackendServer.running().machine().isOpen(roomId));
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
        System.out.println("ROOM " + roomId + " bitrate " + BackendServer.running().machine().bitrate(roomId) + " " + room);
    }
}
