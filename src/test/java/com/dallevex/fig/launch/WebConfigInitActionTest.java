/*
 * Initialises the service centre and the router, with the app's global error callback, runs
 * WebConfigInitAction, and then routes to "web/web_container" with a URL. It checks that the route
 * starts FigWebActivity, whose web view is a FigWebView holding the asked URL. The main looper is
 * idled after navigating and again after building the activity, so that posted work runs before
 * the checks.
 */
package com.dallevex.fig.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.router.RouterGlobalErrorCallback;
import com.dallevex.fig.web.ui.FigWebActivity;
import com.dallevex.fig.web.ui.FigWebView;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start's web set-up: after WebConfigInitAction, a web page opens in the app's own container
 * and web view, on the asked page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebConfigInitActionTest {

    /**
     * WebConfigInitAction runs before navigation, so the page is opened with the web set-up
     * already applied.
     */
    @Test
    public void aWebPageOpensInTheAppsOwnContainer() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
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
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        // The error callback is set before init, on the same router instance that the navigation
        // below uses.
        KRouter.getInstance().setGlobalErrorCallback(new RouterGlobalErrorCallback()).init(app);

        new WebConfigInitAction().run();
        String url = "http://page.example/help.html";
        // The page address goes in the route's "url" string extra.
        KRouter.build("web/web_container").putString("url", url).navigate(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the intent recorded by the shadow application; it is null if the route started
        // nothing.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FigWebActivity.class.getName(), started.getComponent().getClassName());
        FigWebActivity activity = Robolectric.buildActivity(FigWebActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getWebView() instanceof FigWebView);
        // The web view must report exactly the URL passed to the route, unchanged.
        assertEquals(url, activity.getWebView().getUrl());
    }
}
