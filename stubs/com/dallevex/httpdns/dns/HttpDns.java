/*
 * Stand-in for the maker's HTTP DNS client com.dallevex.httpdns.dns.HttpDns (no registry serves
 * it; it asks the maker's DNS service, which is not rebuilt). It keeps what the app configures -
 * environment, cache folder and the per-request user agent, uid and app source - and logs it
 * through HttpDnsLogProxy; host names are left to the system resolver.
 */
package com.dallevex.httpdns.dns;

import android.content.Context;

import com.dallevex.httpdns.log.HttpDnsLogProxy;

import java.io.File;
import java.util.concurrent.Executor;

public class HttpDns {
    private static final String TAG = "HttpDns";
    private static final HttpDns INSTANCE = new HttpDns();

    /** Values read on each request rather than fixed at init. */
    public interface HyHttpDnsReqParam {
        String getUa();

        long getUid();

        String getAppSrc();
    }

    private Context context;
    private boolean testEnv;
    private Executor executor;
    private File cacheDir;
    private volatile HyHttpDnsReqParam reqParam;

    public static HttpDns getInstance() {
        return INSTANCE;
    }

    /**
     * @param executor runs lookups; null means the library's own thread
     */
    public synchronized void init(Context context, boolean testEnv, Executor executor, String cacheDirPath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.testEnv = testEnv;
        this.executor = executor;
        this.cacheDir = new File(cacheDirPath);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            HttpDnsLogProxy.getInstance().warn(TAG, "cannot create cache dir %s", cacheDirPath);
        }
        HttpDnsLogProxy.getInstance().info(TAG, "init testEnv=%s cacheDir=%s", testEnv, cacheDirPath);
    }

    public void setHyHttpDnsReqParam(HyHttpDnsReqParam reqParam) {
        this.reqParam = reqParam;
    }
}
