package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in user changes the background of their personal page to an empty crop: the backend
 * refuses it, and the app shows the backend's message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.backgroundrefused")
public class BackgroundPictureRefusalTest {

    @Test
    public void anEmptyCropShowsTheBackendsRefusal() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        BackgroundPictureTest.pickAndCrop(app, new byte[0]);
        assertTrue(StartDriver.toastShown(app, "背景图片为空"));
    }
}
