package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.api.FigGamingStatus;
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A game with no queue started from its detail page is connected on the backend stand-in, its
 * cloud-machine stand-in streams, and the gaming room reaches play.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = StartGameQueueTest.TouristApp.class)
public class GamingRoomPlayTest {

    @Test
    public void aGameWithNoQueueReachesPlayInTheGamingRoom() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.drift", "Drift Kings");
        StartDriver.waitFor(() -> StartDriver.shownTexts(detail.getWindow().getDecorView()).contains("Drift Kings") ? true : null);
        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        Intent room = StartDriver.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            System.out.println("STARTED " + next + " status=" + FigGamingStatusManager.INSTANCE.getFigGamingStatus());
            return next != null && FigGamingRoomActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        Robolectric.buildActivity(FigGamingRoomActivity.class, room).setup();
        try {
            StartDriver.waitFor(() -> FigGamingStatusManager.INSTANCE.getFigGamingStatus() == FigGamingStatus.Gaming ? true : null);
        } finally {
            System.out.println("STATUS " + FigGamingStatusManager.INSTANCE.getFigGamingStatus());
        }
        assertEquals(FigGamingStatus.Gaming, FigGamingStatusManager.INSTANCE.getFigGamingStatus());
    }
}
