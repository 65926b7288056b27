package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamePadControl;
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


/**
 * Input in a game played with a gamepad (started from a link): the game's on-screen gamepad layout
 * (from the backend stand-in) shows, and a touch on one of its buttons reaches the cloud-machine
 * stand-in as a gamepad event, through the pad slot the machine gave the on-screen pad.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.input")
public class GamingRoomInputTest {
    /** The protocol id of a gamepad event (FigGamingRoomGamePad). */
    private static final int GAMEPAD_EVENT = 1034;

    @Test
    public void aTouchOnTheOnScreenGamepadReachesTheMachine() {
        Application app = StartDriver.startApp(1L << 30);
        Activity home = StartDriver.signedInHome(app, "erin");
        KRouter.build("http://m.host.example/?hyaction=startgame&game_package=com.figstub.rally").navigate(home);
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();

        View button = StartDriver.waitFor(() -> gamepadControl(room.getWindow().getDecorView()));
        // the on-screen pad sends once the machine has given it a pad slot: tap until it answers
        StartDriver.waitFor(() -> {
            touch(button);
            return machine.inputs(roomId).contains(GAMEPAD_EVENT) ? true : null;
        });

        assertTrue(machine.isOpen(roomId));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The first control of the on-screen gamepad, or null. */
    private static View gamepadControl(View view) {
        if (view instanceof FigGamePadControl && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = gamepadControl(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
