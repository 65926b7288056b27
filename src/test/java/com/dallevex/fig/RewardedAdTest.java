package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.signtask.api.ISignTaskComponent;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * A signed-in user starts the watch-an-ad task for play time: the app shows its loading dialog
 * while it asks the backend for an ad for the play-time slot; none is to be had, so the dialog
 * closes and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.rewardedad")
public class RewardedAdTest {

    @Test
    public void thePlayTimeAdTaskFindsNoAd() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app))
                .setup().get();
        StartDriver.signIn(app, "adam");
        StartDriver.settle();

        // what a tap on the task centre's ad task does (template 20)
        ServiceCenter.getService(ISignTaskComponent.class).getModule().taskAction(20);

        DialogFragment loading = StartDriver.waitFor(() -> (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fig_ad_loading"));
        assertTrue(loading.getDialog().isShowing());
        // the loading dialog waits five seconds for an ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(loading.isAdded());
        assertEquals(Arrays.asList("目前暂无视频内容，请稍晚再来！"), StartDriver.toastTexts(ShadowToast.getLatestToast().getView()));
    }
}
