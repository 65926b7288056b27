package com.dallevex.fig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.google.gson.JsonObject;

import backend.BackendData;
import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

/**
 * The room's prompts on a phone held sideways: a player who leaves the game alone for the time the
 * backend's config allows gets the idle prompt, whose 继续游戏 keeps the game alive on the cloud
 * machine; when the machine's answers stop arriving (a lost link), the network prompt shows until
 * they come back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = GamingRoomPromptsTest.ShortIdleApp.class, instrumentedPackages = "room.prompts")
public class GamingRoomPromptsTest {
    /** The protocol id of the room's keep-alive (FigPCGamingRoomModule.keepAlive). */
    private static final int KEEP_ALIVE = 2020;

    /** A returning user's app whose backend allows 30 s without input before the idle prompt. */
    public static class ShortIdleApp extends ReturningUserStartTest.ReturningUserApp {
        @Override
        public void onCreate() {
            BackendData data = StartDriver.startBackend(this).data();
            JsonObject config = data.object("dynamicConfig");
            config.getAsJsonObject("hycloudgame").addProperty("max_second_exit_to_noaction", "30");
            data.put("dynamicConfig", config);
            super.onCreate();
        }
    }

    @Test
    public void theIdlePromptKeepsTheGameAliveAndTheNetworkPromptShowsWhileTheLinkIsLost() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "ida");
        StartDriver.startGameFromDetailPage(app, "com.figstub.drift", "Drift Kings");
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();
        View screen = room.getWindow().getDecorView();
        StartDriver.endRoomGuide(screen);

        // left alone, the room counts down to its exit and offers to keep the game
        View keep = StartDriver.waitFor(() -> {
            advance();
            return StartDriver.shownView(screen, "继续游戏");
        });
        StartDriver.settle();
        assertTrue(idleTextShown(screen));
        assertTrue(StartDriver.whole((View) keep.getParent()));
        StartDriver.tap(keep);
        StartDriver.waitFor(() -> machine.inputs(roomId).contains(KEEP_ALIVE) ? true : null);
        StartDriver.settle();
        assertFalse(idleTextShown(screen));

        // the machine's answers stop arriving: its heartbeats go unanswered until the prompt shows
        machine.loseLink(roomId, true);
        View lost = StartDriver.waitFor(() -> {
            advance();
            return StartDriver.shownView(screen, "网络连接异常，请检查网络");
        });
        StartDriver.settle();
        assertTrue(StartDriver.whole((View) lost.getParent()));
        machine.loseLink(roomId, false);
        StartDriver.waitFor(() -> {
            advance();
            return StartDriver.shownView(screen, "网络连接异常，请检查网络") == null ? true : null;
        });
        assertFalse(room.isFinishing());
    }

    /** Runs the room's clock on by a second. */
    private static void advance() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether the idle prompt's count-down text shows. */
    private static boolean idleTextShown(View screen) {
        return StartDriver.shownTexts(screen).stream().anyMatch(text -> text.startsWith("长时间未操作，游戏将在"));
    }
}
