/*
 * Runs a request that is described by its own HttpParams methods. execute records the cache type,
 * answers CacheOnly and a missing transporter at once with an error, and otherwise passes this
 * object to the transporter's read. The listener decodes the answer with onReadResponse inside the
 * transporter's callback and validates it when this object is also a ServiceParams. Each response,
 * error and cancellation then goes through deliver, which moves to the main thread unless
 * shouldDeliverInBackground returns true. The transporter-level callbacks forward to the boolean
 * overloads with fromCache false, and the error chain ends in a log line, so subclasses override
 * whichever level they need.
 */
package com.duowan.ark.http.v2;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.transporter.param.ServiceParams;
import com.dallevex.mtp.http.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request that describes itself as {@link HttpParams}: {@link #execute(CacheType)} hands
 * it to its transporter, {@link #onReadResponse} decodes the answer, and the response or the
 * error is delivered on the main thread, first with the transporter that carried it, then to
 * {@link #onResponse(Object, boolean)} / {@link #onError(DataException, boolean)}.
 */
public abstract class HttpFunction<Rsp> implements HttpParams, ResponseListener<Rsp> {

    private static final String TAG = "HttpFunction";

    /** Set from the app's debug flag at start; a debug build logs a failed request with its stack. */
    public static boolean debuggable;

    /**
     * getFunctionExecutor fills this lazily from initDefaultTransporter; calling
     * setFunctionExecutor first replaces the default.
     */
    private HttpTransporter mFunctionExecutor;

    /**
     * This stays null until execute runs.
     */
    private CacheType mCacheType;

    /**
     * Holds the byte length of the body that getBody last built, or the value setBodyLength last
     * stored.
     */
    private int mBodyLength;

    /**
     * The transporter used when none was set with {@link #setFunctionExecutor}.
     */
    public abstract HttpTransporter initDefaultTransporter();

    public abstract Rsp onReadResponse(NetworkResult result) throws DataException;

    public void setFunctionExecutor(HttpTransporter executor) {
        mFunctionExecutor = executor;
    }

    public HttpTransporter getFunctionExecutor() {
        // If initDefaultTransporter returns null, the field stays null and the next call tries
        // again; in that case execute reports an error instead of sending.
        if (mFunctionExecutor == null) {
            mFunctionExecutor = initDefaultTransporter();
        }
        return mFunctionExecutor;
    }

    public void execute() {
        execute(CacheType.NetOnly);
    }

    public void execute(CacheType cacheType) {
        mCacheType = cacheType;
        // No response cache is kept, so CacheOnly can never succeed; it fails with
        // CacheNotFoundError without touching the transporter, and the transporter-level onError
        // is called with no transporter.
        if (cacheType == CacheType.CacheOnly) {
            deliver(() -> onError(new CacheNotFoundError("no cached response for " + getCacheKey()), (Transporter<?, ?>) null));
            return;
        }
        HttpTransporter transporter = getFunctionExecutor();
        if (transporter == null) {
            deliver(() -> onError(new DataException("no transporter for " + getUrl()), (Transporter<?, ?>) null));
            return;
        }
        // A DataException thrown by onReadResponse or validateResponse leaves onResponse and goes
        // back to the transporter; it is not delivered to this object's onError from here.
        transporter.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> t) throws DataException {
                final Rsp rsp = onReadResponse(result);
                // Validation runs only for ServiceParams subclasses whose response is null or a
                // JceStruct, so the cast below cannot fail; for example, a JsonFunction answer
                // that is a plain Gson object skips it.
                if (HttpFunction.this instanceof ServiceParams && (rsp == null || rsp instanceof JceStruct)) {
                    ((ServiceParams) HttpFunction.this).validateResponse((JceStruct) rsp);
                }
                // rsp is decoded before the thread switch, so only the callback goes through
                // deliver, not the parsing.
                deliver(() -> HttpFunction.this.onResponse(rsp, t));
            }

            @Override
            public void onCancelled() {
                deliver(HttpFunction.this::onCancelled);
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> t) {
                deliver(() -> HttpFunction.this.onError(exception, t));
            }

            @Override
            public void onProducerEvent(int producerEventType) {
                // Producer events bypass deliver and run on whatever thread the transporter
                // reports them from.
                HttpFunction.this.onProducerEvent(producerEventType);
            }
        });
    }

    private void deliver(Runnable runnable) {
        // The callback runs inline when background delivery is allowed or when the caller is
        // already on the main thread; otherwise it is posted and runs after the main thread's
        // current work.
        if (shouldDeliverInBackground() || Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    public void cancel() {
        // Cancelling may create the default transporter if none exists yet; when there is still
        // none, the call does nothing.
        HttpTransporter transporter = getFunctionExecutor();
        if (transporter != null) {
            transporter.cancel(this);
        }
    }

    public CacheType getCacheType() {
        return mCacheType;
    }

    /** The tree keeps no response cache (README), so this is always the empty entry. */
    public RspCache<Rsp> getCache() {
        return RspCache.empty();
    }

    public void onResponse(Rsp response, Transporter<?, ?> transporter) {
        onResponse(response, false);
    }

    public void onError(DataException error, Transporter<?, ?> transporter) {
        onError(error, false);
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        onError(error);
    }

    /**
     * The default error chain, from the transporter overload through the fromCache overload, ends
     * here with a log line only. onResponse(Rsp, boolean) from ResponseListener is left for
     * subclasses to implement.
     */
    public void onError(DataException error) {
        KLog.error(TAG, "request %s failed: %s", getUrl(), debuggable ? android.util.Log.getStackTraceString(error) : error);
    }

    @Override
    public void onCancelled() {
    }

    public void onProducerEvent(int event) {
    }

    public Class<? extends Rsp> getResponseType() {
        return null;
    }

    public boolean needPrintEntity() {
        return false;
    }

    public boolean testDataEnabled() {
        return false;
    }

    public boolean shouldUseCustomCache() {
        return false;
    }

    public String getCacheDir() {
        return null;
    }

    public long getCacheExpireTimeMillis() {
        return 0;
    }

    public long getCacheRefreshTimeMillis() {
        return 0;
    }

    public boolean mergeRequest() {
        return false;
    }

    public void setBodyLength(int bodyLength) {
        mBodyLength = bodyLength;
    }

    public int getBodyLength() {
        return mBodyLength;
    }

    public byte[] encodeBody() {
        return null;
    }

    @Override
    public byte[] getBody() {
        // Each call re-encodes the body and overwrites mBodyLength (0 for a null body), so
        // getBodyLength reflects the most recent getBody call.
        byte[] body = encodeBody();
        mBodyLength = body == null ? 0 : body.length;
        return body;
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public String getCacheKey() {
        // Defaults to the URL; the CacheOnly error message also quotes this key.
        return getUrl();
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public int getMaxRetryTimes() {
        return 1;
    }

    @Override
    public int getMethod() {
        // GET unless overridden; JsonFunction branches on this method for the body, the content
        // type and the query string.
        return com.android.volley.Request.Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String getReportId() {
        // Reports under the CGI name, which is null unless getCgi is overridden.
        return getCgi();
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    @Override
    public int getTimeoutIncrement() {
        return 5000;
    }

    @Override
    public void updateCurrentRetryTimes(int retryTimes) {
    }
}
