/*
 * Runnable that logs its point's label and passes that point to performance.reportPoint. Both
 * fields must be set before run.
 */
package com.duowan.kiwi.common.util;

import com.duowan.ark.util.KLog;

class PerformanceRunnable implements Runnable {

    Performance.Point point;
    Performance performance;

    @Override
    public void run() {
        KLog.info(this, "performance point: %s", point.label);
        performance.reportPoint(point);
    }
}
