package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.signtask.api.ISignTaskCallback;
import com.dallevex.fig.signtask.api.ISignTaskComponent;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A signed-in user comes back to the home page with a friend's invite word on the clipboard: the
 * app has the backend turn it into the friend's invite and accepts it, once; the same invite is
 * refused the next time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.invite")
public class InviteClipboardTest {

    @Test
    public void anInviteWordOnTheClipboardIsAcceptedOnce() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "ivan");
        // the invite word of the data's inviter 1002
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "#YOK7Q2_M4X9_P3T8WA#"));

        // the app reads the clipboard again only some seconds after its last read
        BackendServer backend = BackendServer.running();
        StartDriver.waitFor(() -> {
            home.pause().resume();
            StartDriver.settle();
            return backend.data().find("acceptedInvites", i -> true).isEmpty() ? null : Boolean.TRUE;
        });
        assertEquals(1002, backend.data().find("acceptedInvites", i -> true).get(0).get("lInviter").getAsLong());

        AtomicReference<Integer> again = new AtomicReference<>();
        ServiceCenter.getService(ISignTaskComponent.class).getModule().acceptUserInvite("1002", new ISignTaskCallback() {
            @Override
            public void onResponse(int retCode) {
                again.set(retCode);
            }

            @Override
            public void onError(NSException e) {
            }

            @Override
            public void onCancelled() {
            }
        });
        assertEquals(1, (int) StartDriver.waitFor(again::get));
        assertEquals(1, backend.data().find("acceptedInvites", i -> true).size());
    }
}
