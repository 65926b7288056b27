/*
 * Checks the statistics SDK's event reports by catching them in its logger. start clears
 * LiveStatsCompat's instances and inits the SDK with an option whose first value shows up as "pro"
 * and a uid supplier giving 42. It then sets the sguid, turns on real-time reporting, and installs
 * an IL that keeps every Map argument. One test checks a report's common and custom fields. The
 * other checks that events held while privacy authority is off are sent in order once it is on.
 */
package com.dallevex.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.log.IL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveStaticsicsSdkTest {
    private final List<Map<?, ?>> reports = new ArrayList<>();

    /** Starts the SDK as HuyaStatisApi.init does, with a logger that keeps each report. */
    @Before
    public void start() {
        // Clearing the static instances makes each test start the SDK afresh instead of reusing
        // one left by an earlier test.
        LiveStatsCompat.instances.clear();
        LiveStaticsicsSdk.init(RuntimeEnvironment.getApplication(),
                new StatisticsOption("adr_fig", "official", "1.0", "live"), () -> 42L);
        LiveStaticsicsSdk.setSguid("guid-1");
        // The tests check reports right after each call, relying on real-time reporting.
        LiveStaticsicsSdk.realTimeReport(true);
        LiveStaticsicsSdk.setLogImp(new IL() {
            public void error(Object tag, String format, Object... args) {
            }

            public void warn(Object tag, String format, Object... args) {
            }

            public void info(Object tag, String format, Object... args) {
                // Info forwards to debug, so maps logged at either level are kept.
                debug(tag, format, args);
            }

            public void debug(Object tag, String format, Object... args) {
                // Only Map arguments are kept, and each one counts as one report.
                for (Object arg : args) {
                    if (arg instanceof Map) {
                        reports.add((Map<?, ?>) arg);
                    }
                }
            }
        });
    }

    @Test
    public void eventCarriesCommonFieldsAndItsOwnContent() {
        StatisticsContent content = new StatisticsContent();
        content.put("dty", "pas");
        content.put("curl", "home");
        LiveStaticsicsSdk.reportEvent("click", "a click", 5L, content);

        assertEquals(1, reports.size());
        Map<?, ?> report = reports.get(0);
        assertEquals("click", report.get("eid"));
        // The duration 5L arrives as the string "5".
        assertEquals("5", report.get("dur"));
        assertEquals("adr_fig", report.get("pro"));
        assertEquals("pas", report.get("dty"));
        assertEquals("home", report.get("curl"));
        // uid is the supplier's 42, turned into a string.
        assertEquals("42", report.get("uid"));
        assertEquals("guid-1", report.get("sguid"));
    }

    @Test
    public void eventsWaitForThePrivacyAuthorityInOrder() {
        // While authority is off, both the plain event and the live event are held back.
        LiveStaticsicsSdk.setPrivacyAuthority(false);
        LiveStaticsicsSdk.reportEvent("first", null, null, null);
        LiveStaticsicsSdk.reportLiveEvent("second", null, null, null);
        assertTrue(reports.isEmpty());

        LiveStaticsicsSdk.setPrivacyAuthority(true);
        // Turning authority on sends the held events in the order they were reported.
        assertEquals(2, reports.size());
        assertEquals("first", reports.get(0).get("eid"));
        assertEquals("second", reports.get(1).get("eid"));
    }
}
