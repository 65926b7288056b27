/*
 * Signs in from the login screen through the QQ button and then the YY button, each of which
 * fails. Each time, the test checks that the "signing in" progress fragment is gone and that the
 * failure toast was shown. It ends by checking that the user is still signed out and that the
 * login screen is still open.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.duowan.kiwi.loginui.impl.util.TimeOutProgressDialogProxy;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * On the login screen a QQ or YY sign-in fails at once (no QQ client, YY sign-in retired): the
 * "signing in" progress closes and the failure's text shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.thirdlogin")
public class ThirdLoginFailTest {

    @Test
    public void aFailedQqOrYySignInClosesTheProgressAndShowsTheFailure() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        // Runs the home page that the launch started through its lifecycle before the login route
        // below is followed.
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        KRouter.build("http://m.host.example/?hyaction=login").navigate(app);
        // The route starts LoginActivity, which is kept so that its buttons can be found and
        // tapped.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, StartDriver.waitForStartedActivity(app)).setup().get();
        StartDriver.settle();
        // Tapped once before the loop, so it holds for both sign-in attempts.
        login.findViewById(R.id.tv_user_secret).performClick();
        // The progress fragment is looked up under the two tags joined into one string.
        String progressTag = ProgressDialogFragment.TAG + TimeOutProgressDialogProxy.TAG;

        for (int button : new int[] {R.id.mQQLoginBtn, R.id.mYYLoginBtn}) {
            // Clearing the toasts on each pass means the YY check cannot pass on the toast left by
            // QQ.
            shadowOf(app).getShownToasts().clear();
            StartDriver.settle();
            login.findViewById(button).performClick();
            StartDriver.settle();
            // Null means no progress fragment is left under that tag once the failure has been
            // handled.
            assertNull(login.getFragmentManager().findFragmentByTag(progressTag));
            assertTrue(StartDriver.toastShown(app, "第三方登录失败"));
        }
        // After both failures nobody is signed in, and the login screen has not started finishing.
        assertFalse(ServiceCenter.getService(ILoginModule.class).isLogin());
        assertFalse(login.isFinishing());
    }
}
