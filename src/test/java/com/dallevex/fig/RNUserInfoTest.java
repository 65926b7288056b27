/*
 * An RN page's user-info request must return the signed-in account's passport and nickname. The
 * test sets a fixed Android ID, launches the app, builds the home page and signs in. It then takes
 * the HYRNUser module from the app's RN package and polls getUserInfo until a map comes back. Both
 * fields are checked against the current user id.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.launch.rn.module.HYRNUser;
import com.dallevex.fig.launch.rn.mypackage.FigBusiPackage;
import com.duowan.biz.wup.WupHelper;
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

/** An RN page asks for the signed-in user's info and gets the passport and nickname. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.rnuser")
public class RNUserInfoTest {

    @Test
    public void anRNPageGetsTheSignedInUsersInfo() {
        Application app = StartDriver.startApp(1L << 30);
        // The Android ID is written before launch, so the app reads this fixed value from its
        // first start.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "rita");
        HYRNUser user = null;
        // Unlike the quick-login case, this context has no host activity; the user-info call does
        // not open any screen.
        for (NativeModule module : new FigBusiPackage().createNativeModules(new ReactApplicationContext(app))) {
            if (module instanceof HYRNUser) {
                user = (HYRNUser) module;
            }
        }
        // The loop reassigns user, so a lambda cannot capture it; this copy is effectively final
        // and can be used inside waitFor.
        HYRNUser rn = user;

        // the page asks again while the app still fetches the new account's profile
        JavaOnlyMap info = StartDriver.waitFor(() -> {
            // Each poll passes a fresh Result, so a value left from an earlier try is never
            // reused; the wait goes on while got.value is null.
            PayResultEntryTest.Result got = new PayResultEntryTest.Result();
            rn.getUserInfo(got);
            return got.value;
        });
        // The uid is read after sign-in; with a uid of 42, the expected passport is "fig_42" and
        // the nickname "玩家42".
        long uid = WupHelper.getUserId().lUid;
        assertEquals("fig_" + uid, info.getString("passport"));
        assertEquals("玩家" + uid, info.getString("nickName"));
    }
}
