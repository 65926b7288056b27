package com.duowan.base.report.tool;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface IReportDelayerModule {
}
