/*
 * An empty interface that declares no constants and no methods.
 */
package com.dallevex.fig.gamingroom.impl.report;

public interface FigReportConst {
}
