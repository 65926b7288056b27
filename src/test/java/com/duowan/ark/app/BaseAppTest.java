/*
 * Checks BaseApp's activity tracking through Robolectric activity lifecycles. The test builds
 * BaseApp, runs onCreate and registers the lifecycle callbacks. It then starts two activities and
 * tears them down, checking the activity stack, the current active activity and the foreground
 * state along the way. A GroundListener on the ArkUtils bus records each AppForeGround event,
 * which must show one move to the front and one to the back.
 */
package com.duowan.ark.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;

import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "ark.stack") // a sandbox of its own: other tests leave activities on the stack
public class BaseAppTest {

    public static class GroundListener {
        final List<Boolean> grounds = new ArrayList<>();

        @Subscribe
        public void onAppGround(BaseApp.AppForeGround event) {
            grounds.add(event.isForeGround);
        }
    }

    @Test
    public void startedActivityIsOnTheStackUntilDestroyed() {
        Application app = ApplicationProvider.getApplicationContext();
        BaseApp base = new BaseApp(app, 0, false, 0L, 0L, null);
        assertSame(app, BaseApp.gContext);
        base.onCreate();
        // The callbacks are registered before any activity starts, so every lifecycle event of
        // both activities reaches BaseApp.
        base.registerActivityLifecycleCallback();
        GroundListener listener = new GroundListener();
        ArkUtils.register(listener);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The newest activity is at the top, and index 1 holds the one beneath it.
        assertSame(second.get(), BaseApp.gStack.getTopActivity());
        assertSame(first.get(), BaseApp.gStack.getActivityAt(1));
        assertSame(second.get(), ArkValue.getCurrentActiveActivity());
        assertTrue(BaseApp.isForeGround());

        second.pause();
        // Pausing clears the active activity even though second is still on the stack.
        assertNull(ArkValue.getCurrentActiveActivity());
        second.stop().destroy();
        // Destroying second leaves first on top.
        assertSame(first.get(), BaseApp.gStack.getTopActivity());
        first.pause().stop().destroy();
        assertNull(BaseApp.gStack.getTopActivity());
        // Once the last activity has stopped and been destroyed, the app counts as in the
        // background.
        assertFalse(BaseApp.isForeGround());

        ArkUtils.unregister(listener);
        // one callback registration: the app came to the front once and left once
        List<Boolean> expected = new ArrayList<>();
        expected.add(true);
        expected.add(false);
        // The list must be exactly true then false, so starting the second activity raised no
        // second foreground event.
        assertEquals(expected, listener.grounds);
    }
}
