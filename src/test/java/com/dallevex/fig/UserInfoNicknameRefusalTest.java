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
 * A signed-in user saves a blank nickname on the user-info screen: the backend refuses it, and
 * the app shows the backend's message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.nicknamerefused")
public class UserInfoNicknameRefusalTest {

    @Test
    public void aBlankNicknameShowsTheBackendsRefusal() {
        Application app = StartDriver.startApp(1L << 30);
        UserInfoNicknameTest.enterNickname(app, "   ");
        assertTrue(StartDriver.toastShown(app, "昵称需为1到12个字"));
    }
}
