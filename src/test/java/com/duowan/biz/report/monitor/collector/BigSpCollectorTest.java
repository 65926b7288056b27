/*
 * Swaps the "default" monitor SDK for a recorder of created metrics, enables the collector through
 * its config and reports one big shared-preferences read. It then expects exactly one metric
 * carrying the 120 as milliseconds.
 */
package com.duowan.biz.report.monitor.collector;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.monitor.MonitorSDKCompat;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BigSpCollectorTest {

    @Test
    public void aBigSpReportCarriesItsDurationInMilliseconds() throws Exception {
        List<String> created = new ArrayList<>();
        // Everything the collector creates lands in this recorder, flattened to "appId.platId
        // value unit" for a plain list comparison.
        MonitorSDKCompat.instances.put("default", new MonitorSDKCompat() {
            @Override
            public Metric createMetric(String appId, String platId, double value, EUnit unit) {
                created.add(appId + "." + platId + " " + value + " " + unit);
                return new Metric();
            }
        });
        BigSpCollector collector = new BigSpCollector();
        // Enabled first; without this the report would not be expected to produce any metric.
        collector.onConfigChanged(new JSONObject().put("enabled", true));

        collector.reportBigSp(120, "settings", "settings.xml 2 MB");

        // 120 becomes the metric value 120.0 in milliseconds, and neither the name nor the size
        // text appears in the recorded ids.
        assertEquals(List.of("app.big_sp 120.0 EUnit_Milliseconds"), created);
    }
}
