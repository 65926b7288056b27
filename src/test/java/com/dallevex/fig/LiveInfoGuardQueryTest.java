/*
 * Signs a user in through the login module and records every GetOneUserGuardian request that the
 * in-process backend receives, answering each with guard level 3. Once the guard module reports
 * level 3, the answer has reached it. The first recorded request is then checked for presenter uid
 * 0, since no live room was joined, and for the uid the login module gives the signed-in user.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.GetOneUserGuardianReq;
import com.duowan.HUYA.GuardPresenterInfo;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.userinfo.base.impl.userexinfo.module.GuardModule;
import com.brisaria.login.LoginInfo;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * On sign-in the guard service asks the server for the user's guard level toward the current
 * live's presenter, whom it takes from the live-info service: with no live room joined, that is
 * presenter uid 0.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.liveinfoguard")
public class LiveInfoGuardQueryTest {

    @Test
    public void signingInQueriesTheGuardLevelOfTheCurrentLivesPresenter() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();

        List<GetOneUserGuardianReq> asked = new CopyOnWriteArrayList<>();
        // The handler is registered before sign-in so the query sent on sign-in is caught. The
        // list is a CopyOnWriteArrayList so that adds from the handler and reads from the test
        // need no locking.
        BackendServer.running().register("liveui", "GetOneUserGuardian", GetOneUserGuardianReq.class, req -> {
            asked.add(req);
            GuardPresenterInfo info = new GuardPresenterInfo();
            // The wait below ends only when the module reports this level, so it shows that this
            // answer was applied.
            info.iGuardLevel = 3;
            return info;
        });
        GuardModule guard = (GuardModule) ServiceCenter.getService(IGuardInfo.class);

        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        login.login(new LoginInfoBuilder().setAccount("dave").setPassword("secret")
                .setLoginType(LoginInfo.LoginType.TYPE_YY.value).createLoginInfo());
        // Returning null keeps waitFor polling; the Boolean is only a done signal.
        StartDriver.waitFor(() -> guard.getGuardLevel() == 3 ? Boolean.TRUE : null);

        // Only this handler answers with level 3, so by now at least one request has been recorded
        // and index 0 exists.
        assertEquals(0L, asked.get(0).lPresenterUid);
        assertEquals(login.getUid(), asked.get(0).tId.lUid);
    }
}
