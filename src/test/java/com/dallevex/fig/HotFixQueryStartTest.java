package com.dallevex.fig;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.mtp.hyhotfix.basic.HotFixManager;
import com.dallevex.mtp.hyhotfix.basic.HotFixService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.time.Duration;

/**
 * The start asks the server for a hot-fix patch for this version; with none there, the patch
 * service stops without fetching anything and the app goes on to its home page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.hotfix")
public class HotFixQueryStartTest {

    /** The next service the app starts of the given class, as Android would then create it. */
    static Intent startedService(Application app, Class<?> service) {
        return StartDriver.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            return next != null && service.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    @Test
    public void theStartsHotFixQueryFindsNoPatchAndTheAppGoesOn() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        // the start asks for a patch two seconds in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        HotFixService service = Robolectric.buildService(HotFixService.class, startedService(app, HotFixService.class))
                .create().startCommand(0, 1).get();
        StartDriver.waitFor(() -> shadowOf(service).isStoppedBySelf() ? Boolean.TRUE : null);

        File patches = new File(HotFixManager.getHotFixDir(app));
        assertFalse(patches.exists() && patches.list().length > 0);
    }
}
