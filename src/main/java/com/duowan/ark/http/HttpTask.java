/*
 * Wraps an HTTP call as a Volley request that yields raw bytes, with per-request cache control and
 * callback fan-out. The constructor builds the query URL and copies headers, cache key, timeout,
 * cache type and expirations from the params. applyCachePolicy, given the cache, saves the stored
 * entry's expirations and rewrites them so Volley serves from cache, network or both.
 * parseNetworkResponse records the response into public fields. deliverResponse and deliverError
 * then run on HttpClient.msHandlerExecutor, restore the cache expirations and notify the handler
 * and global listeners.
 */
package com.duowan.ark.http;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a request maker used by HttpClient
 */
@Deprecated
public class HttpTask extends Request<byte[]> {
    // base request info
    public Map<String, String> requestHeaders;

    // handler
    public HttpClient.HttpHandler handler;

    // cache strategy
    public HttpClient.RequestParams.CacheType cacheType = null;

    /**
     * Set only by applyCachePolicy; when it is null or the cache has been collected,
     * deliverResponse skips restoring expirations.
     */
    public WeakReference<Cache> cacheRef = null;
    /**
     * Values of zero or less mean unset; applyCachePolicy fills them from the existing cache entry
     * and deliverResponse writes them back.
     */
    public long expiration = 0;
    public long softExpiration = 0;

    // key used to store response data
    public String cacheKey;

    // callback status info
    public int statusCode;
    /**
     * Filled by applyNetworkResponse on success and on error; both are passed to the handler.
     */
    public Map<String, List<String>> responseHeaders;
    public byte[] responseData;
    public long networkTimeMs;

    public HttpTask(int method, String url, HttpClient.RequestParams requestParams, HttpClient.HttpHandler handler) {
        super(method, buildUrl(url, requestParams), null);

        // http header
        requestHeaders = requestParams.getHeaders();

        this.handler = handler;

        // cache and maxage
        this.cacheKey = requestParams.getCacheKey();
        // Volley caches the response only when a non-empty key was given.
        setShouldCache(!TextUtils.isEmpty(cacheKey));

        // Zero retries and zero backoff multiplier, so each request makes a single attempt bounded
        // by the given timeout.
        setRetryPolicy(new DefaultRetryPolicy(requestParams.getTimeout(), 0, 0));

        cacheType = requestParams.getCacheType();
        expiration = requestParams.getExpiration();
        softExpiration = requestParams.getSoftExpiration();
    }

    // appends the url params as a query string
    public static String buildUrl(String url, HttpClient.RequestParams params) {
        String fullUrl = url;
        try {
            if (null != params) {
                StringBuilder sb = new StringBuilder(fullUrl);

                boolean foundQ = !url.contains("?");

                Map<String, String> map = params.getUrlParams();
                for (String key : map.keySet()) {
                    String value = map.get(key);

                    if (foundQ) {
                        sb.append("?");
                        foundQ = false;
                    } else {
                        sb.append("&");
                    }

                    sb.append(key).append("=")
                            .append(TextUtils.isEmpty(value) ? "" : URLEncoder.encode(value, "UTF-8"));
                }

                // Assigned only after the loop, so if anything throws (such as a null map), the
                // caller gets the unmodified URL.
                fullUrl = sb.toString();
            }
        } catch (Exception e) {
            // ignore
        }

        return fullUrl;
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Fills the status, header and body fields before Volley delivers, so deliverResponse can
        // pass them to the handler.
        applyNetworkResponse(response);

        return Response.success(response.data, buildCacheEntry(response));
    }

    /**
     * Volley treats an entry whose ttl is before now as expired and refetches it, and one whose
     * softTtl is before now as needing a refresh after delivery. Cache-then-net therefore serves
     * the cached data and then refetches. Net-only forces the network. Cache-only serves the entry
     * with no refresh.
     */
    public void applyCachePolicy(Cache cache) {
        if (null == cache || null == cacheKey || null == cacheType) {
            return;
        }

        cacheRef = new WeakReference<Cache>(cache);

        Cache.Entry entry = cache.get(cacheKey);
        if (null != entry) {
            // Keeps the entry's own expirations before they are overwritten, so deliverResponse
            // can restore them; positive values from the params take precedence.
            if (expiration <= 0) {
                expiration = entry.ttl;
            }

            if (softExpiration <= 0) {
                softExpiration = entry.softTtl;
            }

            switch (cacheType) {
                case EXE_TYPE_CACHE_THEN_NET:
                    entry.softTtl = 0;
                    entry.ttl = Long.MAX_VALUE;
                    break;

                case EXE_TYPE_NET_ONLY:
                    entry.softTtl = 0;
                    entry.ttl = 0;
                    break;

                case EXE_TYPE_CACHE_ONLY:
                    entry.softTtl = Long.MAX_VALUE;
                    entry.ttl = Long.MAX_VALUE;
                    break;
            }

            cache.put(cacheKey, entry);
        }
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return requestHeaders;
    }


