package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;
import com.dallevex.mtp.utils.Config;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** A user who agreed on an earlier start goes straight to the home page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class,
        instrumentedPackages = "start.returning")
public class ReturningUserStartTest {

    /**
     * The manifest's Application, started with what an earlier start stored: the version, the
     * consent, and the policy version the backend serves.
     */
    public static class ReturningUserApp extends TinkerApp {
        @Override
        protected void attachBaseContext(Context base) {
            StartDriver.debugBuild(base);
            // The hot-fix init reads the consent while the app attaches, so it is in the app's
            // settings store (the one Config opens for the main process) before the app starts.
            base.getSharedPreferences(base.getPackageName() + ".configuration.configuration", Context.MODE_PRIVATE)
                    .edit().putBoolean("key_has_user_agree_Policy", true).commit();
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            BackendServer backend = StartDriver.startBackend(this);
            Config.getInstance(this).setString("version_name", "2.8.21");
            Config.getInstance(this).setLong(SplashActivity.KEY_POLICY_TIME_STAMP,
                    backend.data().object("privacyPolicy").get("lTimeStamp").getAsLong());
            super.onCreate();
        }
    }

    @Test
    public void returningUserGoesStraightToTheHomePage() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);

        Intent home = StartDriver.waitForStartedActivity(app);

        assertEquals("com.dallevex.fig.home.FigHomePageActivity", home.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyWindow);
    }
}
