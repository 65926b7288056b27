package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.userinfo.ui.FigUserInfoActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.fig.userinfo.impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A user signs in, opens the user-info screen by its route (as the host tab's guide does) and
 * changes the nickname there: the server keeps it and the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.userinfo")
public class UserInfoNicknameTest {

    @Test
    public void aSignedInUserChangesTheNicknameOnTheUserInfoScreen() {
        Application app = StartDriver.startApp(1L << 30);
        Activity userInfo = enterNickname(app, "小明");

        TextView nickname = userInfo.findViewById(R.id.fig_userinfo_nickname);
        StartDriver.waitFor(() -> "小明".contentEquals(nickname.getText()) ? Boolean.TRUE : null);
        assertTrue(nickname.isShown());
        assertNull(userInfo.findViewById(R.id.fig_modify_content));
    }

    /** From the program's start, a signed-in user opens the user-info screen and saves this nickname. */
    static Activity enterNickname(Application app, String entered) {
        // as on a device, which always has an Android id (the home page reports it on sign-in)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();

        StartDriver.signIn(app, "carol");

        KRouter.build("figuserinfo/userinfo").navigate(app);
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigUserInfoActivity.class.getName(), started.getComponent().getClassName());
        Activity userInfo = Robolectric.buildActivity(FigUserInfoActivity.class, started).setup().get();
        StartDriver.settle();

        userInfo.findViewById(R.id.fig_userinfo_nickname_layout).performClick();
        StartDriver.settle();
        ((EditText) userInfo.findViewById(R.id.fig_modify_content)).setText(entered);
        userInfo.findViewById(R.id.fig_modify_action).performClick();
        return userInfo;
    }
}
