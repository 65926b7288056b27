/*
 * Records one ANR exit for the app's own process in Robolectric's activity manager, with a short
 * trace stream. It marks privacy as agreed and hands the system-info helper the running processes.
 * It then runs the collector with reportAppExit overridden to keep only the trace argument, and
 * expects a single report whose trace is the stream's text.
 */
package com.duowan.monitor.collector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;

import com.dallevex.fig.util.SystemInfoUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An exit of the app's main process, as the system keeps it, is reported with its trace. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppExitCollectorTest {

    @Test
    public void anAnrIsReportedWithTheTextOfItsTrace() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ActivityManager activityManager = app.getSystemService(ActivityManager.class);
        // The process name is the app's package name; the pid and timestamp are fixed values that
        // the assertion does not check.
        shadowOf(activityManager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(app.getPackageName())
                .setPid(4242)
                .setTimestamp(1_700_000_000_000L)
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setTraceInputStream(new ByteArrayInputStream("\"main\" tid=1 Blocked".getBytes(StandardCharsets.UTF_8)))
                .build());
        SystemInfoUtils.setIsPrivacyAgree(true);
        SystemInfoUtils.mAppProcess = activityManager.getRunningAppProcesses();

        List<String> traces = new ArrayList<>();
        // An anonymous subclass replaces the reporting step, so what would be reported is captured
        // into traces instead.
        new AppExitCollector(app) {
            @Override
            public void reportAppExit(String process_name, int process_importance, long pss, long rss, String exit_time,
                                      int exit_code, String description, String state, String trace, int pid, int real_uid,
                                      int package_uid, int defining_uid, int user, int status) {
                traces.add(trace);
            }
        }.collectExitInfo(app);

        // Comparing with a one-element list also fails if the exit is reported twice or not at
        // all.
        assertEquals(List.of("\"main\" tid=1 Blocked"), traces);
    }
}
