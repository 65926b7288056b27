/*
 * Declares one read-only FigReportEntity property that each implementer must supply.
 */
package com.dallevex.fig.report

interface ReportInterface {
    val figReportEntity: FigReportEntity
}
