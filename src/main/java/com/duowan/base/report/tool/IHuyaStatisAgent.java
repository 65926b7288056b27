package com.duowan.base.report.tool;

/**
 * 统计代理接口
 */
public interface IHuyaStatisAgent {

    /**
     * Callers reach every statistics call through the IHuyaStatisApi returned here.
     */
    IHuyaStatisApi getStatisApi();
}
