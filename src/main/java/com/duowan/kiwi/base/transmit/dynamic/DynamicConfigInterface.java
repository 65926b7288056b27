/*
 * String keys for dynamic configuration values. Most carry the hyadr_ prefix, and three carry
 * local_. Each constant is only a lookup key, so changing a string changes which stored value is
 * matched.
 */
package com.duowan.kiwi.base.transmit.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    //动态配置
    String KEY_P2P_PUSH_ENABLE = "hyadr_p2p_push_enable";
    String KEY_CDNLINE_USE_LOCAL_DNS = "hyadr_cdnline_use_local_dns";
    String KEY_NETWORK_CALL_TEST = "hyadr_network_call_test";
    String KEY_MSG_PUSH_TYPE = "hyadr_msg_push_type";
    /**
     * The local_ keys sit beside the hyadr_ keys in one interface, so each string must stay
     * distinct from all the others.
     */
    String LOCAL_PUSH_CHANNEL_SELECT_CONFIG = "local_push_channel_select_config";
    String KEY_HYSIGNAL_AUTO_CONNECT_INTERVAL = "hyadr_hysignal_auto_connect_interval";
    /**
     * The spelling consisten appears in both the key and its string; correcting the string would
     * point lookups at a different key.
     */
    String KEY_USE_CONSISTEN_HASH = "hyadr_use_consisten_hash";
    String LOCAL_ENABLED_CONSISTEN_HASH_CONFIG = "local_enabled_consisten_hash_config";
    /**
     * 是否需要继续进行HTTPDNS初始化
     */
    String LOCAL_HTTPDNS_CONFIG_SETED = "local_httpdns_config_seted";
    /**
     * HTTPDNS切换策略的下标
     */
    String LOCAL_HTTPDNS_SELECT_INDEX_CONFIG = "local_httpdns_select_index_config";
    /**
     * 信令HySignal
     */
    String KEY_HYSIGNAL_MAX_MESSAGE_COUNT = "hyadr_hysignal_max_message_count";
    //Task超时时间
    String KEY_HYSIGNAL_TASK_TOTALTIMEOUT = "hyadr_hysignal_task_totaltimeout";
    //Task优先级
    String KEY_HYSIGNAL_TASK_PRIORITY = "hyadr_hysignal_task_priority";
    //Task允许失败最大次数
    String KEY_HYSIGNAL_TASK_RETRYCOUNT = "hyadr_hysignal_task_retrycount";
    //设置该Task特殊的限流配置
    String KEY_HYSIGNAL_TASK_LIMITFLOW = "hyadr_hysignal_task_limitflow";
    //该Task限频配置
    String KEY_HYSIGNAL_TASK_LIMITFREQUENCY = "hyadr_hysignal_task_limitfrequency";
    //该Task是否对网络变化敏感
    String KEY_HYSIGNAL_TASK_NETWORKSTATUSSENSITIVE = "hyadr_hysignal_task_networkstatussensitive";
    String KEY_HYSIGNAL_TASK_CHANNELSELECT = "hyadr_hysignal_task_channelselect";
    String KEY_HYSIGNAL_PUSH_FREQUENCY = "hyadr_hysignal_push_frequency";
}
