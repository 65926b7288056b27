/*
 * Stores per-module debug overrides fetched through "confighook:" links and applies them to bundle
 * URIs. intercept downloads a JSON config and stores its Android value in sConfig under the config
 * key. The getters look that map up with a key made from the module name or path, then merge query
 * parameters through replaceQuery. A stored value holding ".bundle?" is a whole bundle URL used by
 * getDevHookUri; any other value is a query string applied by getHookUri.
 */
package com.dallevex.hybrid.react.dev;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ConfigHook extends AbsQrCodeInterceptor {

    private static final String TAG = "ConfigHook";
    private static final String NAME = "confighook", PREFIX = NAME + ":";

    /**
     * Maps the module key to either a full bundle URL (with "&platform=android" added) or a bare
     * query string; it is written from HTTP callbacks and read by the synchronized getters.
     */
    private final Map<String, String> sConfig = Collections.synchronizedMap(new HashMap<String, String>());

    public static ConfigHook getInstance() {
        return ConfigHook.Holder.INSTANCE;
    }


    /**
     * True only when the stored value came from the bundle branch of intercept, because only that
     * branch stores values containing ".bundle?".
     */
    public synchronized boolean hasDevHookUri(String moduleName,String path){
        String key=getModuleForKey(moduleName,path);

        if (!TextUtils.isEmpty(key)) {
            String thisHook = sConfig.get(key);
            return thisHook != null && thisHook.contains(".bundle?");
        }

        return false;
    }

    /**
     * Swaps the stored bundle URL in as the base and keeps the caller's parameters on top; an
     * opaque src, no stored value or an opaque stored URL returns src unchanged.
     */
    public synchronized Uri getDevHookUri(String moduleName, String path, @NonNull Uri src) {
        if (src.isOpaque()) {
            return src;
        }
        String key=getModuleForKey(moduleName, path);
        if (!TextUtils.isEmpty(key)) {
            String thisHook = sConfig.get(key);
            if (TextUtils.isEmpty(thisHook)) {
                return src;
            }

            Uri hookUri = Uri.parse(thisHook);
            if (hookUri.isOpaque()) {
                return src;
            }

            // src's own query is passed as the overriding side, so its non-empty parameters win
            // over those in the stored bundle URL.
            return replaceQuery(hookUri, src.toString());
        }

        return src;
    }

    /**
     * Applies the stored value's parameters over src's; with no entry, sConfig.get gives null and
     * replaceQuery returns src.
     */
    public synchronized Uri getHookUri(String moduleName, String path,@NonNull Uri src) {
        if (src.isOpaque()) {
            return src;
        }

        String key=getModuleForKey(moduleName, path);

        if (!TextUtils.isEmpty(key)) {
            return replaceQuery(src, sConfig.get(key));
        }
        return src;
    }

    /**
     * Uses moduleName, falling back to path when it is empty, and drops everything up to the first
     * '-': "app-Home" gives "Home", "a-b-c" gives "b-c". The result may be null or empty when both
     * inputs are.
     */
    private static synchronized String getModuleForKey(String moduleName,String path){
        String key=moduleName;

        if (TextUtils.isEmpty(key)) {
            key = path;
        }
        if (!TextUtils.isEmpty(key) && key.contains("-")) {
            key = key.substring(key.indexOf("-") + 1);
        }
        return key;
    }

    /**
     * Rebuilds src with the union of both parameter sets; for each name the value from newQuery is
     * used unless it is empty, then src's value. Example: src "?a=1&b=2", newQuery "b=3&c=4" gives
     * a=1, b=3, c=4, in HashSet order.
     */
    private static Uri replaceQuery(@NonNull Uri src, String newQuery) {
        if(TextUtils.isEmpty(newQuery)){
            return src;
        }
        Uri.Builder target = src.buildUpon().clearQuery();
        // A bare query string is given a leading "?" so Uri can parse its parameters; a full URL
        // is parsed as is.
        Uri newUri = newQuery.contains("?") ? Uri.parse(newQuery) : Uri.parse("?" + newQuery);

        try {
            Set<String> srcQueryNames = src.getQueryParameterNames();
            Set<String> newQueryNames = newUri.getQueryParameterNames();
            Set<String> queryNames = new HashSet<>();
            queryNames.addAll(srcQueryNames);
            queryNames.addAll(newQueryNames);
            for (String name : queryNames) {
                String value = newUri.getQueryParameter(name);
                if (TextUtils.isEmpty(value)) {
                    value = src.getQueryParameter(name);
                }
                target.appendQueryParameter(name, value);
            }
            return target.build();
        } catch (Exception e) {
            ReactLog.error(TAG, "%s", e);
            return src;
        }
    }

    @Override
    public boolean intercept(@NonNull String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith(PREFIX)) {
            final String finalUrl = url.replaceFirst(PREFIX, "http://");
            HttpRequestManager.get2(finalUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int httpCode, byte[] data) {
                    try {
                        String strData = new String(data);
                        JSONObject hookJson = new JSONObject(strData);
                        String configKey = hookJson.optString("configKey");
                        JSONObject valueJson = hookJson.optJSONObject("configValue");
                        // Reads configValue.android; a missing object or field leaves configValue
                        // null and only a toast is shown.
                        String configValue = valueJson == null ? null : valueJson.optString("android", null);

                        if (TextUtils.isEmpty(configValue)) {
                            showToast(getApplicationContext(), "查询配置为空");
                        } else {
                            if (configValue.contains(".bundle?")) {
                                String bundle = configValue + "&platform=android";
                                synchronized (sConfig) {
                                    sConfig.put(configKey, bundle);
                                    String textFormat = String.format("%s 调试配置已生效", configKey);
                                    showToast(getApplicationContext(), textFormat);
                                }
                            } else {
                                // The "?" prefix makes the value a hierarchical Uri so rnversion
                                // can be read for the toast; it may be null if absent.
                                Uri hookQuery = Uri.parse("?" + configValue);
                                String defaultVer = "0";
                                if (!hookQuery.isOpaque()) {
                                    defaultVer = hookQuery.getQueryParameter("rnversion");
                                }
                                String textFormat = String.format("%s 版本 %s 已生效", configKey, defaultVer);
                                if (!TextUtils.isEmpty(configValue)) {
                                    synchronized (sConfig) {
                                        sConfig.put(configKey, configValue);
                                        showToast(getApplicationContext(), textFormat);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onError(int httpCode, Throwable error) {
                    showToast(getApplicationContext(), String.format("请求配置服务器失败[%d]:%s", httpCode, finalUrl));
                    ReactLog.error(TAG, "request confighook failed %d %s", httpCode, error);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder.
     */
    static class Holder {
        private static final ConfigHook INSTANCE = new ConfigHook();

        private Holder() {
        }
    }

    private ConfigHook() {
    }
}
