/*
 * Signs a user in, starts a game and waits until its room plays, then has BackendServer's game
 * machine ask for text in that room. It checks that the room's password dialog tip opens the
 * saved-password screen. The steps run in this order because the room id the backend needs exists
 * only once the room plays.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallevex.fig.gamingroom.autologin.FigRememberPwdActivity;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomInputDialog;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game asks for a password while it plays: the room's password dialog shows, and with no saved
 * password its tip opens the saved-password screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.password")
public class RoomPasswordDialogTest {

    @Test
    public void theRoomsPasswordDialogOpensTheSavedPasswordScreen() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "mira");
        StartDriver.startGameFromDetailPage(app, "com.figstub.drift", "Drift Kings");
        StartDriver.openGamingRoom(app);

        // The room id is read after openGamingRoom reached the Gaming status, so it names the room
        // the app joined.
        BackendServer.running().machine().askForText(GameConnectManager.INSTANCE.getRoomId(), true);

        // getShownDialogs keeps dialogs that were once shown, so only one still showing counts;
        // waitFor retries until it appears.
        FigGamingRoomInputDialog dialog = StartDriver.waitFor(() -> (FigGamingRoomInputDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof FigGamingRoomInputDialog && d.isShowing()).findFirst().orElse(null));
        View tip = dialog.findViewById(R.id.fig_autologin_shield_tv);
        tip.performClick();
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigRememberPwdActivity.class.getName(), started.getComponent().getClassName());
        // The test ends on this tap on the saved-password screen's add button and fails only if
        // the tap throws.
        Robolectric.buildActivity(FigRememberPwdActivity.class, started).setup().get().findViewById(R.id.fig_add).performClick();
    }
}
