package com.dallevex.fig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app from its manifest under
 * Robolectric as a new user would, and prints what each screen shows on the way from the launcher
 * to the home page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = StartApp.DebugApp.class)
public class StartApp {

    /**
     * The manifest's Application as a debug build, with the backend stand-in started and the app's
     * own signal proxy setting pointed at it before the app starts.
     */
    public static class DebugApp extends TinkerApp {
        @Override
        protected void attachBaseContext(Context base) {
            StartDriver.debugBuild(base);
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            System.out.println("backend stand-in at " + StartDriver.startBackend(this).baseUrl());
            super.onCreate();
        }
    }

    @Test
    public void start() {
        Application app = StartDriver.startApp(new File(System.getProperty("java.io.tmpdir")).getUsableSpace());
        Activity splash = StartDriver.launch(app).get();
        show("launcher: " + splash.getClass().getSimpleName(), splash.getWindow().getDecorView());

        PrivacyWindow privacy = StartDriver.waitForPrivacyWindow(null);
        show("privacy window", privacy.getWindow().getDecorView());

        System.out.println("> tap \"" + privacy.mButtonPositive.getText() + "\"");
        privacy.mButtonPositive.performClick();

        Intent next = StartDriver.waitForStartedActivity(app);
        Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
        StartDriver.waitFor(() -> Boolean.TRUE);
        show("home: " + home.getClass().getSimpleName(), home.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void show(String screen, View root) {
        System.out.println("=== " + screen);
        for (String text : StartDriver.shownTexts(root)) {
            System.out.println("  " + text.replace("\n", "\n  "));
        }
    }
}
