/*
 * Starts the app, puts a filter on the monitor SDK that collects every response-time metric, turns
 * the SDK on, and then reports two WUP call stats that differ only in their last argument. It then
 * checks that exactly one metric arrives, with the call's cost as its value and its path, host and
 * success flag as dimensions. The filter is the test's only view of what the SDK would send, so it
 * has to be in place before the reports are made.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.wup.ApiStatHelper;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A WUP call's cost, as ApiStatHelper hands it to the monitor centre, reaches the monitor SDK as
 * the call's response time; a call during which the process was suspended over 30 s is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.wupcost")
public class WupCostMonitorTest {

    @Test
    public void aWupCallsCostReachesTheMonitorUnlessTheProcessWasSuspendedTooLong() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);
        // The returned service is not kept; the lookup is made before any report only for its
        // effect.
        ServiceCenter.getService(IMonitorCenter.class);

        List<MetricDetail> sent = new CopyOnWriteArrayList<>();
        // Keeps only details named "api.tx_response_time", whatever thread reports them, which is
        // why the list is copy-on-write; the filter returns false for every detail.
        MonitorSDK.addFilter(detail -> {
            if ("api.tx_response_time".equals(detail.sMetricName)) {
                sent.add(detail);
            }
            return false;
        });
        Map<String, String> config = new HashMap<>();
        config.put("enabled", "true");
        // The SDK is switched on through its string config map before anything is reported.
        MonitorSDK.setConfigParams(config);

        ApiStatHelper.reportApiStat(120, "https://wup.example/", "cloudgameui", "getCloudGameDetailPage", 2,
                0, 0, 0, null, 345, true, 0);
        // Same call as above except the last argument, 0 there and 40_000 here; the single metric
        // asserted below shows that this argument alone decides whether a report is dropped.
        ApiStatHelper.reportApiStat(120, "https://wup.example/", "cloudgameui", "getCloudGameDetailPage", 2,
                0, 0, 0, null, 345, true, 40_000);

        assertEquals(1, sent.size());
        MetricDetail detail = sent.get(0);
        // The cost passed as 345 arrives as the float 345.0 in the first field, and the zero delta
        // demands an exact match.
        assertEquals(345.0, detail.vFiled.get(0).fValue, 0);
        Map<String, String> dimensions = new HashMap<>();
        for (Dimension dimension : detail.vDimension) {
            dimensions.put(dimension.sName, dimension.sValue);
        }
        // Servant and function are joined with a slash, and the authority is the URL's host
        // without its scheme or trailing slash.
        assertEquals("cloudgameui/getCloudGameDetailPage", dimensions.get("path"));
        assertEquals("wup.example", dimensions.get("authority"));
        assertEquals("0", dimensions.get("success"));
    }
}
