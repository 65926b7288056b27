/*
 * Serves a random APK from a local HTTP server and passes its link to the web SDK's download
 * handler. Confirming the prompt starts a download-service command, which the test then runs
 * itself. The test checks the install intent's content URI, the bytes saved in the cache folder
 * and the finished notification's text. The server is stopped in a finally block whatever the
 * outcome.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.fig.R;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

/**
 * A web page's APK link, confirmed in the app's prompt, becomes a command to the download service,
 * which fetches the file into the app's cache folder, marks its notification done and opens the
 * installer on it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.webdownload")
public class WebApkDownloadTest {

    @Test
    public void aConfirmedApkLinkIsDownloadedByTheDownloadService() throws Exception {
        // 300 × 1024 + 5 = 307,205 bytes, filled from a fixed seed so the content is the same on
        // every run.
        byte[] apk = new byte[300 * 1024 + 5];
        new Random(3).nextBytes(apk);
        // Binds to loopback on port 0, so the system picks a free port; the URL below reads that
        // port back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(apk.length));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // A HEAD request gets the Content-Length header with -1 as its length, meaning no
            // body; a GET gets exactly apk.length bytes.
            exchange.sendResponseHeaders(200, head ? -1 : apk.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            Application app = StartDriver.startApp(1L << 30);
            StartDriver.launch(app);
            Intent home = StartDriver.waitForStartedActivity(app);
            Robolectric.buildActivity(FigHomePageActivity.class, home).setup();
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/game.apk";

            // Clears earlier services and activities, so the next ones read come from this
            // download.
            shadowOf(app).clearStartedServices();
            shadowOf(app).clearNextStartedActivities();
            OAKWebSdk.getDownloadHandler("fig").onDownloadStart(url, "", "", "application/vnd.android.package-archive", apk.length);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("是否确认开始下载该应用？", ((TextView) prompt.findViewById(R.id.fig_message2)).getText().toString());
            // The prompt is the latest dialog shown; its message is checked before its confirm
            // button is tapped.
            prompt.findViewById(R.id.fig_button_positive2).performClick();

            // Robolectric only records the started service, so the test builds DownloadService
            // from the command and runs its start command.
            Intent command = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), command.getComponent().getClassName());
            Robolectric.buildService(DownloadService.class, command).create().startCommand(0, 1);

            Intent install = StartDriver.waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The saved name is the URL's last segment with ".apk" added, so game.apk becomes
            // game.apk.apk. It is shared through the file provider's cache path.
            assertEquals("content://com.dallevex.fig.fileprovider/cache/game.apk.apk", install.getData().toString());
            assertArrayEquals(apk, Files.readAllBytes(new File(app.getCacheDir(), "game.apk.apk").toPath()));
            // the download's notification, laid out as the shade shows it
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            // Polls until a notification exists, then inflates its content view against the app to
            // read the speed text.
            TextView state = StartDriver.waitFor(() -> shadowOf(notifications).getAllNotifications().isEmpty() ? null
                    : (TextView) shadowOf(notifications).getAllNotifications().get(0).contentView.apply(app, null).findViewById(R.id.tv_speed));
            assertEquals("下载完成", state.getText().toString());
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop(0);
        }
    }
}
