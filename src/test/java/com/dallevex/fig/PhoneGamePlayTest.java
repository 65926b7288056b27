/*
 * Plays a phone game from its detail page to the gaming room and checks that a touch reaches the
 * cloud machine. After the room opens, the room id that GameConnectManager holds must be open on
 * the running machine. The test then taps the centre of the touch view again and again, idling the
 * main looper between rounds, until the machine has recorded an input with the phone touch
 * protocol id.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

/**
 * A phone game started from its detail page: the room configures the machine's stream, the machine
 * reports it pushing, the player starts and the room reaches play; a touch on the game reaches
 * the machine.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.phone")
public class PhoneGamePlayTest {
    /** The protocol id of a phone game's touch events (FigMobileGamingRoomModule.sendControlEvent). */
    private static final int TOUCH_EVENT = 52;

    @Test
    public void aPhoneGameReachesPlayAndTakesATouch() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "pia");
        StartDriver.startGameFromDetailPage(app, "com.figstub.sudoku", "Sudoku Daily");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        // The room id is read only after the room has opened, since that is when the connect
        // manager holds the id of this session.
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();
        assertTrue(machine.isOpen(roomId));

        View game = room.findViewById(R.id.touch_view);
        // waitFor keeps polling while the lambda returns null. A touch is sent on every round,
        // because touches dispatched before the stream reaches play may not be forwarded.
        StartDriver.waitFor(() -> {
            // Idling 100 ms of main-looper time lets the room's pending messages run before the
            // next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // downTime and eventTime are both now, and metaState is 0. A view that has not
                // been laid out has width and height 0, which puts the tap at 0,0.
                MotionEvent event = MotionEvent.obtain(now, now, action, game.getWidth() / 2f, game.getHeight() / 2f, 0);
                game.dispatchTouchEvent(event);
                // The event goes back to the pool once it has been dispatched.
                event.recycle();
            }
            return machine.inputs(roomId).contains(TOUCH_EVENT) ? true : null;
        });
    }
}
