package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dallevex.fig.home.FigHomePageActivity;
import com.duowan.kiwi.loginui.impl.gamesdk.GameSdkLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A game's login SDK in another app sends the game-SDK login action: the app's screen for it
 * opens and shows the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.gamesdk")
public class GameSdkLoginTest {

    @Test
    public void anotherAppsGameSdkLoginIntentOpensTheScreenWithTheSignedInAccount() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "gina");

        Intent fromGame = new Intent("com.duowan.kiwi.sdk.action.login")
                .putExtra("HUYA_KEY_GAME_ID", 7L).putExtra("HUYA_KEY_CALL_PKG", "com.example.game");
        ResolveInfo screen = app.getPackageManager().resolveActivity(fromGame, 0);
        assertEquals(GameSdkLoginActivity.class.getName(), screen.activityInfo.name);
        fromGame.setClassName(app, screen.activityInfo.name);
        GameSdkLoginActivity login = Robolectric.buildActivity(GameSdkLoginActivity.class, fromGame).setup().get();
        StartDriver.waitFor(() -> StartDriver.shownTexts(login.getWindow().getDecorView()).contains("gina") ? Boolean.TRUE : null);
    }
}
