/*
 * Collects per-request stage timings and forwards request start, success and error events to an
 * NSStatReporter. onRequestStart marks point 100 as the baseline. Each later onStatPoint marks its
 * point, and once point 112 is among the marked points, all marks are turned into offsets from the
 * baseline and reported.
 */
package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.http.monitor.Stat;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;

import java.util.Map;
import java.util.TreeMap;

public class HySignalStat implements NSStat {
    private Stat stat = new Stat();
    private NSStatReporter reporter = new NSStatReporter();

    @Override
    public void onRequestStart(NSFunction<?> function) {
        reporter.onRequestStart();
        onStatPoint(function, 100);
    }

    @Override
    public void onStatPoint(NSFunction<?> function, int point) {
        // The offsets below rely on point 100 having been marked earlier for this request,
        // normally through onRequestStart.
        stat.markPoint(point);
        // 采集点 112 到达后上报各环节耗时
        if (!stat.getPoints().isEmpty() && stat.getPoints().containsKey(112)) {
            reportStats(function);
        }
    }

    private void reportStats(NSFunction<?> function) {
        // TreeMap keeps the reported stages sorted by point name.
        Map<String, Integer> statData = new TreeMap<String, Integer>();
        // 各采集点相对于起始点 100 的耗时
        for (int point : stat.getPoints().keySet()) {
            // Example: if point 100 recorded 1000 and another point recorded 1350, that point's
            // name maps to 350; point 100 itself maps to 0.
            statData.put(stat.getPointName(point),
                         (int) (long) (stat.getPoints().get(point) - stat.getPoints().get(100)));
        }
        // Clearing after reporting lets the next request start from an empty set of marks.
        stat.getPoints().clear();

        reporter.reportStages(function, statData);
    }

    @Override
    public <T> void onResponse(NSFunction<T> function, NSResponse<T> response, Transporter<?, ?> transporter) {
        reporter.reportSuccess(function, transporter, response);
    }

    @Override
    public void onError(NSFunction<?> function, DataException e, Transporter<?, ?> transporter) {
        reporter.reportError(function, e, transporter);
    }
}