    /**
     * Each header value becomes a one-element list to fit the handler's multi-valued header
     * signature.
     */
    public final Map<String, List<String>> convertHeaders(Map<String, String> headers) {
        Map<String, List<String>> mapHeaders = new HashMap<String, List<String>>(headers.size());

        for (Map.Entry<String, String> e : headers.entrySet()) {
            List<String> list = new ArrayList<String>();
            list.add(e.getValue());
            mapHeaders.put(e.getKey(), list);
        }
        return mapHeaders;
    }

    public final Cache.Entry buildCacheEntry(NetworkResponse response) {
        if (!shouldCache()) {
            return null;
        }

        Cache.Entry cacheEntry = new Cache.Entry();
        cacheEntry.data = response.data;
        cacheEntry.responseHeaders = response.headers;

        // Volley compares softTtl with the current time, so this entry counts as needing refresh
        // until deliverResponse rewrites its expirations.
        cacheEntry.softTtl = 1 * 1000;

        return cacheEntry;
    }

    public final void applyNetworkResponse(NetworkResponse networkResponse) {
        if (null == networkResponse) {
            return;
        }

        this.responseHeaders = convertHeaders(networkResponse.headers);

        this.statusCode = networkResponse.statusCode;
        this.responseData = networkResponse.data;
        this.networkTimeMs = networkResponse.networkTimeMs;
    }

    @Override
    public void deliverResponse(final byte[] data) {
        // Callbacks run on HttpClient.msHandlerExecutor rather than on Volley's delivery thread.
        HttpClient.msHandlerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != cacheRef) {
                    Cache cache = cacheRef.get();
                    if (null != cache && null != cacheKey) {
                        if (null != cache.get(cacheKey)) {
                            Cache.Entry entry = cache.get(cacheKey);
                            // Replaces the values applyCachePolicy forced with the saved ones;
                            // without a saved soft expiration, softTtl falls back to one second.
                            if (softExpiration > 0) {
                                entry.softTtl = softExpiration;
                            } else {
                                entry.softTtl = DateUtils.SECOND_IN_MILLIS;
                            }

                            if (expiration > 0) {
                                entry.ttl = expiration;
                            }

                            cache.put(cacheKey, entry);
                        }
                    }
                }
                dispatchSuccess(data);
            }
        });
    }

    @Override
    public void deliverError(final VolleyError error) {
        HttpClient.msHandlerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The error may carry no response, in which case the status and header fields keep
                // earlier values (0 and null on a fresh task).
                applyNetworkResponse(error.networkResponse);

                dispatchError(error);
            }
        });
    }

    public final void dispatchError(VolleyError error) {
        try {
            if (null != handler) {
                handler.onFailure(statusCode, responseHeaders, responseData, error);
            }

            // Global listeners are notified after the handler on both success and failure, but are
            // skipped if the handler throws.
            for (HttpClient.GlobalListener ll : HttpClient.msGlobalListenerList) {
                ll.onRequestFinished(getUrl(), statusCode, networkTimeMs);
            }
        } catch (Throwable t) {
            // When msCatchThrowable is set, callback exceptions are logged and swallowed;
            // otherwise they propagate to the executor.
            if (HttpClient.msCatchThrowable) {
                KLog.error(this, Log.getStackTraceString(t));
            } else {
                throw t;
            }
        }
    }

    public final void dispatchSuccess(byte[] data) {
        try {
            if (null != handler) {
                handler.onSuccess(statusCode, responseHeaders, data);
            }

            for (HttpClient.GlobalListener ll : HttpClient.msGlobalListenerList) {
                ll.onRequestFinished(getUrl(), statusCode, networkTimeMs);
            }
        } catch (Throwable t) {
            if (HttpClient.msCatchThrowable) {
                KLog.error(this, Log.getStackTraceString(t));
            } else {
                throw t;
            }
        }
    }
}
