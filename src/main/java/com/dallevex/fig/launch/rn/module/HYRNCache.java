/*
 * Exposes a string key-value store to JS as "KCache", backed by the HttpClient cache. put stores
 * the string's bytes in a new Cache.Entry, and get turns them back into a string. get rejects with
 * "no_cache" when the key has no entry. clear does nothing.
 */
package com.dallevex.fig.launch.rn.module;

import com.android.volley.Cache;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 提供RN层数据存储方法
 */
public final class HYRNCache extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNCache";

    public HYRNCache(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KCache";
    }

    /**
     * 读取缓存数据，以字符串返回
     */
    @ReactMethod
    public void get(String key, Promise promise) {
        Cache.Entry entry = HttpClient.getCache(key);
        if (entry == null) {
            KLog.error(TAG, "can not get cache");
            promise.reject("no_cache", "can not get cache");
            return;
        }

        // Decodes with the platform default charset, the same one getBytes uses in put, so stored
        // strings read back unchanged.
        promise.resolve(new String(entry.data));
    }

    @ReactMethod
    public void put(String key, String value) {
        Cache.Entry entry = new Cache.Entry();
        // value must be non-null, because getBytes is called on it directly; only data is set on
        // the entry.
        entry.data = value.getBytes();
        HttpClient.setCache(key, entry);
    }

    /**
     * 删除存储的数据，当前未实现
     */
    @ReactMethod
    public void clear() {

    }

}
