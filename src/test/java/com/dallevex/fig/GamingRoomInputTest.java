package com.dallevex.fig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad;
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamePadControl;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.draviria.krouter.KRouter;

import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

/**
 * Input in a game played with a gamepad (Rally Pad, started from a link) on a device with a
 * keyboard and a gamepad attached: a key, a gamepad button and a touch on the game's on-screen
 * gamepad layout each reach the cloud-machine stand-in; so does a key in the room opened again from
 * the game's float after the game was minimised (a room made once the stream's size is known).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.input")
public class GamingRoomInputTest {
    /** The protocol ids of a key event and a gamepad event (FigPCGamingRoomModule, FigGamingRoomGamePad). */
    private static final int KEY_EVENT = 1101;
    private static final int GAMEPAD_EVENT = 1034;
    private static final int KEYBOARD = 7;
    private static final int GAMEPAD = 8;

    @Test
    public void aKeyAGamepadButtonAndATouchOnTheOnScreenGamepadReachTheMachine() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = StartDriver.startApp(1L << 30);
        InputManager input = app.getSystemService(InputManager.class);
        shadowOf(input).addInputDevice(new InputDevice.Builder().setId(KEYBOARD).setName("USB keyboard").setExternal(true)
                .setSources(InputDevice.SOURCE_KEYBOARD).setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).build());
        shadowOf(input).addInputDevice(new InputDevice.Builder().setId(GAMEPAD).setName("Gamepad").setExternal(true)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build());
        Activity home = StartDriver.signedInHome(app, "erin");
        KRouter.build("http://m.host.example/?hyaction=startgame&game_package=com.figstub.rally").navigate(home);
        ActivityController<FigGamingRoomActivity> roomPage = StartDriver.openGamingRoom(app);
        FigGamingRoomActivity room = roomPage.get();
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();

        // the room's input starts with the stream (on the room's own clock, which a waiting test
        // advances): press until the machine has the key
        StartDriver.waitFor(() -> {
            advance();
            press(room, KEYBOARD, InputDevice.SOURCE_KEYBOARD, KeyEvent.KEYCODE_A);
            return machine.inputs(roomId).contains(KEY_EVENT) ? true : null;
        });
        // the attached gamepad's button, once the machine has given the pad a slot: press and release
        StartDriver.waitFor(() -> {
            advance();
            return FigGamingRoomGamePad.INSTANCE.hasGamePadInputDevice() ? true : null;
        });
        press(room, GAMEPAD, InputDevice.SOURCE_GAMEPAD, KeyEvent.KEYCODE_BUTTON_A);
        StartDriver.waitFor(() -> count(machine.inputs(roomId), GAMEPAD_EVENT) == 2 ? true : null);
        // the on-screen pad (the game's control layout) sends once it has its own slot: tap until it answers
        View button = StartDriver.waitFor(() -> {
            advance();
            return gamepadControl(room.getWindow().getDecorView());
        });
        StartDriver.waitFor(() -> {
            advance();
            touch(button);
            return count(machine.inputs(roomId), GAMEPAD_EVENT) > 2 ? true : null;
        });

        // minimised from the menu, the game's float over the home page opens a second room
        int keys = count(machine.inputs(roomId), KEY_EVENT);
        StartDriver.settle();
        room.findViewById(R.id.floating_outer_view).performClick();
        StartDriver.settle();
        room.findViewById(R.id.fig_setting_panel).findViewById(R.id.fig_setting_panel_mini).performClick();
        StartDriver.waitFor(() -> room.isFinishing() ? true : null);
        roomPage.pause().stop().destroy();
        shadowOf(home).receiveResult(room.getIntent(), shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        StartDriver.tapFloatingWindow(app);
        FigGamingRoomActivity second = StartDriver.openGamingRoom(app).get();
        StartDriver.waitFor(() -> {
            advance();
            press(second, KEYBOARD, InputDevice.SOURCE_KEYBOARD, KeyEvent.KEYCODE_A);
            return count(machine.inputs(roomId), KEY_EVENT) > keys ? true : null;
        });
    }

    /** Runs the room's clock on by a tenth of a second. */
    private static void advance() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void press(Activity room, int deviceId, int source, int keyCode) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(now, now, action, keyCode, 0, 0, deviceId, 0, 0, source);
            // the system's events know their device (Robolectric's keep it apart)
            shadowOf(event).setDevice(InputDevice.getDevice(deviceId));
            room.dispatchKeyEvent(event);
        }
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static int count(List<Integer> inputs, int protocolId) {
        int n = 0;
        for (int id : inputs) {
            n += id == protocolId ? 1 : 0;
        }
        return n;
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
