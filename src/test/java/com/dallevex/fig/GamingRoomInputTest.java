package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.gamingroom.impl.input.FigInputManager;
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamePadControl;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.draviria.krouter.KRouter;

import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * Input in a game that plays a gamepad layout (started from a link): a touch on the built-in
 * on-screen gamepad, a key of a keyboard and a button of a gamepad, each attached while the game
 * plays, reach the cloud-machine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.input")
public class GamingRoomInputTest {
    /** The protocol ids of a gamepad event and a key event (FigGamingRoomGamePad, FigPCGamingRoomModule). */
    private static final int GAMEPAD_EVENT = 1034;
    private static final int KEY_EVENT = 1101;

    @Test
    public void aTouchOnTheGamepadLayoutAKeyAndAGamepadButtonReachTheMachine() {
        Application app = StartDriver.startApp(1L << 30);
        Activity home = StartDriver.signedInHome(app, "erin");
        KRouter.build("http://m.host.example/?hyaction=startgame&game_package=com.figstub.rally").navigate(home);
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();

        View buttonA = StartDriver.waitFor(() -> gamepadControl(room.getWindow().getDecorView()));
        touch(buttonA);
        StartDriver.waitFor(() -> machine.inputs(roomId).contains(GAMEPAD_EVENT) ? true : null);

        attach(app, new InputDevice.Builder().setId(7).setName("USB keyboard").setExternal(true)
                .setSources(InputDevice.SOURCE_KEYBOARD).setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).build());
        // the first key only loads the key map
        press(room, 7, InputDevice.SOURCE_KEYBOARD, KeyEvent.KEYCODE_A);
        StartDriver.settle();
        press(room, 7, InputDevice.SOURCE_KEYBOARD, KeyEvent.KEYCODE_A);
        StartDriver.waitFor(() -> machine.inputs(roomId).contains(KEY_EVENT) ? true : null);

        int gamepadEvents = count(machine.inputs(roomId), GAMEPAD_EVENT);
        attach(app, new InputDevice.Builder().setId(8).setName("Gamepad").setExternal(true)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build());
        StartDriver.settle();
        press(room, 8, InputDevice.SOURCE_GAMEPAD, KeyEvent.KEYCODE_BUTTON_A);
        StartDriver.waitFor(() -> count(machine.inputs(roomId), GAMEPAD_EVENT) > gamepadEvents ? true : null);
        assertTrue(machine.isOpen(roomId));
    }

    /** Attaches an input device as the system does: the device appears and its listeners hear of it. */
    private static void attach(Application app, InputDevice device) {
        shadowOf(app.getSystemService(InputManager.class)).addInputDevice(device);
        FigInputManager.INSTANCE.onInputDeviceAdded(device.getId());
    }

    private static void press(Activity room, int deviceId, int source, int keyCode) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            room.dispatchKeyEvent(new KeyEvent(now, now, action, keyCode, 0, 0, deviceId, 0, 0, source));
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
