/*
 * Starts the app, declines the privacy window, then declines the reminder window that follows. The
 * first decline must not exit, while the second exits with status 0 and leaves the agreement
 * unset.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.duowan.kiwi.figsetting.privacy.PrivacyUtil;
import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Declining the privacy window asks once more; declining again ends the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = "start.disagree")
public class PrivacyDisagreeTest {

    @Test
    public void disagreeingTwiceEndsTheApp() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        PrivacyWindow first = StartDriver.waitForPrivacyWindow(null);

        // exitStatusOf yields null when the click did not end the app, so a null result shows the
        // first decline only led to another prompt.
        assertNull(StartDriver.exitStatusOf(first.mButtonNegative::performClick));
        // The earlier window is passed in, and the title check confirms that the window returned
        // is the reminder.
        PrivacyWindow second = StartDriver.waitForPrivacyWindow(first);
        assertEquals("温馨提示", second.mTitle.getText().toString());

        // Status 0 is the app ending after the second decline.
        assertEquals(Integer.valueOf(0), StartDriver.exitStatusOf(second.mButtonNegative::performClick));
        assertFalse(PrivacyUtil.hasUserAgreed());
    }
}
