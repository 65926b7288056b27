/*
 * Holds dynamic-config key names; HuyaReportHelper reads KEY_HS_SDK_PAUSED and inverts it into
 * aggregateEnabled, so true means immediate reporting.
 */
package com.duowan.huyareporter.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 业务方判断, 是否聚合机制
     * T : 关闭聚合上报, 直接实时上报
     * F: 聚合上报
     */
    String KEY_HS_SDK_PAUSED = "key_hs_sdk_paused";

    String KEY_HUYA_REPORT = "hyadr_report_channel_config";
    String PARAMS_MAX_UEH_PERDAY = "params/maxUEHPerDay";
    String PARAMS_MAX_UEH_PERDAY_BETA = "params/maxUEHPerDayBeta";

}
