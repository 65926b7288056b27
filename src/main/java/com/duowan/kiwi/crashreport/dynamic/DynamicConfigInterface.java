/*
 * Collects the string keys under which crash-report settings are read from dynamic config, plus
 * the allowed values for the webview collection type. Sampling rates come as numerator and
 * denominator key pairs, for the daily-active sample, Bugly ANR capture and Bugly native capture.
 * TYPE_DEFAULT equals TYPE_COLLECT_NATIVE, both 2, while 1 means all webviews.
 */
package com.duowan.kiwi.crashreport.dynamic;

import com.duowan.ark.NoProguard;

/**
 * CrashReport 动态配置
 */
public interface DynamicConfigInterface extends NoProguard {

    /** 日活抽样分子key */
    String KEY_CRASH_OPEN_RATE_NUM = "hyadr_crash_open_rate_num";
    /** 日活抽样分母key */
    String KEY_CRASH_OPEN_RATE_DEN = "hyadr_crash_open_rate_den";
    /** 是否上传崩溃到服务端 */
    String KEY_IS_REPORT_HY_CRASH_URL = "is_report_to_huya_crash";

    /**
     * 收集webview信息的类型
     * 默认是native(2)
     * 1:所有webview
     * 2:只收集native webview(默认)
     *
     */
    String KEY_COLLECT_WEBVIEW_INFO_TYPE = "hyadr_collect_webview_info_type";

    /** Bugly 阻塞分子key */
    String KEY_BUGLY_OPEN_CATCH_ANR_RATE_NUM = "hyadr_bugly_open_catch_anr_rate_num";
    /** Bugly 阻塞分母key */
    String KEY_BUGLY_OPEN_CATCH_ANR_RATE_DEN = "hyadr_bugly_open_catch_anr_rate_den";

    /** Bugly Native分子key */
    String KEY_BUGLY_OPEN_CATCH_NATIVE_RATE_NUM = "hyadr_bugly_open_catch_native_rate_num";
    /** Bugly Native分母key */
    String KEY_BUGLY_OPEN_CATCH_NATIVE_RATE_DEN = "hyadr_bugly_open_catch_native_rate_den";

    /** 数仓崩溃采集 白名单 Key*/
    String KEY_HIIDO_CRASH_LIMIT = "hyadr_hiido_crash_limit";

    /** 强制使用bugly key*/
    String KEY_FORCE_USE_BUGLY = "hyadr_force_use_bugly";
    String KEY_ENABLE_P2P = "hyadr_enable_p2p";

    /** 默认类型 和TYPE_COLLECT_NATIVE相同*/
    int TYPE_DEFAULT = 2;
    /** 收集WebView崩溃日志的配置类型 */
    int TYPE_COLLECT_ALL = 1;
    /** 收集WebView崩溃日志的配置类型 */
    int TYPE_COLLECT_NATIVE = 2;
}
