/*
 * Wraps another statistics reporter. Each report goes to the delegate first and is then mirrored
 * as a named SDK event built from the entry's map.
 */
package com.dallevex.hybrid.react.oak;

import com.dallevex.hybrid.react.core.IReactStatisticsReport;

final class ReactStatisticsForwarder implements IReactStatisticsReport {
    /**
     * Both fields must be set before reporting.
     */
    IReactStatisticsReport delegate;
    ISDKEventHandler eventHandler;

    @Override
    public void reportReact(ReactReportEntry entry) {
        // The delegate runs first, so an exception there means the SDK event is never sent.
        delegate.reportReact(entry);

        eventHandler.onEvent("kOpenSuccess", entry.toMap());
    }

    @Override
    public void reportDownload(DownloadReportEntry entry) {
        delegate.reportDownload(entry);
        eventHandler.onEvent("kDownloadEvent", entry.toMap());
    }

    @Override
    public void reportMonitor(ReactMonitorEntry entry) {
        delegate.reportMonitor(entry);
        eventHandler.onEvent("kMonitorEvent", entry.toMap());
    }
}
