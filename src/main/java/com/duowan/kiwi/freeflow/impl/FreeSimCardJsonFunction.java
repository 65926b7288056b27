/*
 * Request type for the free SIM card check. The constructor logs every parameter as key:value
 * pairs. The nested CheckFreeSimCardV2 supplies the client IP and user id as parameters, a fixed
 * server URL and FreeSimCardData as the response type.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.util.KLog;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.biz.wup.WupHelper;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Get FreeSimCard data
 */
public class FreeSimCardJsonFunction<T> extends KiwiJsonFunction<T> {

    private static final String TAG = FreeSimCardJsonFunction.class.getSimpleName();

    public FreeSimCardJsonFunction(Map<String, String> params) {
        super(params);
        // A null map still goes to the superclass and only skips the logging.
        if (null == params) {
            return;
        }
        Set<Map.Entry<String, String>> entrySet = MapEx.entrySet(params);
        if (null != entrySet) {
            StringBuilder builder = new StringBuilder(TAG + " params:[");
            for (Map.Entry<String, String> e : entrySet) {
                // Every entry is followed by a comma, so two entries log as
                // "FreeSimCardJsonFunction params:[a:1,b:2,]".
                builder.append(e.getKey()).append(":").append(e.getValue()).append(",");
            }
            builder.append("]");
            KLog.info(TAG, builder.toString());
        }
    }

    @Override
    public String getFuncPath() {
        return null;
    }

    @Override
    public String getServerUrl() {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public void onResponse(T response, boolean fromCache) {

    }

    public static class CheckFreeSimCardV2 extends FreeSimCardJsonFunction<FreeSimCardData> {

        private static final String CHECK_FREE_SIM_CARD_URL_V2 = "https://api.streaming.example/freeflowcard/unicomauth";

        public CheckFreeSimCardV2(String ip) {
            super(buildParams(ip));
        }

        /**
         * Builds the two request parameters: pip carries the ip argument and ua carries
         * WupHelper.getUserId().getSHuYaUA().
         */
        private static HashMap<String, String> buildParams(String ip) {
            HashMap<String, String> params = new HashMap<>();
            MapEx.put(params, "pip", ip);
            MapEx.put(params, "ua", WupHelper.getUserId().getSHuYaUA());
            return params;
        }

        @Override
        public Class<FreeSimCardData> getResponseType() {
            return FreeSimCardData.class;
        }

        @Override
        public String getFuncPath() {
            return null;
        }

        @Override
        public String getServerUrl() {
            return CHECK_FREE_SIM_CARD_URL_V2;
        }
    }
}
