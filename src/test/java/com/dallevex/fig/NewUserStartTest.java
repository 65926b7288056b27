package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dallevex.fig.launch.LaunchWrapper;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.duowan.ark.launch.LaunchProxyFactory;
import com.duowan.kiwi.figsetting.privacy.PrivacyUtil;
import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A first start: the privacy window shows, and agreeing runs the start-up that waited for it and
 * opens the home page. (instrumentedPackages only gives each start test a sandbox of its own, as
 * the app keeps its start state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = "start.newuser")
public class NewUserStartTest {

    @Test
    public void agreeingToThePrivacyWindowOpensTheHomePage() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.startBackend(app);
        StartDriver.launch(app);

        PrivacyWindow window = StartDriver.waitForPrivacyWindow(null);
        assertEquals("用户协议和隐私政策", window.mTitle.getText().toString());
        assertTrue(window.mMessage.getText().toString().contains("《用户服务协议》"));

        window.mButtonPositive.performClick();
        Intent home = StartDriver.waitForStartedActivity(app);

        assertEquals("com.dallevex.fig.home.FigHomePageActivity", home.getComponent().getClassName());
        assertTrue(PrivacyUtil.hasUserAgreed());
        assertTrue(LaunchProxyFactory.getInstance().isImportantFinished());
        assertTrue(LaunchWrapper.getInstance().actions.isEmpty());
        assertTrue(HuyaPushSdk.getInstance().initialized);
    }
}
