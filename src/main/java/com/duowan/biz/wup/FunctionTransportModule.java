/*
 * Keeps a table, read from the dynamic config entry under KEY_FUNCTION_TRANSPORTERS as a JSON
 * object of strings, that maps a transport key to a transport type number. onStart loads the
 * current config once. onDynamicConfig is also an event subscriber and reloads the table on later
 * config pushes. getTransportType looks keys up in the table. The table's "default" entry replaces
 * the fallback type, which starts at 4.
 */
package com.duowan.biz.wup;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;

import java.util.Map;

/**
 * Functino发送接口对应的TransporterType
 */
public class FunctionTransportModule extends AbsXService implements IFunctionTranspotModule {

    public static final String TAG = "FunctionTransportModule";
    public String KEY_FUNCTION_TRANSPORTERS = "hyadr_function_transporters";
    public Map<String, String> mFunctionTransportMap;
    /**
     * Fallback used when the table is null, the key is missing or its value does not parse.
     */
    public int mDefaultTransportType = 4;

    @Override
    public int getTransportType(String transportKey) {
        if (mFunctionTransportMap != null) {
            // With {"S#f":"3","default":"2"}, key S#f gives 3 and any other key gives 2.
            int transportType = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mFunctionTransportMap, transportKey, null), mDefaultTransportType);
            KLog.debug(TAG, "transportKey : %s, transportType : %s", transportKey, transportType);
            return transportType;
        }
        return mDefaultTransportType;
    }

    @Override
    public void onStart() {
        super.onStart();
        onDynamicConfig(ServiceCenter.getService(IDynamicConfigModule.class).getConfig());
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult dynamicConfig) {
        KLog.debug(TAG, "onDynamicConfig");
        if (dynamicConfig == null) {
            KLog.info(TAG, "null == result");
            return;
        }

        // If parsing yields null, the table stays null and getTransportType returns whatever
        // default was last set.
        mFunctionTransportMap = JsonUtils.parseJson(dynamicConfig.get(KEY_FUNCTION_TRANSPORTERS), new TypeToken<Map<String, String>>() {
        }.getType());
        if (mFunctionTransportMap != null) {
            // A table without a "default" entry resets the fallback to 4.
            mDefaultTransportType = DecimalUtils.safelyParseInt(MapEx.getOrDefault(mFunctionTransportMap, "default", null), 4);
        }
    }
}
