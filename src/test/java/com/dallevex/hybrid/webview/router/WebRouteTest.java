/*
 * Navigates KRouter to a bare https url and follows it through to the page. The intent must start
 * the activity class registered with OAKWebSdk. Building that activity from the intent must then
 * give an HYWebFragment, found by its tag, whose web view is attached and shows the same url. Here
 * the url is the route itself, not an extra.
 */
package com.dallevex.hybrid.webview.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.app.BaseApp;
import com.dallevex.fig.router.RouterGlobalErrorCallback;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.draviria.krouter.KRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An http(s) link that no route claims opens the web container on that page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebRouteTest {

    @Test
    @SuppressWarnings("unchecked")
    public void unroutedHttpsLinkOpensTheWebContainerOnThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as BaseApp does when the app starts
        BaseApp.gContext = app;
        KRouter.getInstance().setGlobalErrorCallback(new RouterGlobalErrorCallback()).init(app);
        String url = "https://portal.example/faq.html";

        KRouter.build(url).navigate(app, -10000, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OAKWebSdk.getActivityClass().getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real activity build so the container reads the
        // router's extras; the unchecked cast covers Class.forName's wildcard result.
        Activity container = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up in the platform FragmentManager, not a support one, under
        // HYWebFragment.TAG.
        HYWebFragment fragment = (HYWebFragment) container.getFragmentManager().findFragmentByTag(HYWebFragment.TAG);
        HYWebView webView = fragment.getWebView();
        // A parent shows the web view was attached to the container's layout, not only created.
        assertNotNull(webView.getParent());
        assertEquals(url, webView.getUrl());
    }
}
