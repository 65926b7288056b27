/*
 * Contract that exposes a report info string and a follow count to callers.
 */
package com.duowan.base.report.hiido.api;

public interface IReportHelper {
    String getReportInfo();

    int getFollowCount();
}
