package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.duowan.kiwi.figsetting.privacy.PrivacyUtil;
import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;
import com.dallevex.mtp.utils.Config;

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

    /** The manifest's Application, started with the consent that an earlier start stored. */
    public static class ReturningUserApp extends TinkerApp {
        @Override
        public void onCreate() {
            Config.getInstance(this).setString("version_name", "2.8.21");
            PrivacyUtil.saveUserAgreed();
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
