/*
 * Sends HTTP requests through one Volley RequestQueue shared by the whole process and built on
 * first use. post runs the URL through each UrlPrepare in the order added and wraps it in a
 * PostTask; send then runs every HttpFilter, and only when all of them pass does the task get the
 * queue's cache through applyCachePolicy and join the queue. init must come before the first
 * request, because queue() needs the stored Context to place the disk cache. setThreadPoolSize
 * only counts if it is called before that first request.
 */
package com.duowan.ark.http;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's plain HTTP client over Volley: requests pass the filters and URL hooks the app adds,
 * keep their cache under RequestParams' key, and answer their HttpHandler on msHandlerExecutor.
 * The Volley queue is made on the first request.
 */
public final class HttpClient {
    /**
     * This is a single daemon thread, so handler work runs one task at a time in the order it was
     * submitted, and the thread does not hold the JVM open at exit.
     */
    public static final Executor msHandlerExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "HttpClient-handler");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The list is copy-on-write, so listeners can be added or removed while another thread
     * iterates it.
     */
    public static final List<GlobalListener> msGlobalListenerList = new CopyOnWriteArrayList<>();
    /**
     * When true, an exception thrown by a handler or listener is logged instead of rethrown.
     */
    public static volatile boolean msCatchThrowable;

    /**
     * Filters and URL hooks are copy-on-write lists, so they can be added from any thread while
     * send or prepareUrl is iterating them.
     */
    private static final List<HttpFilter> sHttpFilters = new CopyOnWriteArrayList<>();
    private static final List<UrlPrepare> sUrlPrepares = new CopyOnWriteArrayList<>();
    /**
     * init, setThreadPoolSize and queue() are all static synchronized, so these three fields are
     * read and written under the class lock, and the queue is built from a consistent context and
     * pool size.
     */
    private static Context sContext;
    private static RequestQueue sQueue;
    private static int sThreadPoolSize = 4;

    private HttpClient() {
    }

    public interface HttpHandler {
        void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] data);

        void onFailure(int statusCode, Map<String, List<String>> headers, byte[] data, Exception e);
    }

    public interface GlobalListener {
        void onRequestFinished(String url, int statusCode, long networkTimeMs);
    }

    /**
     * Sees each request before it is sent; returning false drops it.
     */
    public interface HttpFilter {
        boolean filter(Request request);
    }

    public interface UrlPrepare {
        String prepare(String url);
    }

    public static synchronized void init(Context context, boolean catchThrowable) {
        // The application context is kept in preference, so the static field does not pin an
        // Activity; the given context is kept only when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        msCatchThrowable = catchThrowable;
    }

    /** Network threads of the Volley queue; applies when the queue is made, on the first request. */
    public static synchronized void setThreadPoolSize(int threadPoolSize) {
        sThreadPoolSize = threadPoolSize;
    }

    public static void addHttpFilter(HttpFilter filter) {
        sHttpFilters.add(filter);
    }

    public static void addUrlPrepare(UrlPrepare prepare) {
        sUrlPrepares.add(prepare);
    }

    /**
     * Reading or writing the cache builds and starts the queue if it does not exist yet, so these
     * calls also need init first.
     */
    public static Cache.Entry getCache(String key) {
        return queue().getCache().get(key);
    }

    public static void setCache(String key, Cache.Entry entry) {
        queue().getCache().put(key, entry);
    }

    public static void post(String url, RequestParams params, HttpHandler handler) {
        send(new PostTask(prepareUrl(url), params, handler));
    }

    private static String prepareUrl(String url) {
        // The hooks chain: each one receives the previous result, so hooks A then B turn u into
        // B(A(u)).
        for (UrlPrepare prepare : sUrlPrepares) {
            url = prepare.prepare(url);
        }
        return url;
    }

    private static void send(HttpTask task) {
        for (HttpFilter filter : sHttpFilters) {
            // The first filter that returns false stops the loop, and the filters after it never
            // see the request.
            if (!filter.filter(task)) {
                return;
            }
        }
        // The queue is fetched only after every filter has passed, so a dropped request never
        // causes the queue to be created.
        RequestQueue queue = queue();
        task.applyCachePolicy(queue.getCache());
        queue.add(task);
    }

    private static synchronized RequestQueue queue() {
        // This runs under the class lock, so only one queue is ever made: it gets a disk cache in
        // a "volley" folder of the app cache directory, a HurlStack network, and sThreadPoolSize
        // dispatch threads, and is started before it is returned.
        if (sQueue == null) {
            if (sContext == null) {
                // Without a Context there is no cache directory, so this fails at once instead of
                // building a queue.
                throw new IllegalStateException("HttpClient.init was not called");
            }
            sQueue = new RequestQueue(new DiskBasedCache(new File(sContext.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()), sThreadPoolSize);
            sQueue.start();
        }
        return sQueue;
    }

    /**
     * What a request carries: headers, query and body parameters or raw body bytes, its timeout
     * and, with a cache key, how its cached copy is used.
     */
    public static class RequestParams {
        public enum CacheType {
            EXE_TYPE_NET_ONLY, EXE_TYPE_CACHE_THEN_NET, EXE_TYPE_CACHE_ONLY
        }

        private final Map<String, String> headers = new HashMap<>();
        private final Map<String, String> urlParams = new HashMap<>();
        private final Map<String, String> bodyParams = new HashMap<>();
        private byte[] bodyBytes;
        private String contentType;
        private String cacheKey;
        private CacheType cacheType;
        private int timeout = 10000;
        private long expiration;
        private long softExpiration;

        /**
         * The maps are returned live, not copied, so callers fill headers and parameters by
         * putting entries into them.
         */
        public Map<String, String> getHeaders() {
            return headers;
        }

        public Map<String, String> getUrlParams() {
            return urlParams;
        }

        public Map<String, String> getBodyParams() {
            return bodyParams;
        }

        public byte[] getBodyBytes() {
            return bodyBytes;
        }

        public void setBody(byte[] body) {
            this.bodyBytes = body;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public CacheType getCacheType() {
            return cacheType;
        }

        public int getTimeout() {
            return timeout;
        }

        public long getExpiration() {
            return expiration;
        }

        public long getSoftExpiration() {
            return softExpiration;
        }
    }
}
