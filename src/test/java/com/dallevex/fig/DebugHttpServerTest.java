/*
 * Starts the app, waits for its first activity, then sends real HTTP requests over loopback to the
 * debug HTTP module's default port. A known path must answer 200 with a wildcard
 * Access-Control-Allow-Origin header and echo its path and query in the body, and an unknown path
 * must answer 404. The module is shut down through its app-terminate handler in a finally block,
 * so this runs even when an assertion fails.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.def.ArkEvent;
import com.duowan.ark.httpd.HTTPDModule;
import com.duowan.ark.httpd.IHTTPDModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A debug build starts the debug HTTP server at launch; it answers on its port on this machine. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.debughttpd")
public class DebugHttpServerTest {

    @Test
    public void debugBuildServesItsDebugPages() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);
        HTTPDModule httpd = (HTTPDModule) ServiceCenter.getService(IHTTPDModule.class);
        try {
            URL url = new URL("http://127.0.0.1:" + HTTPDModule.DEFAULT_DEBUG_PORT + "/test?game=42");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            assertEquals(200, connection.getResponseCode());
            assertEquals("*", connection.getHeaderField("Access-Control-Allow-Origin"));
            try (InputStream in = connection.getInputStream()) {
                String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page, page.contains("/test") && page.contains("game=42"));
            }
            URL unknown = new URL("http://127.0.0.1:" + HTTPDModule.DEFAULT_DEBUG_PORT + "/no_such_page");
            // getResponseCode returns the 404 status rather than throwing; only reading the body
            // stream would throw for an error status.
            assertEquals(404, ((HttpURLConnection) unknown.openConnection()).getResponseCode());
        } finally {
            httpd.onAppTerminate(new ArkEvent.AppTerminate());
        }
    }
}
