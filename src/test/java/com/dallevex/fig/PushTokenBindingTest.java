/*
 * Hands the app a push token by broadcast, signs a user in, and waits until the server holds a
 * binding of that token to the user's uid with iType 1. The user then logs out through the
 * settings screen's confirm dialog, and the test waits until no binding for the token remains.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.mtp.push.YYPushReceiver;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.figsetting.FigSettingActivity;
import com.duowan.kiwi.figsetting.R;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The push token the push service hands the app is bound on the server to the user who signs in,
 * and unbound when that user logs out in the settings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.pushtoken")
public class PushTokenBindingTest {

    /**
     * Bindings whose sToken equals the given token. A record without sToken throws a
     * NullPointerException in the filter.
     */
    private static List<JsonObject> bindings(String token) {
        return BackendServer.running().data().find("pushTokenBindings", b -> b.get("sToken").getAsString().equals(token));
    }

    @Test
    public void aLoginBindsThePushTokenAndALogoutUnbindsIt() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();

        Intent token = new Intent().setComponent(new ComponentName(app, YYPushReceiver.class));
        // The token goes in as raw bytes under the v1 token key, tagged with the push channel
        // type.
        token.putExtra("token_key_v1", "yy-token-42".getBytes());
        token.putExtra("RealTokenType", "Yypush");
        app.sendBroadcast(token);
        // Settling lets the receiver finish with the token before sign-in, so the token is there
        // to bind when the login happens.
        StartDriver.settle();

        StartDriver.signInAndCloseNewcomerGift(app, home, "pushfan");
        // The uid is read after sign-in, so it is the user the binding must name.
        long uid = ServiceCenter.getService(ILoginModule.class).getUid();
        // Several users may hold the same token, so the binding is matched on uid too.
        JsonObject bound = StartDriver.waitFor(() -> bindings("yy-token-42").stream()
                .filter(b -> b.get("lUid").getAsLong() == uid).findFirst().orElse(null));
        assertEquals(1, bound.get("iType").getAsInt());

        KRouter.build("figsetting/setting").navigate(app);
        FigSettingActivity settings = Robolectric.buildActivity(FigSettingActivity.class,
                StartDriver.waitForStartedActivity(app)).setup().get();
        // The logout button opens a confirm dialog; its second positive button carries out the
        // logout.
        settings.findViewById(R.id.fig_setting_unlogin).performClick();
        ((FigKiwiAlert) ShadowDialog.getLatestDialog()).mButtonPositive2.performClick();

        // The wait ends only when no binding for the token is left, for any user.
        StartDriver.waitFor(() -> bindings("yy-token-42").isEmpty() ? Boolean.TRUE : null);
    }
}
