/*
 * Gathers the string keys that name dynamic configuration values. These cover switches and levels
 * for logging, crash reporting and startup logging, and IPv6 and FLV choices for pulling streams.
 * They also cover thread-pool sizes, thread, CPU and exception thresholds, and keep-alive and
 * page-handling options. It declares only constants and no methods.
 */
package com.dallevex.fig;

import com.duowan.ark.NoProguard;

/**
 * Interface fields are implicitly public, static and final, so these modifiers repeat the
 * defaults, and any implementing class can use the keys unqualified.
 */
public interface DynamicConfigInterface extends NoProguard {
    public static final String ALPHA_VIDEO_MEDIAPLAYER_ENABLE = "ALPHA_VIDEO_MEDIAPLAYER_ENABLE";
    /**
     * The stored strings need not echo the constant names; FORCE_IPV6_PULL_STREAM holds
     * force_use_ipv6_to_pull_stream, so a key must match the value, not the name.
     */
    public static final String FORCE_IPV6_PULL_STREAM = "force_use_ipv6_to_pull_stream";
    public static final String IP_DUAL_STACK_FORCE_USE_FLV = "force_use_flv_for_ipstack_dual";
    public static final String KEY_ALIVE_THREAD_INFO = "key_alive_thread_info";
    public static final String KEY_BACKPRESSED_MOVE2BACK = "backpressed_move2back";
    public static final String KEY_CHECKTHREAD_PERIOD = "key_checkthread_period";
    public static final String KEY_CORE_POOL_SIZE = "key_core_pool_size";
    public static final String KEY_CPU_THRESHOLD = "key_cpu_threshold";
    public static final String KEY_CPU_TOP = "key_cpu_top";
    public static final String KEY_DELAY_BACKGROUND = "key_delay_background";
    public static final String KEY_DELAY_FORGROUNG = "key_delay_forground";
    public static final String KEY_ENABLE_RPIGNT_STACK = "key_enable_print_stack";
    public static final String KEY_EXCEPTION_THRESHOLD = "key_exception_threshold";
    public static final String KEY_FORCE_FINISH_PAGE_ON_WXPAY = "hyadr_force_finish_page_on_wxpay";
    public static final String KEY_KEEP_ALIVE_TIME = "key_keep_alive_time";
    public static final String KEY_KHANDLERTHREAD_DISABLE = "key_kHandlerThread_disable";
    /**
     * These five logging keys carry the hyadr_ prefix, as do a few others, while many start with
     * key_ and some, such as ALPHA_VIDEO_MEDIAPLAYER_ENABLE, have neither, so no single prefix can
     * be assumed.
     */
    public static final String KEY_LOGCAT_ENABLE = "hyadr_logcat_enable";
    public static final String KEY_LOG_LEVEL = "hyadr_log_level";
    public static final String KEY_LOG_LINENUM_ENABLED = "hyadr_log_linenum_enabled";
    public static final String KEY_LOG_STARTUPLOG_ENABLED = "hyadr_log_startuplog_enabled";
    public static final String KEY_LOG_SYSLOG_ENABLED = "hyadr_log_syslog_enabled";
    public static final String KEY_MAXIMUM_POOL_SIZE = "key_maximum_pool_size";
    public static final String KEY_MEDIA_CONFIG_IPV6 = "MediaConfigIPv6";
    public static final String KEY_NEED_START_PROPHET = "key_need_start_prophet";
    public static final String KEY_OPEN_FIX_INPUTMANAGER_LEAK_UTIL = "open_fix_inputmanager_leak_util";
    public static final String KEY_PULL_ALIVE_START_MAIN_PROCESS = "key_pull_alive_start_main_process";
    public static final String KEY_PUSH_KEEP_ALIVE_SERVICE = "huya_push_keep_alive_service";
    public static final String KEY_ROUTER_BLACK_TOAST_MAP = "key_router_black_toast_map";
    public static final String KEY_THREAD_THRESHOLD = "key_thread_threshold";
    public static final String KEY_VOLLEY_THREADPOOL_SIZE = "hyadr_volley_threadpoll_size";
    public static final String OPEN_NET_TRAFFIC_TEST = "hyadr_open_net_traffic_test";
    public static final String OPEN_THIRD_APP_DIALOG = "hyadr_need_open_third_dialog";
    /**
     * These five values are slash-separated paths rather than flat names, one under params and
     * four under switch.
     */
    public static final String PARAMS_NATIVE_REPORT_RATE = "params/nativeReportRate";
    public static final String SWITCH_BUGLY2 = "switch/bugly2";
    public static final String SWITCH_CRASH_REPORT = "switch/crashReport";
    public static final String SWITCH_LOG = "switch/log";
    public static final String SWITCH_OPEN_LOG_WHEN_STARTUP = "switch/openLogWhenStartup";
}
