/*
 * Declares the monitoring sink: twenty-seven void report methods, three getters returning longs or
 * the nested load tracker, and VideoLoadStat. The tracker's calls mark one video load from start,
 * through recorded stages, progress and errors, to finish or cancel.
 */
package com.duowan.base.report.monitor.api;

import java.util.Map;

/**
 * 监控中心
 */
public interface IMonitorCenter {

    /**
     * The vod load reports come in pairs: this app-level form, and an Sdk variant that takes host
     * and biz name instead of codec and player details.
     */
    void reportVodLoadTime(int costMs, String type, String codeRateIndex, int code, int playerType, int milis, String isp);

    /**
     * Extra metrics travel as string-to-int pairs in extendedValues, passed beside separate host
     * and path strings.
     */
    void reportVodLoadDetailTime(String baseUri, String url, String ip, String codeId, Map<String, Integer> extendedValues, String urlHost, String urlPath);

    void reportVodSdkLoadTime(int costMs, String host, String bizName, int httpCode, int ipsize, int servers);

    void reportVodBadQuality(int codeRate, double outFps, String host, String bizName, String driver);

    void reportVodSdkBadQuality(int codeRate, String host, String bizName);

    void reportTxVodLoadTime(int timeMS, String type, String operatorName, int duration, int errorCode, int playCode, String sourceProtocol, String domain, String fileName, String definition);

    void reportTxApiStat(ApiStat data);

    void reportApiDetail(String type, String tag, Map<String, Integer> tagMap);

    void reportScanTime(long duration, int ipSize, int host);

    /**
     * Shares its first three parameters with reportScanTime and adds a code id and a reserved int.
     */
    void reportH265(long duration, int ipSize, int host, int codeId, int reserved);

    void reportResDownloadRate(long successSize, String url, int downloadRate, int downloadCode, int code, String dnsResult, int classification);

    void reportImgDownloadRate(long successSize, String url, int downloadRate, int downloadCode, int classification);

    void reportDownloadStart(String url, String successTime);

    void reportDownloadEnd(String successTime, String responseTime);

    void reportDownloadSpeed(double speedPerSecond, String morDownloadInfo, String errorTrace);

    /**
     * 应用启动耗时
     */
    void reportAppStartTime(int costTime, boolean isColdStart, boolean isAppCrashed);

    void reportAdSplashTime(int costTime);

    /**
     * activity启动耗时
     * @param costTime  耗时时长
     * @param name   Activity名
     */
    void reportActivityStartCostTime(long costTime, String name);

    /**
     * Both the thread factory and the pool factory are identified by name strings, not by
     * references.
     */
    void reportThreadActiveCount(int activeCount, int corePoolSize, String threadFactoryName, String threadPoolFactoryName);

    void reportCpuInfo(float cpuRate, Map<String,String> cpuFreqMap, String cpuModel, String cpuArch);

    /**
     * It takes no arguments, so whatever it reports must come from state the implementation
     * already holds.
     */
    void reportThreadPoolSchedTimeDetail();

    void reportVodNoPicture(boolean noPicture, String type, int sdkCode, String streamName, long timestamp, int playerType, int netType, String codeRateIndex);

    void reportVodSdkNoPicture(boolean noPicture, String type, int sdkCode, String streamName, long timestamp, int playerType, int netType);

    void reportVodPlayError(String codeRateIndex, int errorCode, String errorName, long time, long isp, String host);

    void reportFeedbackInfo(Map<String,String> map, String content, int isSuccess);

    void reportHiicat(String lastHiidoId, String downloadedHiidoId);

    long getVodNoPictureWaitTime();

    /**
     * Takes begin and end times, in milliseconds going by the parameter names, and returns the
     * duration as a long.
     */
    long getSuspendDuration(long beginTimeMS, long endTimeMS);

    VideoLoadStat getVideoLoadStat();

    /**
     * 视频加载状态
     */
    interface VideoLoadStat {

        int getStatus();

        void start();

        void cancel();

        void markRenderStart();

        void switchToFlv();

        /**
         * Carries the whole outcome in one call: the success flag, load type, error code and the
         * tryBackup flag.
         */
        void finish(boolean success, int loadType, int errorCode, boolean tryBackup);

        void reset();

        boolean isActive();

        void recordStage(String stage, long costMs);

        void recordLoadProgress(long costMs, int progress, boolean direction);

        /**
         * 记录关键的错误信息
         *
         * @param errorInfo
         */
        void recordError(String errorInfo);
    }

    /**
     * The cost is given in seconds as a double, unlike the int millisecond costs taken by the
     * earlier methods.
     */
    void reportDelayMetric(String reason, double costSeconds, int pid, String note);
}
