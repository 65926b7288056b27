/*
 * An RN page's quick-login request must open the half-screen login dialog while the app is logged
 * out. The test first builds the home activity and checks that the login UI service is the real
 * LoginUI and that no one is logged in. It then gives a React context that activity as host and
 * takes the HYRNLogin module from the app's RN package. Next it calls showLogin with the
 * quick-login type. Finally it checks that the dialog shows the agreement and that its
 * verification-code button starts the login page and closes the dialog.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.launch.rn.module.HYRNLogin;
import com.dallevex.fig.launch.rn.mypackage.FigBusiPackage;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.loginui.impl.LoginUI;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.duowan.kiwi.loginui.impl.fragment.LoginDialogFragment;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An RN page asks a logged-out app for the quick login: the app's RN package hands the page its
 * login module, which opens the half-screen login dialog through the login UI service; its
 * verification-code button opens the login page on the SMS page and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.rnlogin")
public class RNQuickLoginTest {

    @Test
    public void aQuickLoginRequestFromAnRNPageOpensTheLoginDialog() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent home = StartDriver.waitForStartedActivity(app);
        // The home activity is kept so that onHostResume below can give the React context a
        // current activity.
        Activity activity = Robolectric.buildActivity(FigHomePageActivity.class, home).setup().get();
        // These two checks are preconditions: the real login UI is wired in and no account is
        // signed in yet.
        assertTrue(ServiceCenter.getService(ILoginUI.class) instanceof LoginUI);
        assertFalse(ServiceCenter.getService(ILoginModule.class).isLogin());

        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(activity);
        HYRNLogin login = null;
        // Picks the HYRNLogin out of all modules the package creates; if there were none, login
        // would stay null and showLogin would throw.
        for (NativeModule module : new FigBusiPackage().createNativeModules(context)) {
            if (module instanceof HYRNLogin) {
                login = (HYRNLogin) module;
            }
        }
        JavaOnlyMap params = new JavaOnlyMap();
        params.putInt("type", HYRNLogin.TYPE_QUICK_LOGIN);
        login.showLogin(params);

        // The dialog is looked up by its TAG in the activity's platform fragment manager, not a
        // support one. The wait ends only when the fragment exists and its dialog is showing.
        LoginDialogFragment dialog = StartDriver.waitFor(() -> {
            LoginDialogFragment shown = (LoginDialogFragment) activity.getFragmentManager()
                    .findFragmentByTag(LoginDialogFragment.TAG);
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing() ? shown : null;
        });
        assertTrue(dialog.getView().findViewById(R.id.login_agreement).isShown());

        // Clears earlier recorded starts, such as the home intent, so that the next started
        // activity read is the one the button opens.
        shadowOf(app).clearNextStartedActivities();
        dialog.getView().findViewById(R.id.login_by_verify_code_button).performClick();
        Intent page = StartDriver.waitForStartedActivity(app);
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        // The page extra must be 1, the SMS page; -1 is the default when the extra is missing.
        assertEquals(1, page.getIntExtra("intent_key_page_num", -1));
        // Polls until the dialog fragment is no longer added, that is, the dialog was closed after
        // the click.
        StartDriver.waitFor(() -> dialog.isAdded() ? null : Boolean.TRUE);
    }
}
