/*
 * Declares an init step and a string lookup that takes a long countdown value.
 */
package com.duowan.base.report.hiido.api;

public interface IHuyaReportModule {

    void init();

    /**
     * 获取通过频道的traceId
     */
    String getJoinChannerTraceId(long countdownTime);

}
