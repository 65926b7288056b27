/*
 * Seeds the backend's data with a hot-fix patch offer for the installed version name, with a file
 * served by the backend and that file's MD5. It then starts the app and the home page. After
 * idling the main looper, it runs HotFixService and HotFixReportService from the intents the app
 * started. It checks that the file saved in the hot-fix dir under the MD5 name holds the same
 * bytes, and waits for a report with rule id 7 whose iEvent is 0.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.mtp.hyhotfix.basic.HotFixManager;
import com.dallevex.mtp.hyhotfix.basic.HotFixReportService;
import com.dallevex.mtp.hyhotfix.basic.HotFixService;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;

/**
 * When the server holds a patch for the app's version, the start's query fetches it, checks its
 * MD5 and reports the fetched patch's rule back to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.hotfixpatch")
public class HotFixPatchTest {

    @Test
    public void aPatchForThisVersionIsFetchedAndReported() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        BackendServer backend = BackendServer.running();
        byte[] patch = "patch bytes".getBytes("UTF-8");
        // Signum 1 makes BigInteger read the digest as positive, so no minus sign appears. %032x
        // left-pads to 32 hex digits, so a digest starting with byte 0x0a still yields "0a…"
        // rather than a 31-digit string.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(patch)));
        JsonObject offer = new JsonObject();
        // The version name is read from the package manager, so the offer matches whatever version
        // the test app reports.
        offer.addProperty("sAppVersion", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        offer.addProperty("iIsUpdate", 1);
        // putFile returns the address the backend serves the bytes at, which becomes the offer's
        // download URL.
        offer.addProperty("sAppUrl", backend.putFile("patch.apk", patch));
        offer.addProperty("sFileMd5", md5);
        offer.addProperty("iRuleId", 7);
        backend.data().add("hotFixPatches", offer);

        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        // Advances the main looper three seconds, running tasks posted with delays up to then,
        // before the started service intents are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric does not run started services by itself, so each is built from the intent
        // the app sent and given one start command with flags 0 and start id 1.
        Robolectric.buildService(HotFixService.class, HotFixQueryStartTest.startedService(app, HotFixService.class))
                .create().startCommand(0, 1);

        Robolectric.buildService(HotFixReportService.class, HotFixQueryStartTest.startedService(app, HotFixReportService.class))
                .create().startCommand(0, 1);
        assertArrayEquals(patch, Files.readAllBytes(new File(HotFixManager.getHotFixDir(app), md5).toPath()));
        // Polls the backend's stored reports until one carries rule id 7, since the report may be
        // sent after startCommand returns.
        List<JsonObject> reports = StartDriver.waitFor(() -> {
            List<JsonObject> found = backend.data().find("hotFixReports", r -> r.get("iRuleId").getAsInt() == 7);
            return found.isEmpty() ? null : found;
        });
        assertEquals(0, reports.get(0).get("iEvent").getAsInt());
    }
}
