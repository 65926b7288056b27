/*
 * Holds per-task tuning values for hysignal tasks (channel, flow and frequency limits, network
 * sensitivity, priority, retry count, total timeout), read from dynamic config as JSON
 * string-to-string maps. onStart pulls the current config once and hands it to onDynamicConfig,
 * which also receives later config events through the subscription. onDynamicConfig replaces every
 * map and, where the map exists, refreshes its stored fallback from the map's "default" entry.
 * Each getter then resolves a task name through getMappedInt, using the task's own entry if
 * present and otherwise the stored or caller-supplied fallback.
 */
package com.dallevex.hysignal.biz;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.Map;

public class HysignalDynamicParamsModule extends AbsXService implements IHysignalDynamicParamsModule {
    public static final String TAG = "HysignalDynamicParamsModule";

    /**
     * Boolean switches are stored as ints, and only the exact value TRUE counts as on.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;

    public Map<String, String> mChannelSelectMap;
    /**
     * Stored fallbacks keep their last value when a later config lacks the corresponding map,
     * because they are only overwritten when a map is parsed.
     */
    public int mDefaultChannel = 3;
    public Map<String, String> mLimitFlowMap;
    public int mDefaultLimitFlow = 0;
    public Map<String, String> mLimitFrequencyMap;
    public int mDefaultLimitFrequency = 0;
    public Map<String, String> mNetworkStatusSensitiveMap;
    public int mDefaultNetworkStatusSensitive = 0;
    public Map<String, String> mPriorityMap;
    public Map<String, String> mRetryCountMap;
    public Map<String, String> mTotalTimeoutMap;
    public int mDefaultTotalTimeout = 0;

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        KLog.debug(TAG, "onDynamicConfig");
        if (result == null) {
            KLog.info(TAG, "null == result");
            return;
        }
        //获取通道配置信息
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        String CHANNEL_SELECT_CONFIG_KEY = "hyadr_hysignal_task_channelselect";
        // The map is reassigned on every call, so a missing key can set it to null, after which
        // lookups use only the fallback.
        mChannelSelectMap = JsonUtils.parseJson(result.get(CHANNEL_SELECT_CONFIG_KEY), type);
        if (mChannelSelectMap != null) {
            // The literal 3 matches the field initializer, so a "default" entry that is absent or
            // not a number restores the initial channel rather than keeping a previous one.
            mDefaultChannel = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mChannelSelectMap, "default", null), 3);
        }

        //获取limitflow开关配置信息
        String LIMIT_FLOW_CONFIG_KEY = "hyadr_hysignal_task_limitflow";
        mLimitFlowMap = JsonUtils.parseJson(result.get(LIMIT_FLOW_CONFIG_KEY), type);
        if (mLimitFlowMap != null) {
            mDefaultLimitFlow = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mLimitFlowMap, "default", null), FALSE);
        }

        //获取hysignal limitfrequency开关配置信息
        String LIMIT_FREQUENCY_CONFIG_KEY = "hyadr_hysignal_task_limitfrequency";
        mLimitFrequencyMap = JsonUtils.parseJson(result.get(LIMIT_FREQUENCY_CONFIG_KEY), type);
        if (mLimitFrequencyMap != null) {
            mDefaultLimitFrequency = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mLimitFrequencyMap, "default", null), FALSE);
        }

        //获取hysignal networkstatussensitive开关配置信息
        String NETWORK_STATUS_SENSITIVE_CONFIG_KEY = "hyadr_hysignal_task_networkstatussensitive";
        mNetworkStatusSensitiveMap = JsonUtils.parseJson(result.get(NETWORK_STATUS_SENSITIVE_CONFIG_KEY), type);
        if (mNetworkStatusSensitiveMap != null) {
            mDefaultNetworkStatusSensitive = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mNetworkStatusSensitiveMap, "default", null), FALSE);
        }

        //获取hysignal retrycount配置信息
        String RETRY_COUNT_CONFIG_KEY = "hyadr_hysignal_task_retrycount";
        // Retry count and priority have no stored fallback; their getters take the fallback from
        // the caller instead.
        mRetryCountMap = JsonUtils.parseJson(result.get(RETRY_COUNT_CONFIG_KEY), type);

        //获取hysignal totaltimeout配置信息
        String TOTAL_TIMEOUT_CONFIG_KEY = "hyadr_hysignal_task_totaltimeout";
        mTotalTimeoutMap = JsonUtils.parseJson(result.get(TOTAL_TIMEOUT_CONFIG_KEY), type);
        if (mTotalTimeoutMap != null) {
            mDefaultTotalTimeout = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mTotalTimeoutMap, "default", null), 0);
        }

        //获取hysignal priority配置信息
        String PRIORITY_CONFIG_KEY = "hyadr_hysignal_task_priority";
        mPriorityMap = JsonUtils.parseJson(result.get(PRIORITY_CONFIG_KEY), type);
    }

    @Override
    public void onStart() {
        super.onStart();
        IDynamicConfigModule dynamicConfigService = ServiceCenter.getService(IDynamicConfigModule.class);
        onDynamicConfig(dynamicConfigService.getConfig());
    }

    @Override
    public int getChannelSelect(String task) {
        int channelSelect = getMappedInt(mChannelSelectMap, task, mDefaultChannel);
        KLog.debug(TAG, "getChannelSelect key = %s, value = %s", task, channelSelect);
        return channelSelect;
    }

    @Override
    public boolean getLimitFlow(String task) {
        int limitFlow = getMappedInt(mLimitFlowMap, task, mDefaultLimitFlow);
        KLog.debug(TAG, "getLimitFlow key = %s, value = %s", task, limitFlow);
        // For a limit-flow map {"default":"1","taskA":"0"}, taskA resolves to 0 and returns false,
        // while taskB falls back to 1 and returns true; a value such as "2" would also return
        // false.
        return limitFlow == TRUE;
    }

    @Override
    public boolean getLimitFrequency(String task) {
        int limitFrequency = getMappedInt(mLimitFrequencyMap, task, mDefaultLimitFrequency);
        KLog.debug(TAG, "getLimitFrequency key = %s, value = %s", task, limitFrequency);
        return limitFrequency == TRUE;
    }

    @Override
    public boolean getNetworkStatusSensitive(String task) {
        int networkStatusSensitive = getMappedInt(mNetworkStatusSensitiveMap, task, mDefaultNetworkStatusSensitive);
        KLog.debug(TAG, "getNetworkStatusSensitive key = %s, value = %s", task, networkStatusSensitive);
        return networkStatusSensitive == TRUE;
    }

    @Override
    public int getPriority(String task, int defaultPriority) {
        int mappedInt = getMappedInt(mPriorityMap, task, defaultPriority);
        KLog.debug(TAG, "getPriority key = %s, value = %s", task, mappedInt);
        return mappedInt;
    }

    @Override
    public int getRetryCount(String task, int defaultRetryCount) {
        int mappedInt = getMappedInt(mRetryCountMap, task, defaultRetryCount);
        KLog.debug(TAG, "getRetryCount key = %s, value = %s", task, mappedInt);
        return mappedInt;
    }

    @Override
    public int totalTimeout(String task) {
        int mappedInt = getMappedInt(mTotalTimeoutMap, task, mDefaultTotalTimeout);
        KLog.debug(TAG, "totalTimeout key = %s, value = %s", task, mappedInt);
        return mappedInt;
    }

    /**
     * A null map returns defRet directly; otherwise a missing key yields a null value, which is
     * passed to safelyParseInt together with defRet as its fallback.
     */
    public final int getMappedInt(Map<String, String> map, String key, int defRet) {
        String value;
        if (map != null) {
            value = MapEx.getOrDefault(map, key, null);
            return DecimalUtils.safelyParseInt(value, defRet);
        }
        return defRet;
    }
}
