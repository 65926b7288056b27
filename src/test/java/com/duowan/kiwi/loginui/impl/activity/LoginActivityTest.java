/*
 * Boots enough of the app for the login flow: a local backend server behind the socket proxy, the
 * network layer, a connected Wi-Fi state, the service center, cleared sign-in handlers, the signal
 * init and the router. The test then follows the login screen from its route to a signed-in close.
 * It moves through the pages by clicking their views and settles the main looper after each step.
 * It reads the current page from the fragment container each time.
 */
package com.duowan.kiwi.loginui.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.launch.HysignalInitAction;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.hysdkproxy.LoginProxy;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.udb.HuyaLoginProxy;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.pages.AccountInputPage;
import com.duowan.kiwi.loginui.impl.pages.MobileInputPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/**
 * The login job: the hyaction "login" opens LoginActivity; with no saved account and no SIM number
 * it shows the SMS page, the user switches to the password page, accepts the agreement and signs
 * in through the sign-in stand-in, and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    /**
     * The Robolectric application, shared by setUp and the test for routing and for reading
     * started activities.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend server starts first; its host and port feed the socket proxy, so the app's
        // socket traffic goes to it.
        BackendServer.start();
        BackendServer server = BackendServer.running();
        NSInnerConfig.getInstance().setSocketProxy(true, server.host(), server.port());
        app = RuntimeEnvironment.getApplication();
        // Code that reads BaseApp.gContext sees the same application.
        BaseApp.gContext = app;
        DefaultMtpInitializer.init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network, so checks for a connection find one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sets up the service center with an environment that is not a snapshot and drops every
        // log call.
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        // The sign-in SDK's handler is kept once per process: drop one that an earlier test class
        // in this sandbox bound to its own login module.
        Field handler = HuyaLoginProxy.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // The field is static, so it is set with a null target.
        handler.set(null, null);
        Field sdkHandlers = LoginProxy.class.getDeclaredField("handlers");
        // The SDK's handler list is cleared as well, so no handler left from a former login module
        // gets called.
        sdkHandlers.setAccessible(true);
        ((List<?>) sdkHandlers.get(LoginProxy.getInstance())).clear();
        // The start's signal init, after which the login module's queued sign-in calls run.
        new HysignalInitAction(app).run();
        // The router is set up after the services, and the test's route needs it.
        KRouter.getInstance().init(app);
    }

    @Test
    public void hyActionLoginOpensTheLoginPageAndAPasswordLoginSignsIn() {
        // Navigating from the application does not show the activity; Robolectric records the
        // intent, which the next line reads.
        KRouter.build("http://m.host.example/?hyaction=login").navigate(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // The recorded intent is handed to the activity, so it starts as the route asked.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        settle();
        // With no saved account and no SIM number, the first page is the SMS page.
        assertTrue(page(activity) instanceof MobileInputPage);

        // Switches to the password page; settling lets the page change run, even if it is delayed.
        page(activity).getView().findViewById(R.id.mBtnToAccountInput).performClick();
        settle();
        Fragment accountPage = page(activity);
        assertTrue(accountPage instanceof AccountInputPage);

        ((EditText) accountPage.getView().findViewById(R.id.mEtUserName)).setText("carol");
        ((EditText) accountPage.getView().findViewById(R.id.mEtPassword)).setText("secret");
        // The agreement tick sits on the activity, not on the page.
        activity.findViewById(R.id.tv_user_secret).performClick();
        accountPage.getView().findViewById(R.id.mBtnLogin).performClick();
        // Settling runs the queued main-thread steps of the sign-in and of the close.
        settle();

        assertTrue(ServiceCenter.getService(ILoginModule.class).isLogin());
        assertTrue(activity.isFinishing());
        // The shadow reads back the result code the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Returns whichever fragment holds the container, so calling it after each switch gives the
     * new page.
     */
    private static Fragment page(LoginActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.mFragmentContainer);
    }

    /** Runs what the main thread has queued, past the pages' delayed steps and click debounce. */
    private static void settle() {
        // idleFor moves the paused main looper's clock one second ahead and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
