/*
 * Exposes ReportDelayer's static delay controls as a service: pause starts a delay, resume cancels
 * it, isPaused reports whether one is active, tryResume checks its timeout, and setSdkPaused sets
 * the delay-disabled switch.
 */
package com.duowan.tool;

import com.duowan.base.report.tool.IReportDelayerModule;
import com.duowan.kiwi.base.report.ReportDelayer;
import com.dallevex.oak.componentkit.service.AbsXService;

public class ReportDelayerModule extends AbsXService implements IReportDelayerModule {
    @Override
    public void setSdkPaused(boolean toBePaused) {
        ReportDelayer.setDelayDisabled(toBePaused);
    }

    @Override
    public void pause() {
        ReportDelayer.startDelay();
    }

    @Override
    public void resume() {
        ReportDelayer.cancelDelay();
    }

    @Override
    public boolean isPaused() {
        return ReportDelayer.isDelayed();
    }

    @Override
    public void tryResume() {
        ReportDelayer.checkDelayTimeout();
    }
}
