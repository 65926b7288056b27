/*
 * Drives one signed-in user into a running gaming room and runs the in-room reboot and quit flows
 * end to end. Each flow opens a FigKiwiAlert, checks the texts it shows, and presses whichever
 * positive button the alert made visible. The reboot counts as done when the REBOOT id shows up
 * among the machine's inputs for the room. The quit counts as done when the activity is finishing,
 * the room is closed on the machine and the gaming status is back to Invalid.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.api.FigGamingStatus;
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.draviria.krouter.KRouter;

import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The restart and quit of a game that plays: the reboot link asks first, and the confirmed reboot
 * reaches the cloud-machine stand-in; the menu's quit button asks first, and the confirmed exit
 * ends the session on the backend stand-in (its room closes on the machine) and closes the
 * gaming room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.exit")
public class GamingRoomExitTest {
    /** The protocol id of a reboot request (FigGamingRoomModule.rebootGame). */
    private static final int REBOOT = 1012;

    @Test
    public void aConfirmedRebootRestartsTheGameAndAConfirmedExitEndsTheSession() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "gus");
        StartDriver.startGameFromDetailPage(app, "com.figstub.drift", "Drift Kings");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        // The room id is read while the room is live, so that every machine check below, including
        // those after the exit, addresses this same room.
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();

        KRouter.build("http://m.host.example/?hyaction=rebootgame&params=com.figstub.drift").navigate(room);
        // waitFor keeps polling until the lambda gives a non-null value. The lambda returns the
        // latest dialog only if it is a FigKiwiAlert that is showing.
        FigKiwiAlert reboot = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        List<String> asked = StartDriver.shownTexts(reboot.getWindow().getDecorView());
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("重启游戏", "重启后未保存的游戏进度将会丢失，确定重启吗？", "重启", "取消")));
        (reboot.mButtonPositive2.getVisibility() == View.VISIBLE ? reboot.mButtonPositive2 : reboot.mButtonPositive1).performClick();
        // The reboot must have reached the machine before the menu is used. Both alerts are found
        // through the latest dialog, so this ordering keeps the two flows apart.
        StartDriver.waitFor(() -> machine.inputs(roomId).contains(REBOOT) ? true : null);

        // Pending main-thread work is flushed before and after the tap, so the floating button and
        // the panel see a settled room.
        StartDriver.settle();
        room.findViewById(R.id.floating_outer_view).performClick();
        StartDriver.settle();
        View panel = room.findViewById(R.id.fig_setting_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.fig_setting_panel_quit).performClick();
        FigKiwiAlert confirm = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        asked = StartDriver.shownTexts(confirm.getWindow().getDecorView());
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("退出游戏", "退出后游戏进度可能丢失，确定要退出吗？", "退出", "继续游戏")));
        (confirm.mButtonPositive2.getVisibility() == View.VISIBLE ? confirm.mButtonPositive2 : confirm.mButtonPositive1).performClick();

        // Both conditions are awaited together because the exit completes asynchronously in the
        // activity and on the machine.
        StartDriver.waitFor(() -> room.isFinishing() && !machine.isOpen(roomId) ? true : null);
        assertEquals(FigGamingStatus.Invalid, FigGamingStatusManager.INSTANCE.getFigGamingStatus());
        assertFalse(machine.isOpen(roomId));
    }
}
