package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.crashreport.CrashInfo;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.logcat.LogcatMgr;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.BackendData;
import backend.BackendServer;

/**
 * The crash report from the program's start (the start's crash-report action sets up the crash
 * reporter): the report an earlier run left on the device is sent at the start; a crash on one of
 * the app's threads is saved with a dump of its stack and sent with it to the crash server (the
 * backend stand-in's, by the debug build's proxy setting); sent reports leave the device.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = CrashReportTest.CrashedBeforeApp.class, instrumentedPackages = "start.crashreport")
public class CrashReportTest {

    /** A returning user's app whose earlier run crashed where no crash server took the report. */
    public static class CrashedBeforeApp extends ReturningUserStartTest.ReturningUserApp {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            CrashInfo earlier = CrashInfo.createCrashInfo(0, 1, System.currentTimeMillis(), "at earlier.Run");
            earlier.id = "earlier-run";
            earlier.content = "{\"msg\":\"java.lang.IllegalStateException: earlier run\"}";
            earlier.pendingUpload = true;
            File dump = new File(base.getFilesDir(), "earlier.dmpv1");
            try {
                Files.write(dump.toPath(), "at earlier.Run".getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            earlier.files.add(dump.getPath());
            reports(base).save(earlier);
        }
    }

    static ReportDB<CrashInfo> reports(Context context) {
        return new ReportDB<>(context, "CrashDB_" + ReportUtils.getDbSuffix());
    }

    @Test
    public void theStartSendsAnEarlierRunsReportAndACrashOnAnAppThreadIsSavedAndSentWithItsDump() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        BackendData data = BackendServer.running().data();

        JsonObject earlier = StartDriver.waitFor(() -> sent(data, "earlier run"));
        assertEquals("earlier-run", earlier.get("id").getAsString());

        ThreadUtils.runAsync(() -> {
            throw new IllegalStateException("boom on an app thread");
        });

        JsonObject crash = StartDriver.waitFor(() -> sent(data, "boom on an app thread"));
        String dump = null;
        for (int i = 0; i < crash.getAsJsonArray("files").size(); i++) {
            String url = crash.getAsJsonArray("files").get(i).getAsString();
            if (url.endsWith(".dmpv1")) {
                try (InputStream in = new URL(url).openStream()) {
                    dump = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        assertTrue(String.valueOf(dump), dump != null && dump.contains("boom on an app thread"));
        StartDriver.waitFor(() -> reports(app).getAll().isEmpty() ? true : null);

        // With logcat capture off, a crash still takes the app's own logs.
        LogcatMgr.logcatEnabled = false;
        assertTrue(CrashReport.getLogFiles().contains(KELog.getEventsLogFile()));
    }

    /** The crash server's report whose text mentions the words, once its files arrived too. */
    private static JsonObject sent(BackendData data, String words) {
        List<JsonObject> found = data.find("crashReports", r -> r.has("report")
                && r.get("report").getAsString().contains(words) && r.getAsJsonArray("files").size() > 0);
        return found.isEmpty() ? null : found.get(0);
    }
}
