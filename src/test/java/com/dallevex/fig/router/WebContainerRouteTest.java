/*
 * Runs the "web/web_container" route through KRouter under Robolectric and follows its result. It
 * checks which activity class the started intent targets. It also checks that the page url comes
 * back from the fragment that HYWebMapManager returns for the intent's "hyWebFragment" long key.
 */
package com.dallevex.fig.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.hybrid.webview.activity.HYWebActivity;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.draviria.krouter.KRouter;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** "web/web_container" with a url extra, as the login and ad callers build it, opens the web container on that page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebContainerRouteTest {

    @Test
    public void webContainerRouteOpensItsUrlExtra() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        // The error callback is set on the router before init, and the chained calls share the one
        // KRouter instance.
        KRouter.getInstance().setGlobalErrorCallback(new RouterGlobalErrorCallback()).init(app);
        String url = "http://appeal.example/m/appeal/appeal.html";

        KRouter.build("web/web_container").putBoolean("allowShare", false).putString("url", url).navigate(app);
        // Idling the main looper runs whatever navigate queued there, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // When OAKWebSdk has no activity class registered, HYWebActivity is the expected
        // container; otherwise the registered class is.
        Class<?> container = OAKWebSdk.getActivityClass() != null ? OAKWebSdk.getActivityClass() : HYWebActivity.class;
        assertEquals(container.getName(), started.getComponent().getClassName());
        // The url is not read from the intent itself; it sits in the arguments of the fragment
        // stored under the intent's long key.
        long key = started.getLongExtra("hyWebFragment", 0L);
        assertEquals(url, HYWebMapManager.getInstance().removeFragment(key).getArguments().getString("url"));
    }
}
