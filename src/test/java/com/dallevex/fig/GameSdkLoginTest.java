/*
 * Builds the login action intent another app's SDK would send, with a game id, a caller package
 * and a signature, and resolves it through the package manager to show the manifest routes it to
 * GameSdkLoginActivity. The activity is built from that intent after an account is signed in, and
 * the test waits for the account name to show. Pressing login must finish the screen, broadcast
 * HUYA_ACTION_LOGIN to the caller's package with a token ending in the game id, and leave one
 * joint-login record for game 7 in the backend data.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dallevex.fig.home.FigHomePageActivity;
import com.duowan.kiwi.loginui.impl.gamesdk.GameSdkLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import backend.BackendServer;

/**
 * A game's login SDK in another app sends the game-SDK login action: the app's screen for it
 * opens and shows the signed-in account; 登录 signs the account into the game on the game platform
 * and hands the token back to the calling app, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.gamesdk")
public class GameSdkLoginTest {

    @Test
    public void anotherAppsGameSdkLoginIntentOpensTheScreenAndSignsTheAccountIntoTheGame() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signInAndCloseNewcomerGift(app, home, "gina");

        Intent fromGame = new Intent("com.duowan.kiwi.sdk.action.login")
                .putExtra("HUYA_KEY_GAME_ID", 7L).putExtra("HUYA_KEY_CALL_PKG", "com.example.game")
                .putExtra("HUYA_KEY_SIGNATURE", "5d1f0c2a9b");
        // resolveActivity returns null when no activity declares this action, and the next line
        // would then fail with a NullPointerException rather than an assertion.
        ResolveInfo screen = app.getPackageManager().resolveActivity(fromGame, 0);
        assertEquals(GameSdkLoginActivity.class.getName(), screen.activityInfo.name);
        // Setting the class name makes the intent explicit, so the activity is built from exactly
        // the component that was resolved.
        fromGame.setClassName(app, screen.activityInfo.name);
        ActivityController<GameSdkLoginActivity> controller = Robolectric.buildActivity(GameSdkLoginActivity.class, fromGame).setup();
        GameSdkLoginActivity login = controller.get();
        StartDriver.waitFor(() -> StartDriver.shownTexts(login.getWindow().getDecorView()).contains("gina") ? Boolean.TRUE : null);

        login.findViewById(com.duowan.kiwi.loginui.impl.R.id.mLogin).performClick();
        StartDriver.waitFor(() -> login.isFinishing() ? Boolean.TRUE : null);
        // The answer reaches the calling app as a broadcast, which the shadow application records;
        // findFirst().get() throws if none with that action was sent.
        Intent toGame = shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "HUYA_ACTION_LOGIN".equals(sent.getAction())).findFirst().get();
        assertEquals("com.example.game", toGame.getPackage());
        // The pattern needs at least one character before gameid7, so a token that is only the
        // suffix fails the check.
        assertTrue(toGame.getStringExtra("huya_token"), toGame.getStringExtra("huya_token").matches(".+gameid7"));
        assertEquals(1, BackendServer.running().data().find("gameJointLogins", l -> l.get("lGameId").getAsLong() == 7).size());
        // The closed screen's "logging in" dots stop with it.
        controller.destroy();
        assertFalse(login.mMarqueeHandler.hasMessages(0));
    }
}
