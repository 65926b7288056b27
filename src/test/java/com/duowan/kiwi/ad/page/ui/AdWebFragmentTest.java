/*
 * Stores an open-URL setting under web id "w1", then opens AdWithVideoActivity with that id in its
 * intent. It expects the fragment the activity adds to have loaded the stored URL into its web
 * view. The service center is initialised here on every run, before the web view module is fetched
 * from it.
 */
package com.duowan.kiwi.ad.page.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ad.OpenUrlParam;
import com.duowan.kiwi.ad.api.IWebViewModule;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebFragmentTest {

    @Test
    public void urlSetBeforeThePageOpensLoadsIntoIt() {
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
        String url = "https://ad.example/landing.html";
        // Stored before the activity exists; the "HyadVideo_WebId" extra below carries the same
        // id, which is how the page is expected to find this URL.
        ServiceCenter.getService(IWebViewModule.class)
                .updateOpenrulProperty(new OpenUrlParam("w1", url, "", "", "", true));

        // setup() drives the activity through create, start and resume.
        AdWithVideoActivity activity = Robolectric.buildActivity(AdWithVideoActivity.class,
                new Intent(app, AdWithVideoActivity.class).putExtra("HyadVideo_WebId", "w1")).setup().get();
        // Drains posted main-thread work so the fragment is attached and its load issued before
        // the URL is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment is looked up through the platform fragment manager, under the activity's
        // class name as its tag.
        AdWebFragment fragment = (AdWebFragment) activity.getFragmentManager().findFragmentByTag("AdWithVideoActivity");
        assertEquals(url, fragment.getWebView().getUrl());
    }
}
