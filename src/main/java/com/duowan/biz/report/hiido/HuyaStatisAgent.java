/*
 * Singleton front end that forwards channel lifecycle events, clicks and startup work to one
 * shared HuyaStatisApi. It also holds a report helper that HuyaStatisApi reads back for follow
 * counts. App start goes through reportAppInfo, which marks itself started and runs the
 * installed-apps report on a background thread once per instance. That report is further limited
 * to one per calendar day by a stored day string. Download outcomes are built into maps and passed
 * to the API's reportMap.
 */
package com.duowan.biz.report.hiido;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.hiido.api.IReportHelper;
import com.duowan.base.report.tool.IHuyaStatisAgent;
import com.duowan.base.report.tool.IHuyaStatisApi;
import com.dallevex.mtp.utils.Config;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Hiido监控上报
 */
public class HuyaStatisAgent implements IHuyaStatisAgent {
    /**
     * Eagerly created shared instance returned by getInstance; the field is public and non-final,
     * so it can be replaced.
     */
    public static HuyaStatisAgent instance = new HuyaStatisAgent();
    public static HuyaStatisAgent getInstance() {
        return instance;
    }

    /**
     * Set to true by the first reportAppInfo call and not reset anywhere in this class.
     */
    public boolean mIsStart = false;
    public HuyaStatisApi statisApi = new HuyaStatisApi();
    public IReportHelper reportHelper;

    @Override
    public IHuyaStatisApi getStatisApi() {
        return statisApi;
    }

    /** App downloads started from this app go out as statistics maps of url, name and result. */
    private final AppDownloadStatis appDownloadStatis = new AppDownloadStatis() {
        @Override
        public void reportDownloadSuccess(String url, String name, String extra) {
            report(url, name, "success", extra);
        }

        @Override
        public void reportDownloadFail(String url, String name) {
            report(url, name, "fail", null);
        }

        // The result is the literal "success" or "fail". The extra key is added only when
        // non-null, so failure maps never carry it.
        private void report(String url, String name, String result, String extra) {
            Map<String, Object> map = new HashMap<>();
            map.put("url", url);
            map.put("name", name);
            map.put("result", result);
            if (extra != null) {
                map.put("extra", extra);
            }
            statisApi.reportMap(map);
        }
    };

    @Override
    public AppDownloadStatis getAppDownloadStatis() {
        return appDownloadStatis;
    }

    public HuyaStatisAgent() {
    }

    public void setReportHelper(IReportHelper reportHelper) {
        this.reportHelper = reportHelper;
    }

    public void onChannelEnd(long sid, long subSid) {
        statisApi.onChannelEnd(sid, subSid);
    }

    public void onChannelStart() {
        statisApi.onChannelStart();
    }

    public IReportHelper getReportHelper(){
        return reportHelper;
    }

    public void onAppStart() {
        reportAppInfo();
    }

    /**
     * Only the context and the uid provider reach the API; the API's initDefaults derives channel
     * and version itself.
     */
    public void init(Context context, String appChannel, String appVersion, StatisticsUidProvider uidProvider) {
        statisApi.init(context, uidProvider);
    }

    public void onMultiLineSwitch() {
        statisApi.onMultiLineSwitch();
    }

    /**
     * The flag is checked and set on the calling thread before the async work is queued, so
     * repeated onAppStart calls schedule nothing more.
     */
    public final void reportAppInfo(){
        KLog.debug("TestUid", "reportAppInfo mIsStart=%b", mIsStart);
        if(!mIsStart){
            mIsStart = true;
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    reportInstalledAppsDaily();
                }
            });
        }
    }

    public void reportClick(String click) {
        statisApi.reportClick(click);
    }

    /**
     * Reads the last report day from the "huyastatispref" preferences. It reports when nothing is
     * stored or when the stored yyyyMMdd string differs from today's, then stores today. The day
     * is written after reportInstalledApps returns, even when that method sent nothing because no
     * apps were found.
     */
    public final void reportInstalledAppsDaily() {
        Config config = Config.getInstance(statisApi.getContext(), "huyastatispref");
        String lastReportDate = config.getString("reportAppsDate", null);
        String curDate = DeviceInfoUtil.format2(System.currentTimeMillis(), "yyyyMMdd");
        if (lastReportDate == null || !lastReportDate.equals(curDate)) {
            statisApi.reportInstalledApps();
            config.setString("reportAppsDate", curDate);
        }
    }
}
