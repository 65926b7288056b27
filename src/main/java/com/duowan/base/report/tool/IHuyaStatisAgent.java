package com.duowan.base.report.tool;

/**
 * 统计代理接口
 */
public interface IHuyaStatisAgent {

    /**
     * Callers reach every statistics call through the IHuyaStatisApi returned here.
     */
    IHuyaStatisApi getStatisApi();

    AppDownloadStatis getAppDownloadStatis();

    /** Statistics of app downloads started from this app. */
    interface AppDownloadStatis {
        void reportDownloadSuccess(String url, String name, String extra);

        void reportDownloadFail(String url, String name);
    }
}
