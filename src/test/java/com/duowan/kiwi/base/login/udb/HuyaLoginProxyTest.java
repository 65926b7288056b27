/*
 * Drives the one shared HuyaLoginProxy through autoLogin and records every callback as a short
 * string. setUp points the context at the app, marks the network connected and, on the first test
 * only, sets up the service center and clears the static handlers by reflection before building
 * the proxy. Recorded calls are cleared before each test. A login that goes out answers on the
 * main looper, so those tests drain it before checking, while failures decided locally are checked
 * at once.
 */
package com.duowan.kiwi.base.login.udb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.brisaria.login.LoginInfo;
import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.hysdkproxy.LoginProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The login requests of HuyaLoginModule go through HuyaLoginProxy: each LoginInfo becomes a UDB
 * action, and the sign-in answer comes back through the SDK handler and UdbEventParser as a
 * Callback call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaLoginProxyTest {

    /**
     * HuyaLoginProxy keeps the handler of its first instance, so one proxy serves every test, made
     * after any handler an earlier test class left in this sandbox is dropped.
     */
    private static final Recorder RECORDER = new Recorder();
    /**
     * Static so that it outlives the per-method test instances JUnit creates; null only before the
     * first test's setup.
     */
    private static HuyaLoginProxy sProxy;

    /**
     * Fetched per test; setConnected changes the network it reports through its Robolectric
     * shadow.
     */
    private ConnectivityManager cm;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        DefaultMtpInitializer.init(app);
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each test starts online; the offline case turns the network off itself.
        setConnected(true);
        // Only the first test of the class does the one-time setup; later tests reuse the proxy.
        if (sProxy == null) {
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
            // Setting a static field needs no target, so set(null, null) clears it before the
            // constructor below runs.
            Field handler = HuyaLoginProxy.class.getDeclaredField("handler");
            handler.setAccessible(true);
            handler.set(null, null);
            // The SDK singleton's handler list is emptied too, so answers reach only the handler
            // of the proxy created next.
            Field sdkHandlers = LoginProxy.class.getDeclaredField("handlers");
            sdkHandlers.setAccessible(true);
            ((List<?>) sdkHandlers.get(LoginProxy.getInstance())).clear();
            // Created after both clears; creating it earlier would leave it beside handlers from
            // before.
            sProxy = new HuyaLoginProxy(RECORDER);
        }
        // Cleared per test so that indexes 0 and 1 refer to this test's calls only.
        RECORDER.calls.clear();
    }

    @Test
    public void passwordLoginReportsSuccessThenWrongPasswordFails() {
        // Uid 0 with a password, so the request goes out and its answer arrives through the main
        // looper drained next.
        sProxy.autoLogin(new LoginInfo(0, "alice", "secret", LoginInfo.LoginType.TYPE_YY.value, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, RECORDER.calls.size());
        // The passport must lead the recorded string; the uid after it is not checked.
        assertTrue(RECORDER.calls.get(0), RECORDER.calls.get(0).startsWith("success:alice:"));

        sProxy.autoLogin(new LoginInfo(0, "alice", "wrong", LoginInfo.LoginType.TYPE_YY.value, true));
        shadowOf(Looper.getMainLooper()).idle();
        // The second answer lands at index 1 because nothing is cleared between the two logins.
        assertEquals("fail:UdbAuthFail", RECORDER.calls.get(1));
    }

    @Test
    public void unsupportedOrOfflineLoginFailsAtOnce() {
        // No uid and no password: nothing can be sent, the failure comes back synchronously.
        sProxy.autoLogin(new LoginInfo(0, "bob", "", LoginInfo.LoginType.TYPE_YY.value, true));
        assertEquals("fail:Unknown", RECORDER.calls.get(0));

        // Checked without draining the looper, so the no-network failure must be reported within
        // autoLogin itself.
        setConnected(false);
        sProxy.autoLogin(new LoginInfo(0, "bob", "pw", LoginInfo.LoginType.TYPE_YY.value, true));
        assertEquals("fail:NoNetwork", RECORDER.calls.get(1));
    }

    private void setConnected(boolean connected) {
        // A null active network info makes the shadow report no connection; otherwise a connected
        // Wi-Fi network is active.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Flattens each callback into "kind:detail" so tests compare order and reasons as plain
     * strings; onMyInfoAnonymSuccess records nothing.
     */
    private static final class Recorder implements HuyaLoginProxy.Callback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoginSuccess(long uid, String passport, boolean isNew, String cookie, String hyUid, int hyUidState) {
            // Passport before uid, matching the prefix the password test checks.
            calls.add("success:" + passport + ":" + uid);
        }

        @Override
        public void onLoginFail(EventLogin.LoginFail.Reason reason, String des, int errCode) {
            // Only the reason's name is kept; the description and error code are dropped.
            calls.add("fail:" + reason);
        }

        @Override
        public void onMyInfoAnonymSuccess() {
        }

        @Override
        public void onAnonymousLoginSuccess(String uid) {
            calls.add("anonymous:" + uid);
        }

        @Override
        public void onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason reason, int code) {
            calls.add("anonymousFail:" + reason);
        }

        @Override
        public void onKickOff(EventLogin.LoginOut.Reason reason, String des) {
            calls.add("kickOff:" + reason);
        }

        @Override
        public void onVerifyFail(ILoginModel.LoginVerifyFail event) {
            calls.add("verifyFail");
        }

        @Override
        public void onLoginVerify(ILoginModel.LoginVerify event) {
            calls.add("verify");
        }

        @Override
        public void onRegisterResult(boolean isRegValidated) {
            calls.add("register:" + isRegValidated);
        }

        @Override
        public void onRequestSmsNeedVerify(VerifyStrategy strategy) {
            calls.add("smsVerify");
        }

        @Override
        public void onRequestSmsFail(int result, String errStr) {
            calls.add("smsFail");
        }

        @Override
        public void onTimeOut() {
            calls.add("timeout");
        }

        @Override
        public void onRefreshPic(Bitmap picBitmap) {
            calls.add("pic");
        }

        @Override
        public void onRequestSmsSuccess() {
            calls.add("smsSuccess");
        }

        @Override
        public void onApLoginFail(int code) {
            calls.add("apFail:" + code);
        }
    }
}
