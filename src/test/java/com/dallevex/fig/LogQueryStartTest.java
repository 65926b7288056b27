/*
 * Posts a feedback for the app's anonymous uid straight to the in-process backend's feedback
 * endpoint, as an earlier run would have, with no logs attached. The test then moves the main
 * looper ten seconds ahead so the delayed start-up query can run. It passes once the backend's
 * stored feedbacks include one with a logUrl, and that feedback must be the one posted here,
 * identified by its details text.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/**
 * The start's log query: ten seconds after the start the app asks the feedback server which of
 * this user's feedbacks still wait for their logs, and uploads the logs of one whose logs never
 * arrived (an earlier run's feedback).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.logquery")
public class LogQueryStartTest {

    @Test
    public void theStartsLogQueryUploadsTheLogsAnEarlierFeedbackStillOwes() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        // Zero means no anonymous uid has been handed out yet, so the lambda returns null and
        // waitFor keeps polling. The feedback must carry the same uid that the app will later ask
        // about.
        long uid = StartDriver.waitFor(() -> {
            long anonymous = ServiceCenter.getService(ILoginModule.class).getAnonymousUid();
            return anonymous != 0 ? anonymous : null;
        });
        BackendServer backend = BackendServer.running();
        HttpURLConnection earlier = (HttpURLConnection) new URL(backend.baseUrl() + "/feedback/addFeedBack").openConnection();
        earlier.setRequestMethod("POST");
        earlier.setDoOutput(true);
        try (OutputStream out = earlier.getOutputStream()) {
            // The body is form-encoded, so each '+' stands for a space and the stored details read
            // "an earlier run froze", which is the text the last assertion compares.
            out.write(("appId=1200&uid=" + uid + "&fbDetails=an+earlier+run+froze").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response finishes the request, and the fbId key in it shows the backend
        // stored the feedback.
        assertTrue(new String(earlier.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"fbId\""));

        // idleFor runs the main-looper tasks that fall due within the next ten seconds, which
        // includes the delayed log query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        List<JsonObject> sent = StartDriver.waitFor(() -> {
            List<JsonObject> found = backend.data().find("feedbacks", f -> f.has("logUrl"));
            return found.isEmpty() ? null : found;
        });
        // The record's JSON is the failure message, so a mismatch shows the whole stored feedback.
        assertTrue(sent.get(0).toString(), sent.get(0).get("fbDetails").getAsString().equals("an earlier run froze"));
    }
}
