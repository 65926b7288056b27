/*
 * Hands out a clone of a report entry and then marks the source entry recycled.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.core.IReactStatisticsReport;

public class ReportHelper {
    public static IReactStatisticsReport.ReactReportEntry getReportEntry(IReactStatisticsReport.ReactReportEntry entry) {
        IReactStatisticsReport.ReactReportEntry cloneEntry = null;
        // A null entry throws here and is caught, so the method returns null.
        try {
            cloneEntry = entry.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cloneEntry == null || cloneEntry.recycled)
            return null;

        if (entry != null)
            entry.recycled = true;
        return cloneEntry;
    }

}
