package com.dallevex.mtp.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {

    /**
     * A crash nobody catches: the app's callback hears it, the report is saved with a dump of the
     * stack, the crash still reaches the handler that was there before, and since no crash server
     * takes it the report stays saved for the next start.
     */
    @Test
    public void anUncaughtCrashIsSavedWithItsDumpAndToldToTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        final List<Object[]> heard = new ArrayList<>();

        CrashReport.init(app, "test-app", "official", false);
        CrashReport.setCrashCallback((id, isNative, path, force2Debug) -> heard.add(new Object[]{id, isNative, path}));

        final IllegalStateException boom = new IllegalStateException("boom in worker");
        Thread worker = new Thread(() -> {
            throw boom;
        });
        worker.start();
        worker.join();

        assertEquals(1, heard.size());
        assertFalse((Boolean) heard.get(0)[1]);
        String dump = (String) heard.get(0)[2];
        assertTrue(new String(Files.readAllBytes(new File(dump).toPath()), StandardCharsets.UTF_8).contains("boom in worker"));
        assertEquals(1, passedOn.size());
        assertSame(boom, passedOn.get(0));

        CrashReport.uploadPendingCrashes(app);
        Thread.sleep(300);
        List<CrashInfo> saved = new ReportDB<CrashInfo>(app, "CrashDB_" + ReportUtils.getDbSuffix()).getAll();
        assertEquals(1, saved.size());
        CrashInfo report = saved.get(0);
        assertEquals(heard.get(0)[0], report.id);
        assertEquals("JAVA_CRASH", report.crashType);
        assertTrue(report.files.contains(dump));
        assertTrue(report.pendingUpload);
        assertTrue(report.content.contains("test-app"));
    }
}
